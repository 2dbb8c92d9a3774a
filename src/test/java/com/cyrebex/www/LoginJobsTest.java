/*
 * Drives the app's login flows end to end under Robolectric: registering with an SMS code, phone
 * and password login, a bound phone sent to user-name login, the image captcha after three wrong
 * passwords, password reset and logout. Each test makes its own users in the test server's State
 * and checks both the screens and the session held by CyrebexApplication, PreferenceHelper and
 * LoginUtils. Replies are awaited by helpers that idle in 50 ms steps for up to 160 rounds. The
 * click helper spaces repeated taps on one button.
 */
package com.cyrebex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.callbacks.SelectionListener;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.AgreementActivity;
import com.cyrebex.www.ui.activity.GuideActivity;
import com.cyrebex.www.ui.activity.LoginByNameActivity;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.PwdResetInputNewActivity;
import com.cyrebex.www.ui.activity.PwdResetPhoneActivity;
import com.cyrebex.www.ui.activity.RegisterActivity;
import com.cyrebex.www.ui.activity.SafetyManageActivity;
import com.cyrebex.www.ui.activity.VerifyInfoActivity;
import com.cyrebex.www.ui.view.PwdVisibleSwitchLayout;
import com.cyrebex.www.ui.view.TopBar;
import com.cyrebex.www.utils.AppHelper;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/**
 * Register, log in with phone and password, log in by user name with the image captcha,
 * reset the login password, log out; each run from the launcher against the server stand-in.
 * Every test works on users it makes itself (fresh 1396... mobiles); no seed user is touched.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The shared server's State, fetched again before each test. Tests add users to it and read
     * SMS codes, captchas, login error counts and passwords from it.
     */
    private State state;

    @Before
    public void setUp() {
        // loggedOut runs before each test as well as after it, so a test starts logged out
        // whatever an earlier test class left in preferences.
        state = TestServer.get().getState();
        loggedOut();
        // taps of an earlier test are more than a second old, as for a person (NetworkUtils.isFastClick)
        AppDriver.idle(1050);
    }

    /** The app's preferences outlive one test in this JVM: start and leave logged out. */
    @After
    public void loggedOut() {
        PreferenceHelper.remove2(PreferenceHelper.KEY_USER_ID);
        CyrebexApplication.getInstance().setUid("");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void registerNewPhoneWithSmsCodeLandsLoggedIn() throws Exception {
        // This must run before this test sends any SMS, because freshMobile skips numbers that
        // already have an outbox entry.
        String mobile = freshMobile();
        Activity entry = openLoginOrRegister(launchToTabs());

        // an empty phone field is refused on screen
        int requests = TestServer.get().requestLog().size();
        click(entry, R.id.btn_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, TestServer.get().requestLog().size());

        // mobileStates says "register": confirm the number, the SMS code goes out
        type(entry, R.id.et_phone, mobile);
        // Clearing the recorded dialogs makes dialog() wait for the confirm dialog this tap opens,
        // not return an older one.
        ShadowDialog.reset();
        click(entry, R.id.btn_next);
        // The right button accepts the number. The SMS code for this mobile is then expected in
        // the server's outbox.
        dialog().findViewById(R.id.btn_right).performClick();
        Activity register = AppDriver.next(3000);
        assertTrue(register instanceof RegisterActivity);
        String code = state.outbox(mobile);
        assertNotNull(code);

        // the agreement link opens the agreement text
        Spanned agreement = (Spanned) ((TextView) register.findViewById(R.id.tv_agreement)).getText();
        // Calls the first ClickableSpan's onClick as a tap on the link would. The agreement screen
        // must open with non-empty text.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(register.findViewById(R.id.tv_agreement));
        Activity text = AppDriver.next(2000);
        assertTrue(text instanceof AgreementActivity);
        assertTrue(((TextView) text.findViewById(R.id.tv_answer)).getText().length() > 0);

        // a short password is refused on screen
        type(register, R.id.et_code, code);
        pwd(register, "12345");
        // Again the count must not move: a five-character password is refused before any request
        // is made.
        requests = TestServer.get().requestLog().size();
        click(register, R.id.btn_register);
        assertEquals("请输入不少于6位的密码", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, TestServer.get().requestLog().size());

        // Six characters passes the local length check, so this tap reaches the server and
        // registers the user.
        pwd(register, "abc123");
        click(register, R.id.btn_register);
        Activity tabs = AppDriver.next(3000);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tabs instanceof MainTabActivity);
        // The server's record for the mobile must carry the uid the app now holds, and the
        // password exactly as typed.
        State.User user = state.userByMobile(mobile);
        assertEquals(user.uid, CyrebexApplication.getInstance().getUid());
        assertTrue(LoginUtils.isLoggedIn());
        assertEquals("abc123", user.password);

        // logged out, the new account logs in with the password it registered
        AppHelper.logout(tabs);
        AppDriver.idle(200);
        Activity again = openLoginOrRegister(openTabs());
        type(again, R.id.et_phone, mobile);
        click(again, R.id.btn_next);
        Activity login = AppDriver.next(3000);
        pwd(login, "abc123");
        click(login, R.id.btn_login);
        waitFinishing(login);
        assertEquals(user.uid, CyrebexApplication.getInstance().getUid());
    }

    @Test
    public void loginWithPhoneAndPasswordTellsTheWaitingScreen() throws Exception {
        State.User user = freshUser("pass6789");
        // A one-element array lets the anonymous listener record the type it is given. The value
        // -1 means it was never called.
        final int[] told = {-1};
        Activity tabs = openTabs();
        // a screen waiting for login: the gate opens the login/register screen
        assertFalse(LoginUtils.checkLogin(tabs, new SelectionListener() {
            @Override
            public void onSelected(int type) {
                told[0] = type;
            }
        }, 7));
        Activity entry = AppDriver.next(2000);
        assertTrue(entry instanceof LoginOrRegisterActivity);

        type(entry, R.id.et_phone, user.mobile);
        click(entry, R.id.btn_next);
        Activity login = AppDriver.next(3000);
        assertTrue(login instanceof LoginByNameActivity);
        // The login screen arrives with the phone number already in its user-name field.
        assertEquals(user.mobile, ((EditText) login.findViewById(R.id.et_user_name)).getText().toString());

        // wrong password: the server's message, still logged out
        pwd(login, "wrong99");
        click(login, R.id.btn_login);
        // toast() polls until this exact text is the latest toast, so the wrong-password reply has
        // arrived before the session is checked.
        toast("用户名或密码错误");
        assertFalse(LoginUtils.isLoggedIn());

        pwd(login, "pass6789");
        click(login, R.id.btn_login);
        waitFinishing(login);

        // The shadow keeps the result the login screen set before finishing. RESULT_OK is what the
        // waiting caller receives.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(user.uid, CyrebexApplication.getInstance().getUid());
        assertTrue(LoginUtils.isLoggedIn());
        assertEquals(7, told[0]);
    }

    @Test
    public void phoneBoundToAnotherAccountLeadsToUserNameLogin() throws Exception {
        State.User user = freshUser("pass5678");
        // Setting bind_phone directly on the State user binds a second number to the account
        // without making it the login mobile.
        user.bind_phone = freshMobile();
        Activity entry = openLoginOrRegister(openTabs());
        type(entry, R.id.et_phone, user.bind_phone);
        ShadowDialog.reset();
        click(entry, R.id.btn_next);
        Dialog bound = dialog();
        assertEquals("该手机号码为账户绑定手机，如需登录请使用其他方式",
                ((TextView) bound.findViewById(R.id.tv_content)).getText().toString());
        bound.findViewById(R.id.btn_right).performClick();
        Activity login = AppDriver.next(2000);
        assertTrue(login instanceof LoginByNameActivity);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_user_name).getVisibility());
        // The route to user-name login must not have sent an SMS to the bound number.
        assertNull(state.outbox(user.bind_phone));
    }

    @Test
    public void thirdWrongPasswordBringsCaptchaAndTheCodeLogsIn() throws Exception {
        State.User user = freshUser("pass7890");
        Activity entry = openLoginOrRegister(openTabs());
        // This link goes to user-name login without the phone step.
        click(entry, R.id.tv_login);
        Activity login = AppDriver.next(2000);
        type(login, R.id.et_user_name, user.username);

        View codeRow = login.findViewById(R.id.llt_code);
        // Image requests are counted before the failures, so captcha() can wait for the image that
        // follows the third one.
        int images = captchaImages();
        for (int i = 1; i <= 3; i++) {
            assertFalse("captcha before failure " + i, codeRow.isShown());
            // All three replies have the same text. Resetting the toast record makes toast() wait
            // for this attempt's reply and not match the previous one.
            ShadowToast.reset();
            pwd(login, "wrong" + i + "x");
            // Each pass taps btn_login again, so the click helper waits out its 1050 ms window
            // first.
            click(login, R.id.btn_login);
            toast("用户名或密码错误");
        }
        assertTrue(codeRow.isShown());
        // State.captcha is looked up by device id, taken here from the login screen's context.
        String imei = DeviceUtils.getDeviceId2(login);
        String captcha = captcha(imei, images);

        // the right password alone no longer does: a wrong code is refused and a new image drawn
        pwd(login, "pass7890");
        // Appending a digit makes the code wrong whatever was drawn: it is one character longer
        // than the real code.
        type(login, R.id.et_code, captcha + "9");
        // Counted before the click because the refused code is followed by a new image, which
        // captcha() then waits for.
        images = captchaImages();
        click(login, R.id.btn_login);
        toast("验证码错误");
        assertFalse(LoginUtils.isLoggedIn());
        captcha = captcha(imei, images);

        type(login, R.id.et_code, captcha);
        click(login, R.id.btn_login);
        waitFinishing(login);

        assertEquals(user.uid, CyrebexApplication.getInstance().getUid());
        // A successful login must reset the user's error counter in State to zero.
        assertEquals(0, user.login_error_times);
    }

    @Test
    public void resetLoginPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        State.User user = freshUser("oldpass1");
        Activity entry = openLoginOrRegister(openTabs());
        type(entry, R.id.et_phone, user.mobile);
        click(entry, R.id.btn_next);
        Activity login = AppDriver.next(3000);
        click(login, R.id.tv_forget);
        Activity phone = AppDriver.next(2000);
        assertTrue(phone instanceof PwdResetPhoneActivity);

        type(phone, R.id.et_phone, user.mobile);
        click(phone, R.id.btn_next);
        Activity verify = AppDriver.next(3000);
        assertTrue(verify instanceof VerifyInfoActivity);
        // Picks a six-digit code that differs from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(verify, R.id.et_code, "000000".equals(state.outbox(user.mobile)) ? "111111" : "000000");
        click(verify, R.id.btn_next);
        // Read straight after click's 100 ms idle, with no polling.
        assertEquals("验证码不匹配", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_code, state.outbox(user.mobile));
        click(verify, R.id.btn_next);
        Activity input = AppDriver.next(2000);
        assertTrue(input instanceof PwdResetInputNewActivity);
        pwd(input, "newpass2");
        click(input, R.id.btn_sure);
        // The new-password screen finishing marks success. The earlier login activity is still
        // open and is driven again below.
        waitFinishing(input);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());

        // back on the login screen: the old password fails, the new one logs in
        pwd(login, "oldpass1");
        click(login, R.id.btn_login);
        toast("用户名或密码错误");
        // The login screen must still be open after the old password is refused.
        assertFalse(login.isFinishing());
        pwd(login, "newpass2");
        click(login, R.id.btn_login);
        waitFinishing(login);
        assertEquals(user.uid, CyrebexApplication.getInstance().getUid());
    }

    @Test
    public void logoutClearsSessionAndReturnsToHomeTab() throws Exception {
        State.User user = freshUser("pass8901");
        // Logs in without the UI and records the login in State, so the tabs open as for a
        // signed-in user.
        logInAs(user);
        MainTabActivity tabs = openTabs();
        meTab(tabs);
        ((TopBar) tabs.findViewById(R.id.member_topbar)).getTopBarLeftView().performClick();
        Activity safety = AppDriver.next(2000);
        assertTrue(safety instanceof SafetyManageActivity);
        assertEquals(View.VISIBLE, safety.findViewById(R.id.btn_exit).getVisibility());

        click(safety, R.id.btn_exit);
        Dialog confirm = AppDriver.dialog();
        // The left button of the confirm dialog carries out the logout.
        confirm.findViewById(R.id.btn_left).performClick();
        AppDriver.idle(300);

        assertEquals("", CyrebexApplication.getInstance().getUid());
        assertFalse(LoginUtils.isLoggedIn());
        assertEquals("", PreferenceHelper.getString(PreferenceHelper.KEY_USER_ID));
        // Logout must switch the tab host back to index 0, the first tab.
        assertEquals(0, ((TabHost) tabs.findViewById(android.R.id.tabhost)).getCurrentTab());
        // getNextStartedActivity returns and removes the oldest start Robolectric recorded. Logout
        // must have started MainTabActivity.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), back.getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** From the launcher, past the splash (and the guide on a first run), to the main tabs. */
    private static MainTabActivity launchToTabs() throws Exception {
        // Waits up to 6 s for the screen after the splash. If the screen reached is not
        // MainTabActivity, the final cast throws and the test fails.
        AppDriver.launch();
        Activity next = AppDriver.next(6000);
        if (next instanceof GuideActivity) {
            next.findViewById(R.id.guide_skip_tv).performClick();
            next = AppDriver.next(3000);
        }
        return (MainTabActivity) next;
    }

    private static MainTabActivity openTabs() throws Exception {
        // Starts MainTabActivity directly, without the launcher, for tests that do not need to
        // cover splash or guide.
        return (MainTabActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
    }

    /** The "我" tab. */
    private static void meTab(MainTabActivity tabs) {
        ((TabHost) tabs.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        // Half a second lets the tab switch and its fragment settle before its views are used.
        AppDriver.idle(500);
    }

    /** The login/register button on the "我" tab. */
    private static Activity openLoginOrRegister(MainTabActivity tabs) throws Exception {
        meTab(tabs);
        tabs.findViewById(R.id.btn_login_register).performClick();
        Activity entry = AppDriver.next(2000);
        // When the screen reached is wrong, the message shows what it was.
        assertTrue(String.valueOf(entry), entry instanceof LoginOrRegisterActivity);
        return entry;
    }

    /** A 1396... mobile no user has and no SMS went to. */
    private String freshMobile() {
        // Walks 13960000000, 13960000001 and onward, and returns the first number that no user has
        // and no SMS went to. %07d pads i to seven digits, so i = 42 gives 13960000042. The loop
        // has no upper bound.
        for (int i = 0; ; i++) {
            String m = String.format("1396%07d", i);
            if (state.userByPhone(m, null) == null && state.outbox(m) == null) {
                return m;
            }
        }
    }

    private State.User freshUser(String password) {
        String mobile = freshMobile();
        // The user name is the mobile with a u in front, for example u13960000042.
        return state.addUser(mobile, "u" + mobile, password);
    }

    /** The session as the login screen leaves it. */
    private void logInAs(State.User user) {
        // Sets the three pieces of session state the tests check: application user id, stored
        // preference and the login notification. It then records the login for this device in
        // State.
        CyrebexApplication.getInstance().setUserId(user.uid);
        PreferenceHelper.putString2(PreferenceHelper.KEY_USER_ID, user.uid);
        LoginUtils.notifyLoginSuccess();
        state.login(user.uid, DeviceUtils.getDeviceId2(RuntimeEnvironment.getApplication()));
    }

    /**
     * setText runs the field's TextWatchers as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Password fields are PwdVisibleSwitchLayout widgets with id pvl_pwd; the text goes into their
     * inner EditText.
     */
    private static void pwd(Activity a, String text) {
        ((PwdVisibleSwitchLayout) a.findViewById(R.id.pvl_pwd)).getEditText().setText(text);
    }

    /**
     * Static, so they span tests run in this JVM. setUp's 1050 ms idle covers the gap between a
     * test's first tap and the previous test's last one.
     */
    private static int lastClickId;
    private static long lastClickTime;

    /** A click as a person makes it: a repeated tap on one button waits out the app's 1 s repeat window. */
    private static void click(Activity a, int id) {
        // Milliseconds still left of the 1050 ms window. For example, a tap at t = 1000 followed
        // by one at t = 1400 on the same id waits 650 ms.
        long wait = lastClickTime + 1050 - System.currentTimeMillis();
        // Only a repeat on the same id waits; a different button is tapped at once.
        if (id == lastClickId && wait > 0) {
            AppDriver.idle(wait);
        }
        a.findViewById(id).performClick();
        lastClickId = id;
        lastClickTime = System.currentTimeMillis();
        // A short idle lets the click's immediate work run before the caller looks at toasts or
        // screens.
        AppDriver.idle(100);
    }

    /** Waits for the reply that shows this toast. */
    private static void toast(String text) {
        // Up to 160 rounds of 50 ms, about 8 s of idling. If the text never appears, the assert
        // below reports the toast that was actually shown.
        for (int i = 0; i < 160 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.idle(50);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the reply that opens a dialog (ShadowDialog reset before the click). */
    private static Dialog dialog() {
        // Same polling bound as toast(), until AppDriver reports a dialog that is showing.
        for (int i = 0; i < 160 && (AppDriver.dialog() == null || !AppDriver.dialog().isShowing()); i++) {
            AppDriver.idle(50);
        }
        assertTrue("a dialog", AppDriver.dialog() != null && AppDriver.dialog().isShowing());
        return AppDriver.dialog();
    }

    /** Waits for the captcha image request; the code the stand-in drew for it. */
    /** The code of the captcha image drawn after the given number of image requests. */
    private String captcha(String imei, int imagesBefore) {
        // Waits until the image request count passes imagesBefore, then idles another 300 ms
        // before reading the code from State.
        for (int i = 0; i < 160 && captchaImages() <= imagesBefore; i++) {
            AppDriver.idle(50);
        }
        AppDriver.idle(300);
        assertNotNull("captcha image asked for", state.captcha(imei));
        return state.captcha(imei);
    }

    private int captchaImages() {
        // Counts log entries exactly equal to the captcha route. Unlike MeJobsTest.count, this
        // match is case-sensitive.
        return java.util.Collections.frequency(TestServer.get().requestLog(), "img/getverify");
    }

    private static void waitFinishing(Activity a) {
        // isFinishing turns true once the screen calls finish, which these tests take as the sign
        // of success.
        for (int i = 0; i < 160 && !a.isFinishing(); i++) {
            AppDriver.idle(50);
        }
        assertTrue(a + " finished", a.isFinishing());
    }
}
