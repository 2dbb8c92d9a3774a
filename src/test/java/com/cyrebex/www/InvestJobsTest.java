/*
 * Drives the invest screens end to end under Robolectric. Each test starts or follows activities
 * through AppDriver, clicks views, then waits with until, which pumps the main looper for up to 5
 * s. Expected values such as prices, stock, rates and balances are read from the StandInServer's
 * JSON state at run time rather than fixed, because the tests change that state. After a payment
 * or cancel, the same state objects are read again to confirm the side effect. A login is
 * simulated by logIn, which writes the user id straight into the application and the preferences.
 */
package com.cyrebex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.ProListDetailBean;
import com.cyrebex.www.bean.ProductCatMenuBean;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.bean.TransactionManagementBean;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.BusinessRecordActivity;
import com.cyrebex.www.ui.activity.CommonWebActivity;
import com.cyrebex.www.ui.activity.GuideActivity;
import com.cyrebex.www.ui.activity.IdentifyCodeActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.OrderConfirmActivity;
import com.cyrebex.www.ui.activity.OrderConfirmNewActivity;
import com.cyrebex.www.ui.activity.OrderToPayActivity;
import com.cyrebex.www.ui.activity.PacketSelectActivity;
import com.cyrebex.www.ui.activity.ProductDetailActivity;
import com.cyrebex.www.ui.activity.ProductListActivity;
import com.cyrebex.www.ui.activity.TicketSelectActivity;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.dialog.PayPasswordDialog;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.LoginUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.State;

