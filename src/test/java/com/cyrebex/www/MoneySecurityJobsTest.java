/*
 * Robolectric tests for recharge, withdrawal, card binding and unbinding, the account and security
 * screen, phone binding and both passwords, each checked against the server's State after the
 * action. Most tests log a seed or fresh user in by writing the session directly, open the main
 * tabs, then the "我" tab or the account and security screen through openSafety. Asynchronous
 * results are awaited with waitFor, which runs the main looper in 50 ms steps for up to 5 s, and
 * its text, toast and dialog variants. The last two tests check rules the jobs rest on: a bind
 * form opened without details sends nothing, and a wrong pay password keeps the card.
 */
package com.cyrebex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.BankBindedListActivity;
import com.cyrebex.www.ui.activity.BindBankActivity;
import com.cyrebex.www.ui.activity.BindPhoneActivity;
import com.cyrebex.www.ui.activity.IdentifyCodeActivity;
import com.cyrebex.www.ui.activity.LoginByNameActivity;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.PayPwdActivity;
import com.cyrebex.www.ui.activity.PwdLoginModifyActivity;
import com.cyrebex.www.ui.activity.PwdManageActivity;
import com.cyrebex.www.ui.activity.RechargeActivity;
import com.cyrebex.www.ui.activity.RechargeConfirmActivity;
import com.cyrebex.www.ui.activity.SafetyManageActivity;
import com.cyrebex.www.ui.activity.WithdrawActivity;
import com.cyrebex.www.ui.activity.WithdrawDetailActivity;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.dialog.PayPasswordDialog;
import com.cyrebex.www.ui.view.PwdVisibleLayout;
import com.cyrebex.www.ui.view.PwdVisibleSwitchLayout;
import com.cyrebex.www.ui.view.TopBar;
import com.cyrebex.www.utils.LoginUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.State;
import standin.StandInServer;

