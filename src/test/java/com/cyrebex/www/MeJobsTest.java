/*
 * Exercises the Me tab and the screens its money card, box list and links open, logged in through
 * tabs() and checked against the test server's State. me() waits for the tab's fragment and box
 * list; box() and click() tap a view and return the next screen. rows() and rowTexts() flatten
 * list rows to space-joined text, and until() polls while advancing the main looper. Results of
 * finished screens are handed to their callers by back(). The results are compared with State
 * balances, orders, transfers and red packets.
 */
package com.cyrebex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.AccumulativeProfitActivity;
import com.cyrebex.www.ui.activity.AssetsDetailActivity;
import com.cyrebex.www.ui.activity.AssetsStatisticsActivity;
import com.cyrebex.www.ui.activity.CommonWebActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.RechargeActivity;
import com.cyrebex.www.ui.activity.RedEnvelopeOpenActivity;
import com.cyrebex.www.ui.activity.TicketListActivity;
import com.cyrebex.www.ui.activity.TicketSelectActivity;
import com.cyrebex.www.ui.activity.TransferActivity;
import com.cyrebex.www.ui.activity.TransferPwdInputActivity;
import com.cyrebex.www.ui.activity.YesterdayProfitActivity;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.CyreBexListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.State;

/**
 * The Me tab and the screens it opens, run from the launcher as seed user 10001 against
 * the stand-in. Mutates 10001: hides/shows the money card (preferences only), applies one interest
 * ticket to a holding, transfers a holding and cancels it, draws the ticket bonus to the balance,
 * activates red-packet code VIP888. Reads 10003 (expiry notice, yesterday's profit) and registers fresh
 * users.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MeJobsTest {

    // ------------------------------------------------------------------ jobs

    @Test
    public void meShowsTheStandInAmountsAndTheHiddenStateSurvivesARestart() throws Exception {
        // Seed user 10001's balance, formatted by State.money, must match the balance text
        // exactly.
        Fragment me = me(tabs("10001"));
        State.User user = TestServer.get().getState().userById("10001");
        assertEquals(State.money(user.balance), text(me.getView(), R.id.tv_mine_account_balance));
        ListView boxes = (ListView) me.getView().findViewById(R.id.lv_boxlist);
        // The box list has exactly four entries; box() uses indexes 0, 2 and 3 of it below.
        assertEquals(4, boxes.getAdapter().getCount());

        // One tap on the switch masks all four amounts.
        me.getView().findViewById(R.id.ct_switch_money_visible).performClick();
        for (int id : new int[] {R.id.tv_mine_gains_yesterday, R.id.tv_mine_accumulative_profits,
                R.id.tv_mine_hold_assets, R.id.tv_mine_account_balance}) {
            assertEquals("****", text(me.getView(), id));
        }

        // A second launch builds a new fragment. It still shows the masked value, so the hidden
        // state is not held by the old fragment.
        Fragment again = me(tabs("10001"));
        assertTrue(again != me);
        assertEquals("****", text(again.getView(), R.id.tv_mine_account_balance));
        again.getView().findViewById(R.id.ct_switch_money_visible).performClick();
        assertEquals(State.money(user.balance), text(again.getView(), R.id.tv_mine_account_balance));
        again.getView().findViewById(R.id.member_recharge_btn).performClick();
        // started() reads the recorded start intent; the recharge screen itself is not driven.
        assertEquals(RechargeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void meLinksOpenTheirScreensAndWithdrawWithoutACardAsksToBindOne() throws Exception {
        View me = me(tabs("10003")).getView();
        // Seed user 10003 must show a tips line containing the checked text. Tapping it opens the
        // holding details.
        assertTrue(text(me, R.id.tv_mine_pro_tips).contains("到期"));
        me.findViewById(R.id.llt_mine_pro_tips).performClick();
        assertEquals(AssetsDetailActivity.class.getName(), started().getComponent().getClassName());
        me.findViewById(R.id.llt_mine_activity_content).performClick();
        Intent web = started();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen's URL must start with the test server's base URL.
        assertTrue(web.getStringExtra("INTENT_KEY_WEB_URL").startsWith(TestServer.get().baseUrl()));

        // A 139 number from the first eight digits of System.nanoTime. For example, 1234567890123
        // gives 13912345678.
        String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        // A user added just now has no card, so withdrawing must ask to bind one.
        View noCard = me(tabs(TestServer.get().getState().addUser(mobile, "", "pass9999").uid)).getView();
        noCard.findViewById(R.id.member_withdrawals_btn).performClick();
        // Polls up to 5 s for a CommonDialog that is showing.
        assertTrue(until(5000, () -> AppDriver.dialog() instanceof CommonDialog && AppDriver.dialog().isShowing()));
        assertEquals("您尚未绑卡，是否去绑卡？", text(AppDriver.dialog().getWindow().getDecorView(), R.id.tv_content));
        // The dialog must not have started any activity before the user answers it.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void totalAssetsOpenFromTheMoneyCardWithTheSameTotal() throws Exception {
        Fragment me = me(tabs("10001"));
        // The money card's total is read before tapping, so it can be matched against the
        // statistics screen.
        String total = text(me.getView(), R.id.tv_mine_hold_assets);

        me.getView().findViewById(R.id.llt_hold_assets).performClick();
        Activity assets = AppDriver.next(3000);
        assertTrue(assets instanceof AssetsStatisticsActivity);
        // The statistics list fills after its data arrives; until() waits for the first rows
        // before any text is compared.
        assertTrue(until(5000, () -> rows(assets, R.id.listview).size() > 0));

        // rowTexts joins a row's visible texts with single spaces, so label, currency sign and
        // amount appear separated by spaces.
        assertTrue(rows(assets, R.id.listview).contains("可用余额 ¥ " + text(me.getView(), R.id.tv_mine_account_balance)));
        assertTrue(rows(assets, R.id.listview).contains("总资产 ¥ " + total));
    }

    @Test
    public void accumulatedIncomeOpensFromTheMoneyCardWithTheSameTotal() throws Exception {
        Fragment me = me(tabs("10001"));
        String income = text(me.getView(), R.id.tv_mine_accumulative_profits);

        me.getView().findViewById(R.id.llt_accumulative_profit).performClick();
        Activity profit = AppDriver.next(3000);
        assertTrue(profit instanceof AccumulativeProfitActivity);
        ListView list = (ListView) profit.findViewById(R.id.lv_accu_profit_listview);
        // The income list is read from its adapter count, since its rows come after a reply.
        assertTrue(until(5000, () -> list.getAdapter().getCount() > 0));

        assertTrue(rowTexts(list).contains("累计收益 ¥ " + income));
    }

    @Test
    public void yesterdaysProfitListsEachHoldingWithItsAmountAndAnEmptyViewWithoutHoldings() throws Exception {
        View me = me(tabs("10003")).getView();
        // The card shows yesterday's profit as a bare number that must parse as a double.
        double card = Double.parseDouble(text(me, R.id.tv_mine_gains_yesterday));
        List<String> names = new ArrayList<String>();
        for (com.google.gson.JsonObject order : TestServer.get().getState().itemsFor("orders", "10003")) {
            // Only orders with status 1 in State are expected as rows of the profit list.
            if ("1".equals(order.get("status").getAsString())) {
                names.add(order.get("pro_name").getAsString());
            }
        }

        Activity yesterday = click(me, R.id.tv_mine_gains_yesterday, YesterdayProfitActivity.class);
        // Waits until the list shows exactly one amount row for each such order.
        assertTrue(until(5000, () -> profitRows(yesterday).size() == names.size()));
        double sum = 0;
        for (String row : profitRows(yesterday)) {
            // Each row is a name, then " ¥ ", then an amount. For example, "A ¥ 1.20" gives name A
            // and amount 1.20. The name must be one of the orders, and the amounts must add up to
            // the card.
            assertTrue(row, names.contains(row.substring(0, row.indexOf(" ¥ "))));
            sum += Double.parseDouble(row.substring(row.indexOf(" ¥ ") + 3));
        }
        assertTrue(card > 0);
        // The 0.001 tolerance absorbs floating-point error from summing the parsed amounts.
        assertEquals(card, sum, 0.001);

        String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        View none = me(tabs(TestServer.get().getState().addUser(mobile, "", "pass9999").uid)).getView();
        Activity empty = click(none, R.id.tv_mine_gains_yesterday, YesterdayProfitActivity.class);
        CyreBexListView list = (CyreBexListView) empty.findViewById(R.id.listview);
        // A user with no holdings must show the list's empty view and no amount rows.
        assertTrue(until(5000, () -> list.getEmptyView().isShown()));
        assertTrue(profitRows(empty).isEmpty());
    }

    @Test
    public void aTicketAppliedToAHoldingShowsOnIt() throws Exception {
        Activity detail = box(me(tabs("10001")), 0, AssetsDetailActivity.class);
        View holding = null;
        for (View row : rowViews(detail, R.id.assets_detail_listview)) {
            // Takes the first row whose ticket-use link is shown, a holding that can still take a
            // ticket.
            if (holding == null && row.findViewById(R.id.tv_ticket_use).isShown()) {
                holding = row;
            }
        }
        assertNotNull("no holding takes a ticket", holding);
        assertEquals("使用加息券", text(holding, R.id.tv_ticket_use));
        String name = text(holding, R.id.tv_name);

        Activity select = click(holding, R.id.tv_ticket_use, TicketSelectActivity.class);
        ListView tickets = ((CyreBexListView) select.findViewById(R.id.listview)).getListView();
        // More than two children must be drawn before child 1 is picked.
        assertTrue(until(5000, () -> tickets.getChildCount() > 2));
        String rate = text(tickets.getChildAt(1), R.id.tv_income);
        // Selecting a ticket must make the top-bar confirm button visible.
        tickets.performItemClick(tickets.getChildAt(1), 1, 0);
        assertTrue(select.findViewById(R.id.topbar_right_relative).isShown());
        select.findViewById(R.id.topbar_right_relative).performClick();
        assertTrue(until(5000, select::isFinishing));
        assertEquals("加息券使用成功", ShadowToast.getTextOfLatestToast());
        // The selection screen's result is handed to the detail screen as on a real return. The
        // holding's row must then show the ticket's rate and validity date.
        back(select, detail);

        assertTrue(until(5000, () -> row(detail, name).findViewById(R.id.llt_ticket).isShown()));
        assertEquals(rate, text(row(detail, name), R.id.tv_ticket_income));
        // The date part must be four, two and two digits separated by hyphens, after the fixed
        // prefix.
        assertTrue(text(row(detail, name), R.id.tv_ticket_date).matches("有效期至：\\d{4}-\\d{2}-\\d{2}.*"));
        // Once a ticket is applied, the use link is hidden.
        assertFalse(row(detail, name).findViewById(R.id.tv_ticket_use).isShown());
    }

    @Test
    public void aTransferWithThePayPasswordListsTheHoldingOnTransferAndACancelRestoresIt() throws Exception {
        Activity detail = box(me(tabs("10001")), 0, AssetsDetailActivity.class);
        String name = null;
        for (View row : rowViews(detail, R.id.assets_detail_listview)) {
            // Picks the first holding whose link shows the transfer label. The same link shows the
            // cancel label while a transfer is open.
            if (name == null && "转让".equals(text(row, R.id.tv_translate))) {
                name = text(row, R.id.tv_name);
            }
        }
        assertNotNull("no holding can be transferred", name);
        // Copied to a final local so the lambdas below can capture it.
        final String holding = name;

        row(detail, holding).findViewById(R.id.tv_translate).performClick();
        Activity transfer = AppDriver.next(3000);
        assertTrue(transfer instanceof TransferActivity);
        // tv_sum fills in the share count. Without it the next button is refused, as the next test
        // checks.
        transfer.findViewById(R.id.tv_sum).performClick();
        transfer.findViewById(R.id.btn_next).performClick();
        Activity pwd = AppDriver.next(5000);
        assertTrue(pwd instanceof TransferPwdInputActivity);
        ((TextView) pwd.findViewById(R.id.et_pwd)).setText("123456");
        pwd.findViewById(R.id.btn_next).performClick();
        assertTrue(until(5000, pwd::isFinishing));
        assertEquals("转让成功", ShadowToast.getTextOfLatestToast());
        // Results are handed back one screen at a time: password screen to transfer screen, then
        // transfer screen to details.
        back(pwd, transfer);
        back(transfer, detail);
        // After the transfer the link must read the cancel label. Tapping it again cancels the
        // transfer and restores the label.
        assertTrue(until(5000, () -> "取消转让".equals(text(row(detail, holding), R.id.tv_translate))));

        row(detail, holding).findViewById(R.id.tv_translate).performClick();
        assertTrue(until(5000, () -> "转让".equals(text(row(detail, holding), R.id.tv_translate))));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTransferOfNoSharesOrWithAWrongPayPasswordIsRefusedAndTheHoldingStays() throws Exception {
        Activity detail = box(me(tabs("10001")), 0, AssetsDetailActivity.class);
        View holding = null;
        for (View row : rowViews(detail, R.id.assets_detail_listview)) {
            if (holding == null && "转让".equals(text(row, R.id.tv_translate))) {
                holding = row;
            }
        }
        // This user's transfers in State before the attempts; neither attempt may add one.
        int transfers = TestServer.get().getState().itemsFor("transfers", "10001").size();
        holding.findViewById(R.id.tv_translate).performClick();
        Activity transfer = AppDriver.next(3000);
        transfer.findViewById(R.id.btn_next).performClick();
        assertEquals("转让数量不能小于1", ShadowToast.getTextOfLatestToast());
        // Waits 1 s for a screen and expects none: the refusal stays on the transfer screen.
        assertEquals(null, AppDriver.next(1000));

        transfer.findViewById(R.id.tv_sum).performClick();
        transfer.findViewById(R.id.btn_next).performClick();
        Activity pwd = AppDriver.next(5000);
        ((TextView) pwd.findViewById(R.id.et_pwd)).setText("000000");
        pwd.findViewById(R.id.btn_next).performClick();
        assertTrue(until(5000, () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The password screen must stay open after a wrong pay password.
        assertTrue(!pwd.isFinishing());
        assertEquals(transfers, TestServer.get().getState().itemsFor("transfers", "10001").size());
    }

    @Test
    public void drawingTheTicketBonusRaisesTheBalance() throws Exception {
        // The bonus request is counted before the list opens. Opening the ticket list must issue
        // exactly one more.
        int asked = count(TestServer.get().requestLog(), "roll/userundrawrollmoney");
        Activity list = box(me(tabs("10001")), 2, TicketListActivity.class);
        assertTrue(until(5000, () -> count(TestServer.get().requestLog(), "roll/userundrawrollmoney") == asked + 1));
        // Extra idle so the bonus reply has reached the screen before the balance and top bar are
        // read.
        AppDriver.idle(500);
        State.User user = TestServer.get().getState().userById("10001");
        // The same State object is read again after the transfer, so user.balance then shows the
        // server's change.
        double before = user.balance;

        assertTrue(list.findViewById(R.id.topbar_right_text).isShown());
        list.findViewById(R.id.topbar_right_relative).performClick();
        Dialog confirm = AppDriver.dialog();
        String title = text(confirm.getWindow().getDecorView(), R.id.tv_title);
        assertTrue(title, title.matches("转入资金：[0-9.]+元"));
        // Skips the five characters before the amount and the one after it. For example, a title
        // with amount 12.5 parses to 12.5.
        double bonus = Double.parseDouble(title.substring(5, title.length() - 1));
        assertTrue(bonus > 0);
        confirm.findViewById(R.id.btn_left).performClick();
        assertTrue(until(5000, () -> "转入成功".equals(ShadowToast.getTextOfLatestToast())));

        // The balance must rise by exactly the bonus, within 0.001.
        assertEquals(before + bonus, user.balance, 0.001);
        list.findViewById(R.id.topbar_right_relative).performClick();
        // A second tap, with no bonus left, shows a dialog with the checked message in its content
        // view.
        assertEquals("亲,当前您还没有奖励资金。", text(AppDriver.dialog().getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void aValidRedPacketCodeAddsAPacketAndAnUnknownOneIsRefused() throws Exception {
        Activity packets = box(me(tabs("10001")), 3, RedEnvelopeOpenActivity.class);
        // This user's red packets in State before the codes are tried.
        int before = TestServer.get().getState().itemsFor("red_packets", "10001").size();

        ((TextView) packets.findViewById(R.id.et_pwd)).setText("VIP888");
        packets.findViewById(R.id.open_btn).performClick();
        // A valid code must add exactly one packet row to the list.
        assertTrue(until(5000, () -> rows(packets, R.id.lv_red).size() == before + 1));
        assertEquals("红包激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(packets, R.id.lv_red).toString().contains("会员专享红包"));

        // One second of idle keeps the next tap on open_btn apart from the first.
        AppDriver.idle(1000);
        ((TextView) packets.findViewById(R.id.et_pwd)).setText("NOSUCH1");
        packets.findViewById(R.id.open_btn).performClick();
        assertTrue(until(5000, () -> "红包兑换码不存在，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast())));
        // The unknown code adds nothing: the count stays one above the start.
        assertEquals(before + 1, TestServer.get().getState().itemsFor("red_packets", "10001").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs uid in the way the login screen leaves it, then goes from the launcher to the main tabs. */
    static MainTabActivity tabs(String uid) throws Exception {
        TestServer.get();
        // The launch loop below steps past any screens before the tabs in any case.
        PreferenceHelper.putInt2(PreferenceHelper.KEY_FIRST_OPEN_CODE, Integer.MAX_VALUE);
        PreferenceHelper.putString2(PreferenceHelper.KEY_USER_ID, uid);
        // The login token is set to the uid itself.
        CyrebexApplication.getInstance().setUid(uid);
        CyrebexApplication.getInstance().setLoginToken(uid);
        AppDriver.launch();
        Activity next = AppDriver.next(6000);
        // Steps past each intermediate screen, waiting up to 3 s for the next. If nothing comes,
        // next is null and null is returned.
        while (next != null && !(next instanceof MainTabActivity)) {
            next = AppDriver.next(3000);
        }
        return (MainTabActivity) next;
    }

    /** Selects the Me tab and waits for its data and the count-up of the amounts. */
    static Fragment me(MainTabActivity main) {
        // Index 2 selects the tab whose fragment is then looked up by its tag.
        main.setCurrentTab(2);
        assertTrue(until(5000, () -> {
            Fragment me = main.getSupportFragmentManager().findFragmentByTag("我");
            return me != null && me.getView() != null
                    && ((ListView) me.getView().findViewById(R.id.lv_boxlist)).getChildCount() > 0;
        }));
        // Two seconds of main-looper time for the count-up. Amounts read earlier could still be
        // changing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Looked up again here because the polling lambda can only return a boolean.
        return main.getSupportFragmentManager().findFragmentByTag("我");
    }

    static Activity box(Fragment me, int index, Class<?> screen) throws Exception {
        ListView boxes = (ListView) me.getView().findViewById(R.id.lv_boxlist);
        // Clicks the box at index as its laid-out child view. The box must be drawn as a visible
        // child of the list.
        boxes.performItemClick(boxes.getChildAt(index), index, 0);
        Activity opened = AppDriver.next(3000);
        assertTrue(screen.isInstance(opened));
        // Half a second lets the opened screen start loading before it is returned.
        AppDriver.idle(500);
        return opened;
    }

    /** The next activity the app starts (not started here), waiting up to 5 s for it. */
    static Intent started() {
        final Intent[] next = new Intent[1];
        // Each poll stores its result in next[0]; the loop ends on the first non-null intent.
        assertTrue(until(5000, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    static void back(Activity from, Activity to) {
        // Passes the finished screen's result code and data to the caller through Robolectric's
        // shadow. The request intent names the finished screen's class.
        shadowOf(to).receiveResult(new Intent(from, from.getClass()), shadowOf(from).getResultCode(),
                shadowOf(from).getResultIntent());
    }

    /** Taps a view that a person sees and returns the screen it opens. */
    static Activity click(View in, int id, Class<?> screen) throws Exception {
        // Fails if the view is hidden, since a person could not tap it.
        assertTrue(in.findViewById(id).isShown());
        in.findViewById(id).performClick();
        Activity opened = AppDriver.next(3000);
        assertTrue(screen.isInstance(opened));
        return opened;
    }

    /** The rows of a yesterday's-profit list: each holding's name and amount. */
    static List<String> profitRows(Activity screen) {
        List<String> rows = new ArrayList<String>();
        for (String row : rows(screen, R.id.listview)) {
            // Only rows containing the " ¥ " separator are kept.
            if (row.contains(" ¥ ")) {
                rows.add(row);
            }
        }
        return rows;
    }

    static boolean until(long ms, BooleanSupplier done) {
        long end = System.currentTimeMillis() + ms;
        // Each round checks the condition, then advances the main looper 100 ms and idles
        // AppDriver 50 ms. It returns true as soon as the condition holds, and false once ms of
        // wall-clock time have passed.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppDriver.idle(50);
        }
        return true;
    }

    static String text(Object in, int id) {
        // Takes an Activity, searched from its window's decor view, or any View, such as a list
        // row or a dialog's decor view.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<View> rowViews(Activity screen, int listId) {
        ListView list = ((CyreBexListView) screen.findViewById(listId)).getListView();
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only ViewGroup rows that have children and a name field count as holdings; other
            // children are skipped.
            if (list.getChildAt(i) instanceof ViewGroup && ((ViewGroup) list.getChildAt(i)).getChildCount() > 0
                    && list.getChildAt(i).findViewById(R.id.tv_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static View row(Activity screen, String name) {
        for (View row : rowViews(screen, R.id.assets_detail_listview)) {
            if (name.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        // No drawn holding row carries this name.
        throw new AssertionError("no row " + name);
    }

    /** The rows of a CyreBexListView, each as its texts joined by spaces. */
    static List<String> rows(Activity screen, int listId) {
        return rowTexts(((CyreBexListView) screen.findViewById(listId)).getListView());
    }

    static List<String> rowTexts(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collect(list.getChildAt(i), texts);
            // Rows with no visible text are left out, so list indexes and positions here need not
            // match.
            if (texts.length() > 0) {
                rows.add(texts.toString().trim());
            }
        }
        return rows;
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is invisible or gone adds no text, and neither does anything beneath it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each text is appended with a trailing space that rowTexts trims. For example, texts A
        // and B give "A B".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static int count(List<String> log, String route) {
        int n = 0;
        for (String r : log) {
            // Counts entries equal to the route, ignoring case.
            if (r.equalsIgnoreCase(route)) {
                n++;
            }
        }
        return n;
    }
}