/**
 * Browse products, product detail, quick buy, buying through an order, trade records, run
 * against the server stand-in. Mutates seed user 10003 (balance, its red packet and interest ticket,
 * new orders) and product stock; the no-card case uses a user added fresh to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestJobsTest {

    /**
     * The pay password that succeeds for user 10003 in these tests; the wrong-password case uses a
     * different six digits.
     */
    private static final String PAY_PWD = "654321";

    /**
     * Taken from TestServer.get() in setUp. Its State is read for expectations and also edited
     * directly, for example to add users and cards.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    /** Launcher -> Invest tab -> a tag's list; it pages on pull up, sorts and reloads on pull down. */
    @Test
    public void productListPagesSortsAndRefreshes() throws Exception {
        AppDriver.launch();
        Activity next = AppDriver.next(6000);
        // A device without a first-open record lands on GuideActivity first. Moving to page index
        // 2 (the third page) and tapping skip reaches the tabs; otherwise the next screen is
        // already MainTabActivity.
        if (next instanceof GuideActivity) {
            ((ViewPager) next.findViewById(R.id.guide_viewpage)).setCurrentItem(2);
            AppDriver.idle(200);
            next.findViewById(R.id.guide_skip_tv).performClick();
            next = AppDriver.next(3000);
        }
        MainTabActivity tabs = (MainTabActivity) next;
        tab(tabs, MainTabActivity.TAB_INVEST);
        AdapterView<?> grid = tabs.findViewById(R.id.gv_invest);
        // Position of the grid item whose tag id is "2". If several items match, the last one is
        // kept.
        int tag = -1;
        for (int i = 0; i < grid.getCount(); i++) {
            if ("2".equals(((ProductCatMenuBean) grid.getItemAtPosition(i)).getTag_id())) {
                tag = i;
            }
        }
        grid.performItemClick(grid.getChildAt(tag), tag, 0);
        ProductListActivity screen = (ProductListActivity) AppDriver.next(3000);
        final CyreBexListView list = screen.findViewById(R.id.lv_product_list);
        // Waits until the first page of the list has loaded.
        until(() -> !list.getList().isEmpty());

        // Builds the expected result from server state: the ids of every product whose tags array,
        // as JSON text, contains the quoted element "2", and the highest max_profit_rate among
        // them.
        Set<String> tagged = new HashSet<String>();
        double topRate = 0;
        for (JsonElement e : server.getState().array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.getAsJsonArray("tags").toString().contains("\"2\"")) {
                tagged.add(State.str(p, "pro_id"));
                topRate = Math.max(topRate, Double.parseDouble(State.str(p, "max_profit_rate")));
            }
        }
        final double top = topRate;
        // A first page holds 10 rows, so paging is only exercised when the tag has more than 10
        // products.
        assertTrue("the tag needs more than one page", tagged.size() > 10);
        assertEquals(10, list.getList().size());
        // BOTH means pull-down refresh and pull-up loading are both enabled.
        assertEquals(Mode.BOTH, list.getRefreshListView().getMode());

        // A pull up at the list end should load the next page.
        pull(list, true);
        until(() -> list.getList().size() > 10);
        // Comparing as sets checks that every tagged product is shown. The size check then rules
        // out duplicate rows.
        assertEquals(tagged, ids(list.getList()));
        assertEquals(tagged.size(), list.getList().size());

        // a sort after paging starts over at page 1, highest rate first
        screen.findViewById(R.id.lt_sort_year).performClick();
        // Sorting reloads from page 1, so the condition waits for both a top row at the highest
        // rate and the list shrinking back to one page.
        until(() -> rate(list, 0) == top && list.getList().size() <= 10);
        assertEquals(10, list.getList().size());
        // Walks the rows checking that each rate is no higher than the row before it, so the order
        // is descending.
        double last = topRate;
        for (int i = 0; i < list.getList().size(); i++) {
            assertTrue(rate(list, i) <= last);
            last = rate(list, i);
        }

        // A pull down marks the view as refreshing at once. After the reload finishes, the list
        // holds exactly one page again.
        pull(list, false);
        assertTrue(list.getRefreshListView().isRefreshing());
        until(() -> !list.getRefreshListView().isRefreshing());
        assertEquals(10, list.getList().size());
    }

    /** A hot product's detail shows the stand-in's product; buying without a card asks to bind one. */
    @Test
    public void productDetailShowsProductAndAsksForCard() throws Exception {
        // The fresh user has no card, which makes the buy button ask the user to bind one.
        logIn(freshUser().uid);
        JsonObject product = product("2002");
        ProductDetailActivity detail = (ProductDetailActivity) hotProduct("2002");

        assertEquals(State.str(product, "subject"), ((TextView) detail.findViewById(R.id.topbar_center_text)).getText().toString());
        // Stock left is quantity minus sold. For example, 100 minus 30 sold must show "剩余70"
        // followed by the unit.
        int left = product.get("quantity").getAsInt() - product.get("sold").getAsInt();
        assertTrue(text(detail, R.id.tv_prodetail_num).contains("剩余" + left + State.str(product, "unit")));
        // The plus button raises the count from 1 to 2, so the total shown is 2 × price formatted
        // by State.money.
        detail.findViewById(R.id.iv_add).performClick();
        double price = Double.parseDouble(State.str(product, "price"));
        assertTrue(text(detail, R.id.tv_prodetail_total_price).contains(State.money(2 * price) + "元"));

        detail.findViewById(R.id.tv_prodetail_buy).performClick();
        until(() -> AppDriver.dialog() instanceof CommonDialog);
        Dialog dialog = AppDriver.dialog();
        assertEquals("您尚未绑卡，是否去绑卡？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // No activity was started, so the dialog is where the buy flow stops.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The detail's total starts at the product's minimum amount (2009 sells from 2 shares), not at 1. */
    @Test
    public void detailTotalStartsAtMinimumAmount() throws Exception {
        JsonObject product = product("2009");
        int min = product.get("min_buy_num").getAsInt();
        double price = Double.parseDouble(State.str(product, "price"));
        // Opens the detail directly with the product id and type extras instead of going through
        // the hot list.
        Activity detail = loaded(AppDriver.start(new Intent(app, ProductDetailActivity.class)
                .putExtra(ProductDetailActivity.KEY_PRODUCT_ID, "2009").putExtra(ProductDetailActivity.KEY_PRODUCT_TYPE, "0")));
        // The count field starts at min_buy_num. With min 2 and price 100, the total must contain
        // State.money(200) + "元".
        assertEquals(String.valueOf(min), text(detail, R.id.et_num));
        assertTrue(text(detail, R.id.tv_prodetail_total_price).contains(State.money(min * price) + "元"));
    }

    /** Quick buy; too little balance prompts a recharge, a wrong pay password is refused, the right one pays. */
    @Test
    public void quickBuyWithPayPassword() throws Exception {
        logIn("10003");
        State.User user = server.getState().userById("10003");
        double price = Double.parseDouble(State.str(product("2003"), "price"));
        Activity detail = hotProduct("2003");
        detail.findViewById(R.id.tv_prodetail_buy).performClick();
        // Product 2003 leads to OrderConfirmNewActivity, the quick-buy screen; 2002 in the next
        // test leads to OrderConfirmActivity.
        OrderConfirmNewActivity confirm = (OrderConfirmNewActivity) AppDriver.next(3000);
        // A filled max-count field is the sign that the confirm screen has loaded its data.
        until(() -> text(confirm, R.id.tv_max_num).length() > 0);
        EditText num = confirm.findViewById(R.id.et_num);

        // Asks for one share more than the balance covers. With balance 1000 and price 300, that
        // is 3 + 1 = 4 shares costing 1200.
        num.setText(String.valueOf((int) (user.balance / price) + 1));
        confirm.findViewById(R.id.tv_confirm).performClick();
        Dialog recharge = AppDriver.dialog();
        assertEquals("您的可用余额不足，是否充值？", ((TextView) recharge.findViewById(R.id.tv_content)).getText().toString());
        // Declining the recharge with the left button keeps the test on the same confirm screen.
        recharge.findViewById(R.id.btn_left).performClick();

        num.setText("1");
        // user is the live record in server state, so its balance reflects what the server
        // charges.
        double before = user.balance;
        // A wrong password must give the error toast, leave the balance unchanged within 0.001,
        // and keep the screen open.
        payWith(confirm, R.id.tv_confirm, "000000");
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(before, user.balance, 0.001);
        assertFalse(confirm.isFinishing());

        // The right password leads to a CommonWebActivity, and the balance drops by exactly one
        // share's price.
        payWith(confirm, R.id.tv_confirm, PAY_PWD);
        assertTrue(AppDriver.next(3000) instanceof CommonWebActivity);
        assertEquals(before - price, user.balance, 0.001);
    }

    /**
     * The order screen links the contract; an order with a red packet and an interest ticket,
     * paid from the balance, costs less by the packet.
     */
    @Test
    public void orderWithRedPacketAndTicketPaidFromBalance() throws Exception {
        logIn("10003");
        State.User user = server.getState().userById("10003");
        double price = Double.parseDouble(State.str(product("2002"), "price"));
        Activity detail = hotProduct("2002");
        detail.findViewById(R.id.tv_prodetail_buy).performClick();
        OrderConfirmActivity confirm = (OrderConfirmActivity) AppDriver.next(3000);
        final ListView types = confirm.findViewById(R.id.lv_packet);
        // Waits for the packet-type list to load before tapping anything on the screen.
        until(() -> types.getCount() > 0);
        confirm.findViewById(R.id.agree_tv).performClick();
        // The contract page is passed in a Bundle under "data". Its url must equal the server
        // asset page for pid 2002.
        Bundle contract = shadowOf(app).getNextStartedActivity().getBundleExtra("data");
        assertEquals(server.getAssets().page("contract", "pid=2002"), contract.getString("url"));

        // The first packet-type row opens PacketSelectActivity.
        types.getChildAt(0).findViewById(R.id.rlt_packet_type).performClick();
        PacketSelectActivity packets = (PacketSelectActivity) AppDriver.next(2000);
        ListView red = packets.findViewById(R.id.lv_red);
        red.performItemClick(red.getChildAt(0), 0, 0);
        // The packet's value is read from the bean of the row that was picked.
        double packet = Double.parseDouble(((RedListBean) red.getItemAtPosition(0)).getPrice());
        packets.findViewById(R.id.btn_sure).performClick();
        // The confirm screen only sees the choice through its activity result, so the finished
        // child's result is passed back by hand.
        returnTo(confirm, packets);
        // The amount to pay drops by the packet. For example, price 1000 and a packet of 20 give
        // 980.
        assertTrue(text(confirm, R.id.tv_pay_count).contains(State.money(price - packet)));

        confirm.findViewById(R.id.rlt_ticket).performClick();
        TicketSelectActivity tickets = (TicketSelectActivity) AppDriver.next(2000);
        final CyreBexListView ticketList = tickets.findViewById(R.id.listview);
        until(() -> !ticketList.getList().isEmpty());
        // Position 1 is the first data row, because position 0 of the list view is the pull
        // header.
        ticketList.getListView().performItemClick(null, 1, 0);
        // The top bar's right button confirms the ticket and finishes the screen.
        tickets.findViewById(R.id.topbar_right_relative).performClick();
        returnTo(confirm, tickets);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.llt_ticket).getVisibility());

        double before = user.balance;
        // Selects paying from the balance before submitting.
        confirm.findViewById(R.id.cb_balance).performClick();
        confirm.findViewById(R.id.btn_submit).performClick();
        OrderToPayActivity toPay = (OrderToPayActivity) AppDriver.next(3000);
        payWith(toPay, R.id.gotopay_btn, PAY_PWD);
        assertTrue(AppDriver.next(3000) instanceof CommonWebActivity);
        // Only the packet lowers the charge; the interest ticket does not change what is paid.
        assertEquals(before - (price - packet), user.balance, 0.001);
        // The new order must be marked with status "1" and have a roll number.
        JsonObject order = newestOrder("10003");
        assertEquals("1", State.str(order, "status"));
        assertFalse(State.str(order, "roll_number").isEmpty());
    }

    /**
     * Unpaid orders in the trade records: one (bank payment, which the billing stand-in
     * declines, so it stays unpaid) is cancelled, the other is paid from the balance.
     */
    @Test
    public void tradeRecordsCancelAndPayUnpaidOrders() throws Exception {
        logIn("10003");
        State.User user = server.getState().userById("10003");
        // placeOrder returns the pay screen's intent without starting it. Starting it here lets
        // the test first read the order id from the intent.
        Intent bankPay = placeOrder(R.id.cb_kuaiqian);
        String byBank = bankPay.getStringExtra(OrderToPayActivity.ORDER_ID_EXTRA);
        Activity toPay = AppDriver.start(bankPay);
        toPay.findViewById(R.id.gotopay_btn).performClick();
        IdentifyCodeActivity code = (IdentifyCodeActivity) AppDriver.next(3000);
        ((EditText) code.findViewById(R.id.et_code)).setText(server.getState().outbox(user.mobile));
        // Clears old toasts so the wait below only sees a toast caused by this tap.
        ShadowToast.reset();
        code.findViewById(R.id.btn_next).performClick();
        // The bank payment is declined: a toast appears, the code screen stays open, and the order
        // keeps status "0".
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(code.isFinishing());
        assertEquals("0", State.str(order(byBank), "status"));
        String byBalance = placeOrder(R.id.cb_balance).getStringExtra(OrderToPayActivity.ORDER_ID_EXTRA);

        MainTabActivity tabs = (MainTabActivity) AppDriver.start(new Intent(app, MainTabActivity.class));
        tab(tabs, MainTabActivity.TAB_MINE);
        AdapterView<?> boxes = tabs.findViewById(R.id.lv_boxlist);
        // Row 1 of the Me tab's box list opens the trade records.
        boxes.performItemClick(boxes.getChildAt(1), 1, 0);
        BusinessRecordActivity records = (BusinessRecordActivity) AppDriver.next(3000);
        final CyreBexListView list = records.findViewById(R.id.busi_reco_listview);
        until(() -> index(list, byBank) >= 0);

        row(list, byBank).findViewById(R.id.cancel_tv).performClick();
        // The dialog's right button confirms the cancel.
        AppDriver.dialog().findViewById(R.id.btn_right).performClick();
        // A cancelled order is removed from both the server state (order returns null) and the
        // on-screen list.
        until(() -> index(list, byBank) < 0);
        assertNull(order(byBank));
        assertEquals(-1, index(list, byBank));

        double before = user.balance;
        double money = Double.parseDouble(State.str(order(byBalance), "money"));
        // Uses the View overload because the pay button sits inside the order's row, not on the
        // activity.
        payWith(row(list, byBalance), R.id.pay_tv, PAY_PWD);
        assertTrue(AppDriver.next(3000) instanceof CommonWebActivity);
        // The index is looked up again on every check because the list reloads after payment.
        until(() -> "已付款".equals(((TransactionManagementBean) list.getList().get(index(list, byBalance))).getZt()));
        assertEquals("已付款", ((TransactionManagementBean) list.getList().get(index(list, byBalance))).getZt());
        assertEquals(before - money, user.balance, 0.001);
    }

    /** A page-1 reload that finds no orders (the user's only order cancelled) empties the records. */
    @Test
    public void cancellingTheOnlyOrderEmptiesTheRecords() throws Exception {
        // Gives the fresh user a default card directly in server state, so the bank-payment box
        // can be used without binding one through the app.
        State.User user = freshUser();
        State.Card card = new State.Card();
        card.yhk_id = user.uid;
        card.card = "6222020200112233445";
        card.phone = user.mobile;
        card.is_default = "1";
        user.cards.add(card);
        logIn(user.uid);
        // The pay screen is never started, so the order stays unpaid and can be cancelled.
        String orderId = placeOrder(R.id.cb_kuaiqian).getStringExtra(OrderToPayActivity.ORDER_ID_EXTRA);

        Activity records = AppDriver.start(new Intent(app, BusinessRecordActivity.class));
        final CyreBexListView list = records.findViewById(R.id.busi_reco_listview);
        // Waits for the user's single order to be listed.
        until(() -> list.getList().size() == 1);
        row(list, orderId).findViewById(R.id.cancel_tv).performClick();
        AppDriver.dialog().findViewById(R.id.btn_right).performClick();
        // A reload that finds no orders must clear the old row and show the empty view.
        until(() -> list.getList().isEmpty());
        assertTrue(list.getList().isEmpty());
        assertTrue(list.getEmptyView().isShown());
    }

    // ------------------------------------------------------------------ helpers

    /** A user registered fresh in the stand-in: no card, no pay password, no money, no orders. */
    private State.User freshUser() {
        // Builds an 11-character mobile number: "139" plus 10000000 + [0, 89999999), which is
        // always 8 digits. The random part makes a clash with an existing user unlikely across
        // runs.
        return server.getState().addUser("139" + (10000000 + (int) (Math.random() * 89999999)), null, "pass5678");
    }

    /**
     * Sets the session without the login screen: the application's user id, then the stored
     * preference, then the login-success notice.
     */
    private static void logIn(String uid) {
        CyrebexApplication.getInstance().setUserId(uid);
        PreferenceHelper.putString2(PreferenceHelper.KEY_USER_ID, uid);
        LoginUtils.notifyLoginSuccess();
    }

    /** Taps a tab and waits for its first list (Invest: the tag grid, Me: the box list) to fill. */
    private static void tab(MainTabActivity tabs, int index) throws Exception {
        ((TabHost) tabs.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(index).performClick();
        // Uses the tag grid for the Invest tab and the box list for any other index.
        final AdapterView<?> list = tabs.findViewById(index == MainTabActivity.TAB_INVEST ? R.id.gv_invest : R.id.lv_boxlist);
        until(() -> list != null && list.getCount() > 0);
    }

    /** Main tabs -> Invest tab -> the hot list's row of the product -> its detail. */
    private Activity hotProduct(String pid) throws Exception {
        MainTabActivity tabs = (MainTabActivity) AppDriver.start(new Intent(app, MainTabActivity.class));
        tab(tabs, MainTabActivity.TAB_INVEST);
        AdapterView<?> hot = tabs.findViewById(R.id.lv_hot);
        // Clicks the hot-list row whose product id matches pid.
        for (int i = 0; i < hot.getCount(); i++) {
            if (pid.equals(((ProListDetailBean) hot.getItemAtPosition(i)).getPro_id())) {
                hot.performItemClick(hot.getChildAt(i), i, 0);
            }
        }
        // Waits until the detail has shown its product before returning it.
        return loaded(AppDriver.next(3000));
    }

    /** Orders one share of 2004 to be paid by the given check box; the pay screen's intent (not started). */
    private Intent placeOrder(int payBox) throws Exception {
        // Product 2004, opened with type "0", is the one every order in these tests buys.
        Activity detail = loaded(AppDriver.start(new Intent(app, ProductDetailActivity.class)
                .putExtra(ProductDetailActivity.KEY_PRODUCT_ID, "2004").putExtra(ProductDetailActivity.KEY_PRODUCT_TYPE, "0")));
        detail.findViewById(R.id.tv_prodetail_buy).performClick();
        final Activity confirm = AppDriver.next(3000);
        // The balance line containing "余额" shows that the confirm screen has loaded.
        until(() -> text(confirm, R.id.tv_balance).contains("余额"));
        confirm.findViewById(payBox).performClick();
        AppDriver.idle(1000); // the screen drops a tap on the same button within 1 s of the last one
        confirm.findViewById(R.id.btn_submit).performClick();
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes the
        // intent it returns, so the first non-null result must be kept.
        final Intent[] toPay = new Intent[1];
        until(() -> (toPay[0] = shadowOf(app).getNextStartedActivity()) != null);
        return toPay[0];
    }

    /** Taps the pay button, passes the user-status gate and enters the password in the app's dialog. */
    private static void payWith(View screen, int button, String pwd) throws Exception {
        // Clears old toasts so callers can wait for the toast from this payment.
        ShadowToast.reset();
        // Remembers the dialog already showing, if any. The wait then accepts only a different,
        // newer PayPasswordDialog, so a dialog left from an earlier step is not reused.
        Dialog shown = AppDriver.dialog();
        screen.findViewById(button).performClick();
        until(() -> AppDriver.dialog() != shown && AppDriver.dialog() instanceof PayPasswordDialog);
        Dialog dialog = AppDriver.dialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(pwd);
        // The right button submits the password.
        dialog.findViewById(R.id.btn_right).performClick();
    }

    private static void payWith(Activity screen, int button, String pwd) throws Exception {
        // Searches the whole window through the decor view, then uses the View overload.
        payWith(screen.getWindow().getDecorView(), button, pwd);
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    private static void until(Callable<Boolean> condition) throws Exception {
        // The limit is wall-clock time, and each pass runs the looper for 50 ms. On timeout it
        // returns quietly, and the caller's asserts report the failure.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            AppDriver.idle(50);
        }
    }

    /** Waits for a product detail to show its product. */
    private static Activity loaded(final Activity detail) throws Exception {
        // The main panel becomes visible once the product data has been shown.
        until(() -> detail.findViewById(R.id.rlt_prodetail_main).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static double rate(CyreBexListView list, int row) {
        // Reads the row's max_profit_rate as a double.
        return Double.parseDouble(((ProListDetailBean) list.getList().get(row)).getMax_profit_rate());
    }

    /** Drags the list down from its top, or (scrolled to its end) up from its bottom, as a finger would. */
    private static void pull(CyreBexListView view, boolean up) {
        PullToRefreshListView ptr = view.getRefreshListView();
        ListView rows = view.getListView();
        // A pull up only triggers at the end of the list, so the list is scrolled 200 px at a time
        // until it cannot scroll further.
        while (up && rows.canScrollList(1)) {
            rows.scrollListBy(200);
        }
        // Starts 10 px in from the top or bottom edge, then sends 15 moves of 20 px, 10 ms apart,
        // before the up event at 200 ms. A pull down from y=10 therefore ends at y=310.
        float x = ptr.getWidth() / 2f;
        float y = up ? ptr.getHeight() - 10 : 10;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 15; i++) {
            y += up ? -20 : 20;
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Hands the finished child's result to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        ShadowActivity finished = shadowOf(child);
        // Only a finished child has a final result to hand on.
        assertTrue(child.isFinishing());
        // Sends the child's intent, result code and result intent to the parent's
        // onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), finished.getResultCode(), finished.getResultIntent());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Set<String> ids(List<?> rows) {
        // Collects the product ids of the list's rows.
        Set<String> ids = new HashSet<String>();
        for (Object row : rows) {
            ids.add(((ProListDetailBean) row).getPro_id());
        }
        return ids;
    }

    private static int index(CyreBexListView list, String orderId) {
        // Returns the position of the order in the data list, or -1 if it is not there.
        for (int i = 0; i < list.getList().size(); i++) {
            if (orderId.equals(((TransactionManagementBean) list.getList().get(i)).getOrder_id())) {
                return i;
            }
        }
        return -1;
    }

    /** The on-screen row of an order (the list view's first row is the pull header). */
    private static View row(CyreBexListView list, String orderId) {
        ListView rows = list.getListView();
        // Adds the header count to the data index. For example, index 3 with 1 header gives
        // position 4; if the first visible position is 2, the row is child 2.
        int position = index(list, orderId) + rows.getHeaderViewsCount();
        rows.setSelection(position);
        // Runs the looper for 100 ms so the list lays out at the new selection before its children
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    private JsonObject product(String pid) {
        // Looks up the product in server state by its pro_id.
        return server.getState().find("products", "pro_id", pid);
    }

    private JsonObject order(String orderId) {
        // Looks up the order in server state by its orderid; the cancel test expects null once the
        // order is gone.
        return server.getState().find("orders", "orderid", orderId);
    }

    private JsonObject newestOrder(String uid) {
        // Takes the last entry of the user's orders; this throws if the user has none.
        List<JsonObject> orders = server.getState().itemsFor("orders", uid);
        return orders.get(orders.size() - 1);
    }
}