/**
 * Recharge, withdraw, bind a card, manage cards, account and security, bind phone,
 * pay password, login password. Seed users changed here: 10003 (its second card becomes default,
 * then is unbound), 10004 (pay password set, some balance withdrawn, phone bound), 10002 (pay
 * password set and changed); plus fresh users of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneySecurityJobsTest {

    /**
     * Shared server whose request log and State the tests read.
     */
    private StandInServer server;
    /**
     * Server State, read for balances, cards, passwords and the codes sent to each phone.
     */
    private State state;

    /**
     * Fetches the shared server before each test; the login happens inside each test.
     */
    @Before
    public void setUp() {
        server = TestServer.get();
        state = server.getState();
        // taps of an earlier test are more than a second old, as for a person (NetworkUtils.isFastClick)
        AppDriver.idle(1050);
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void rechargeFromTheLauncherPassesTheGateAndIsDeclinedByBilling() throws Exception {
        // User 10002 has no card, so the recharge button stops at the bind-card gate.
        login("10002");
        Activity screen = AppDriver.launch();
        // The launcher moves on by itself within 6 s; a first run shows the guide, which is
        // skipped.
        screen = AppDriver.next(6000);
        if (!(screen instanceof MainTabActivity)) {
            screen.findViewById(R.id.guide_skip_tv).performClick();
            screen = AppDriver.next(3000);
        }
        MainTabActivity tabs = (MainTabActivity) screen;
        openMineTab(tabs);
        assertTrue(tabs.findViewById(R.id.member_recharge_btn).isShown());

        // no card: the gate offers to bind one
        tabs.findViewById(R.id.member_recharge_btn).performClick();
        Dialog gate = waitForDialog(CommonDialog.class);
        assertEquals("您尚未绑卡，是否去绑卡？", text(gate, R.id.tv_content));
        // The gate's left button accepts and opens the bind-card screen.
        gate.findViewById(R.id.btn_left).performClick();
        assertTrue(AppDriver.next(3000) instanceof BindBankActivity);

        // card and pay password: the recharge screen, then the bank's code, then billing declines
        login("10001");
        // Kept to show below that a declined recharge leaves the balance as it was.
        double before = state.userById("10001").balance;
        tabs.findViewById(R.id.member_recharge_btn).performClick();
        Activity recharge = AppDriver.next(3000);
        assertTrue(recharge instanceof RechargeActivity);
        // The card's bank name arrives asynchronously, so the test waits for it before typing.
        waitForText(recharge, R.id.tv_bank_name, "工商银行");
        ((EditText) recharge.findViewById(R.id.et_amount)).setText("50");
        // the payment agreement must be ticked first
        recharge.findViewById(R.id.btn_sure).performClick();
        // Without the ticked box, tapping sure only toasts and opens no screen.
        waitForToast("请先同意《移动支付相关协议》");
        assertTrue(recharge.findViewById(R.id.cb_agreement).isShown());
        recharge.findViewById(R.id.cb_agreement).performClick();
        recharge.findViewById(R.id.btn_sure).performClick();
        Activity confirm = AppDriver.next(3000);
        assertTrue(confirm instanceof RechargeConfirmActivity);
        assertEquals("工商银行", text(confirm, R.id.tv_bank_name));
        // the resend button counts down a minute, then asks the bank for a new code
        String first = state.outbox("13800000001");
        confirm.onWindowFocusChanged(true); // the window gets focus once shown (not done by AppDriver)
        // Moves the main looper past the 60 s countdown, so the button shows its send label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", text(confirm, R.id.btn_code));
        confirm.findViewById(R.id.btn_code).performClick();
        // Waits until the server's outbox holds a different code, which shows the resend reached
        // the bank.
        waitFor(() -> !first.equals(state.outbox("13800000001")));
        ((EditText) confirm.findViewById(R.id.et_code)).setText(state.outbox("13800000001"));
        confirm.findViewById(R.id.btn_sure).performClick();
        waitForToast("银行未受理本次充值，请稍后再试");

        // A declined recharge leaves the confirm screen open.
        assertFalse(confirm.isFinishing());
        assertEquals(before, state.userById("10001").balance, 0.001);
    }

    /**
     * User 10004 has no pay password, so the withdrawal button opens the set-password gate first.
     */
    @Test
    public void withdrawAfterTheGateSetsThePayPasswordLowersTheBalance() throws Exception {
        login("10004");
        MainTabActivity tabs = startTabs();
        openMineTab(tabs);

        tabs.findViewById(R.id.member_withdrawals_btn).performClick();
        Dialog gate = waitForDialog(CommonDialog.class);
        assertEquals("您尚未设置支付密码，是否去设置？", text(gate, R.id.tv_content));
        gate.findViewById(R.id.btn_left).performClick();
        Activity payPwd = AppDriver.next(3000);
        assertTrue(payPwd instanceof PayPwdActivity);
        ((EditText) payPwd.findViewById(R.id.et_pwd_new)).setText("135790");
        ((EditText) payPwd.findViewById(R.id.et_pwd_confirm)).setText("135790");
        payPwd.findViewById(R.id.btn_sure).performClick();
        // The new password 135790 is entered below on the withdrawal form.
        waitForToast("设置支付密码成功");

        double before = state.userById("10004").balance;
        tabs.findViewById(R.id.member_withdrawals_btn).performClick();
        Activity withdraw = AppDriver.next(3000);
        assertTrue(withdraw instanceof WithdrawActivity);
        // The withdrawable amount must equal the server balance formatted by State.money, followed
        // by "元".
        waitForText(withdraw, R.id.tv_amount_able, State.money(before) + "元");
        EditText amount = withdraw.findViewById(R.id.et_amount);
        ((EditText) withdraw.findViewById(R.id.et_pwd)).setText("135790");

        // above the balance: refused before anything is sent
        amount.setText(State.money(before + 1));
        withdraw.findViewById(R.id.btn_sure).performClick();
        // The toast shows at once, without waiting on the looper, since no request is made.
        assertEquals("您输入的金额已超限", ShadowToast.getTextOfLatestToast());

        amount.setText("50");
        // Read after the amount is typed, since the screen derives this figure from the amount.
        String withFee = text(withdraw, R.id.tv_amount_real);
        withdraw.findViewById(R.id.btn_sure).performClick();
        Activity detail = AppDriver.next(3000);
        assertTrue(detail instanceof WithdrawDetailActivity);
        assertEquals("50.00元", text(detail, R.id.tv_amount));
        // The balance falls by the figure shown in tv_amount_real, not by the 50 typed; a text of
        // "52.00元" parses to 52.0 and must equal the drop.
        assertEquals(Double.parseDouble(withFee.replace("元", "")), before - state.userById("10004").balance, 0.001);
    }

    /**
     * User 10002 has no card, so the safety screen offers to bind one and its row opens the bind
     * form.
     */
    @Test
    public void bindingACardReachesTheBankCodeAndIsDeclinedByBilling() throws Exception {
        Activity safety = openSafety("10002");
        waitForText(safety, R.id.tv_bank, "立即绑卡");
        safety.findViewById(R.id.llt_bank).performClick();
        Activity bind = AppDriver.next(3000);
        assertTrue(bind instanceof BindBankActivity);
        ((EditText) bind.findViewById(R.id.et_user_name)).setText("钱二");
        ((EditText) bind.findViewById(R.id.et_user_id)).setText("11010519900307451X");
        ((EditText) bind.findViewById(R.id.et_bank_num)).setText("6222020200112233445");
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900008025");
        bind.findViewById(R.id.btn_next).performClick();
        Activity code = AppDriver.next(3000);
        assertTrue(code instanceof IdentifyCodeActivity);
        ((EditText) code.findViewById(R.id.et_code)).setText(state.outbox("13900008025"));
        code.findViewById(R.id.btn_next).performClick();
        waitForToast("支付通道未开通，交易被拒绝");

        // Billing declines the binding, so the code screen stays open and the user still has no
        // card.
        assertFalse(code.isFinishing());
        assertFalse(state.userById("10002").hasCard());
    }

    /**
     * User 10003 starts with more than one card; the card shown on the safety screen sets the
     * expected label.
     */
    @Test
    public void cardsListOneBecomesDefaultAndOneIsUnboundWithThePayPassword() throws Exception {
        // Read before opening the list so both the loaded count and the count after unbinding can
        // be checked.
        int cards = state.userById("10003").cards.size();
        Activity safety = openSafety("10003");
        waitForText(safety, R.id.tv_bank, "建设银行(尾号6543)");
        safety.findViewById(R.id.llt_bank).performClick();
        Activity list = AppDriver.next(3000);
        assertTrue(list instanceof BankBindedListActivity);
        ListView banks = list.findViewById(R.id.lv_banks);
        // Here positions match the cards one to one, so the count equals the number of cards.
        waitFor(() -> banks.getCount() == cards);

        banks.performItemClick(null, 1, 0);
        waitForToast("设置成功");
        // Tapping position 1 makes card 503 the default on the server.
        assertEquals("1", state.userById("10003").card("503").is_default);

        banks.getOnItemLongClickListener().onItemLongClick(banks, null, 1, 0);
        Dialog confirm = waitForDialog(CommonDialog.class);
        assertEquals("是否解绑该银行卡？", text(confirm, R.id.tv_content));
        // In this dialog the right button confirms; in the gates above the left one does.
        confirm.findViewById(R.id.btn_right).performClick();
        Dialog password = waitForDialog(PayPasswordDialog.class);
        ((EditText) password.findViewById(R.id.et_pwd)).setText("654321");
        password.findViewById(R.id.btn_right).performClick();
        waitForToast("解绑成功");
        waitFor(() -> banks.getCount() == cards - 1);

        assertNull(state.userById("10003").card("503"));
        // After 503 is unbound, the server has card 502 as the default.
        assertEquals("1", state.userById("10003").card("502").is_default);
    }

    /**
     * User 10001 has a card, a verified name, a phone and a pay password.
     */
    @Test
    public void accountAndSecurityShowsTheAccountsState() throws Exception {
        Activity safety = openSafety("10001");
        waitForText(safety, R.id.tv_bank, "工商银行(尾号4567)");

        // The name is masked to its last character, the ID number to its last four, the phone to
        // its first three and last four digits.
        assertEquals("*三", text(safety, R.id.tv_user_name));
        assertEquals("*三(**************1237)", text(safety, R.id.tv_real_name));
        assertEquals("138****0001", text(safety, R.id.tv_phone));
        // The pay-password status is empty when one is set; users without one show the set label
        // instead.
        assertEquals("", text(safety, R.id.tv_pwd_status));
        // The log-out button shows only while logged in.
        assertEquals(View.VISIBLE, safety.findViewById(R.id.btn_exit).getVisibility());
    }

    /**
     * User 10004 has no phone bound, so the phone row shows the bind label.
     */
    @Test
    public void phoneIsBoundWithTheCodeFromTheOutbox() throws Exception {
        Activity safety = openSafety("10004");
        waitForText(safety, R.id.tv_phone, "立即绑定");
        safety.findViewById(R.id.rlt_phone).performClick();
        Activity bind = AppDriver.next(3000);
        assertTrue(bind instanceof BindPhoneActivity);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900008020");
        bind.findViewById(R.id.btn_code).performClick();
        // Waits until the server has sent a code to the typed phone before reading it from the
        // outbox.
        waitFor(() -> state.outbox("13900008020") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(state.outbox("13900008020"));
        bind.findViewById(R.id.btn_next).performClick();
        waitForToast("绑定成功");

        assertEquals("13900008020", state.userById("10004").bind_phone);
        // A successful binding stores the phone on the server and closes the bind screen.
        assertTrue(bind.isFinishing());
    }

    /**
     * User 10002 starts without a pay password, so the manage screen offers to set one and the
     * same row later changes it.
     */
    @Test
    public void payPasswordIsSetThenChanged() throws Exception {
        Activity safety = openSafety("10002");
        waitForText(safety, R.id.tv_pwd_status, "设置交易密码");
        safety.findViewById(R.id.rlt_pwd).performClick();
        Activity manage = AppDriver.next(3000);
        assertTrue(manage instanceof PwdManageActivity);
        assertEquals("设置支付密码", text(manage, R.id.tv_pay_pwd));

        manage.findViewById(R.id.rlt_pwd_pay).performClick();
        Activity set = AppDriver.next(3000);
        ((EditText) set.findViewById(R.id.et_pwd_new)).setText("112233");
        ((EditText) set.findViewById(R.id.et_pwd_confirm)).setText("112233");
        set.findViewById(R.id.btn_sure).performClick();
        waitForToast("设置支付密码成功");
        assertEquals("112233", state.userById("10002").pay_pwd);
        // Robolectric does not hand a finished screen's result back by itself, so it is delivered
        // here; only then does the manage screen relabel the row to change.
        returnResult(manage, set);
        assertEquals("修改支付密码", text(manage, R.id.tv_pay_pwd));

        manage.findViewById(R.id.rlt_pwd_pay).performClick();
        Activity change = AppDriver.next(3000);
        ((PwdVisibleLayout) change.findViewById(R.id.pvl_pwd_old)).getEditText().setText("112233");
        ((EditText) change.findViewById(R.id.et_pwd_new)).setText("445566");
        ((EditText) change.findViewById(R.id.et_pwd_confirm)).setText("445566");
        AppDriver.idle(1000); // the typing: taps on one button id within 1 s count as one
        change.findViewById(R.id.btn_sure).performClick();
        waitForToast("修改密码成功");
        assertEquals("445566", state.userById("10002").pay_pwd);
    }

    /**
     * A fresh user with a login password and no pay password, so the safety screen shows the set
     * label.
     */
    @Test
    public void loginPasswordChangesAndTheNewOneLogsIn() throws Exception {
        State.User user = state.addUser("13900008108", null, "oldpass8");
        Activity safety = openSafety(user.uid);
        waitForText(safety, R.id.tv_pwd_status, "设置交易密码");
        safety.findViewById(R.id.rlt_pwd).performClick();
        Activity manage = AppDriver.next(3000);
        manage.findViewById(R.id.rlt_pwd_login).performClick();
        Activity modify = AppDriver.next(3000);
        assertTrue(modify instanceof PwdLoginModifyActivity);
        ((PwdVisibleLayout) modify.findViewById(R.id.pvl_pwd_old)).getEditText().setText("oldpass8");
        ((PwdVisibleLayout) modify.findViewById(R.id.pvl_pwd_new)).getEditText().setText("newpass8");
        modify.findViewById(R.id.btn_sure).performClick();
        waitForToast("修改密码成功");
        assertTrue(modify.isFinishing());

        // log out, then log in from "我" with the mobile and the new password
        safety.findViewById(R.id.btn_exit).performClick();
        // The log-out dialog's left button confirms and returns to the main tabs.
        waitForDialog(CommonDialog.class).findViewById(R.id.btn_left).performClick();
        MainTabActivity tabs = (MainTabActivity) AppDriver.next(3000);
        openMineTab(tabs);
        // Logging out clears the session that openSafety set.
        assertFalse(LoginUtils.isLoggedIn());
        tabs.findViewById(R.id.btn_login_register).performClick();
        Activity gate = AppDriver.next(3000);
        assertTrue(gate instanceof LoginOrRegisterActivity);
        ((EditText) gate.findViewById(R.id.et_phone)).setText("13900008108");
        gate.findViewById(R.id.btn_next).performClick();
        Activity byName = AppDriver.next(3000);
        assertTrue(byName instanceof LoginByNameActivity);
        ((PwdVisibleSwitchLayout) byName.findViewById(R.id.pvl_pwd)).getEditText().setText("newpass8");
        byName.findViewById(R.id.btn_login).performClick();
        // The application's uid is set from the login response, so waiting for it shows the new
        // password was accepted.
        waitFor(() -> user.uid.equals(CyrebexApplication.getInstance().getUid()));
        assertTrue(LoginUtils.isLoggedIn());
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    /** Opened without the user's details (the 317 and order dialogs), the form fills in and sends nothing. */
    @Test
    public void bindCardFormOpenedWithoutDetailsShowsTheAccountsNameAndWaits() throws Exception {
        // 10004's name is expected in the form without any detail passed in the intent.
        login("10004");
        // Marks the log's length so only requests made after this point are checked.
        int sent = server.requestLog().size();
        Activity bind = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), BindBankActivity.class));
        waitForText(bind, R.id.et_user_name, "赵六");

        // The name is shown but cannot be edited.
        assertFalse(bind.findViewById(R.id.et_user_name).isEnabled());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_label_user_id).getVisibility());
        AppDriver.idle(300);
        // After the form fills in, no bind-start request appears among the requests made since it
        // opened.
        assertFalse(server.requestLog().subList(sent, server.requestLog().size()).contains("payapi/billbindstart"));
    }

    /**
     * Builds a fresh user with pay password 808080 and one default card, so the list holds a
     * single row.
     */
    @Test
    public void unbindWithAWrongPayPasswordKeepsTheCard() throws Exception {
        State.User user = state.addUser("13900008103", null, "pass8103");
        user.pay_pwd = "808080";
        State.Card card = new State.Card();
        card.yhk_id = state.nextId();
        card.bank_name = "中国银行";
        card.card = "6216610100008103";
        card.is_default = "1";
        user.cards.add(card);
        login(user.uid);
        Activity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), BankBindedListActivity.class));
        ListView banks = list.findViewById(R.id.lv_banks);
        waitFor(() -> banks.getCount() == 1);

        banks.getOnItemLongClickListener().onItemLongClick(banks, null, 0, 0);
        waitForDialog(CommonDialog.class).findViewById(R.id.btn_right).performClick();
        Dialog password = waitForDialog(PayPasswordDialog.class);
        ((EditText) password.findViewById(R.id.et_pwd)).setText("000000");
        password.findViewById(R.id.btn_right).performClick();
        // The wrong password toasts, and the card stays both on the server and in the list.
        waitForToast("支付密码错误");

        assertEquals(1, user.cards.size());
        assertEquals(1, banks.getCount());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in the way the login screen does on success. */
    private static void login(String uid) {
        // Writes the uid to the application and the preferences, then notifies listeners; screens
        // opened afterwards see this user as logged in.
        CyrebexApplication.getInstance().setUserId(uid);
        PreferenceHelper.putString2("user_id", uid);
        LoginUtils.notifyLoginSuccess();
    }

    /**
     * Starts the main tabs directly, without the launcher, and lets the first loads run for 300
     * ms.
     */
    private static MainTabActivity startTabs() throws Exception {
        MainTabActivity tabs = (MainTabActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        AppDriver.idle(300);
        return tabs;
    }

    /** Taps the "我" tab and waits for the user centre. */
    private static void openMineTab(MainTabActivity tabs) {
        // Taps the member tab's view rather than setting the tab, as a person would, then waits
        // until the user centre's top bar exists.
        TabWidget widget = tabs.findViewById(android.R.id.tabs);
        widget.getChildTabViewAt(MainTabActivity.TAB_MEMBER_INDEX).performClick();
        waitFor(() -> tabs.findViewById(R.id.member_topbar) != null);
        AppDriver.idle(300);
    }

    /** Main tabs, "我", then the top bar's left (the member icon): the account and security screen. */
    private static Activity openSafety(String uid) throws Exception {
        // Logs in first, since the member icon leads to the account screen only for a logged-in
        // user.
        login(uid);
        MainTabActivity tabs = startTabs();
        openMineTab(tabs);
        TopBar bar = tabs.findViewById(R.id.member_topbar);
        bar.getTopBarLeftView().performClick();
        Activity safety = AppDriver.next(3000);
        assertTrue(safety instanceof SafetyManageActivity);
        return safety;
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // Delivers the finished screen's result code and intent to the caller's onActivityResult.
        shadowOf(caller).receiveResult(new Intent(caller, finished.getClass()),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Reads a TextView's current text on an activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a TextView's current text on a dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * A check that waitFor polls; the tests pass it as a lambda.
     */
    private interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    private static void waitFor(Condition condition) {
        // Checks before each of up to 100 idles of 50 ms, so it waits at most 5 s of looper time.
        for (int i = 0; i < 100; i++) {
            if (condition.holds()) {
                return;
            }
            AppDriver.idle(50);
        }
        // One last check after the final idle; if it still fails, the test fails with this
        // message.
        assertTrue("condition not reached", condition.holds());
    }

    /**
     * Polls until the view's text equals the expected string exactly.
     */
    private static void waitForText(Activity activity, int id, String expected) {
        waitFor(() -> expected.equals(text(activity, id)));
    }

    /**
     * Polls until the latest toast, not any earlier one, has the expected text.
     */
    private static void waitForToast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a dialog of the type to show. */
    private static Dialog waitForDialog(Class<? extends Dialog> type) {
        // The dialog must be of the given type and showing; the dialog that held is returned.
        waitFor(() -> type.isInstance(AppDriver.dialog()) && AppDriver.dialog().isShowing());
        return AppDriver.dialog();
    }
}
