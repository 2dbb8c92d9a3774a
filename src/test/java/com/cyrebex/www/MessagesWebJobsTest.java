/*
 * Robolectric tests that drive the app from its launcher through messages, the invite and rewards
 * screens, help, the security tab and web pages, checking each screen against the test server's
 * state. Every test starts logged out (loggedOut runs before and after each), reaches the main
 * tabs through tabs(), and logs in by writing the session directly with logIn() rather than
 * through the login form. Web pages are exercised by calling the page's bridge object with
 * reflection in callBridge. Navigation is read back through AppDriver.next and Robolectric's queue
 * of started intents, which drainStarted empties before each routing check.
 */
package com.cyrebex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.MyNewsListBean;
import com.cyrebex.www.constants.AppConfig;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.AgentActivity;
import com.cyrebex.www.ui.activity.AgentFriendsActivity;
import com.cyrebex.www.ui.activity.AgentRewardsActivity;
import com.cyrebex.www.ui.activity.CommonWebActivity;
import com.cyrebex.www.ui.activity.HelpAnswerActivity;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.NewsCenterActivity;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.LoginUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import standin.StandInServer;
import standin.State;

/**
 * Messages, invite friends and share, help and about, the security tab and web pages,
 * run from the launcher against the server stand-in. Seed user 10001: reads one unread message and
 * deletes one (adds an unread one first), adds one undrawn invite reward and moves the rewards to
 * the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesWebJobsTest {

    /**
     * Seed user whose messages and invite rewards these tests read and change on the shared
     * server.
     */
    private static final String UID = "10001";

    /**
     * Shared server whose State the tests seed before opening screens and read back after each
     * action.
     */
    private StandInServer server;
    private Application app;

    /**
     * Clears the saved user id and the application's uid, so a test sees the logged-out app until
     * it calls logIn().
     */
    @Before
    public void loggedOut() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.init(app);
        PreferenceHelper.remove2(PreferenceHelper.KEY_USER_ID);
        CyrebexApplication.getInstance().setUid("");
        // taps of an earlier test are more than a second old, as for a person (NetworkUtils.isFastClick)
        AppDriver.idle(1050);
    }

    /**
     * Runs the same reset after each test, so the next test starts logged out with taps more than
     * a second apart.
     */
    @After
    public void logOut() {
        loggedOut();
    }

    @Test
    public void messageListReadLowersUnreadAndDeleteRemoves() throws Exception {
        State st = server.getState();
        JsonObject message = new JsonObject();
        message.addProperty("l_id", st.nextId());
        message.addProperty("uid", UID);
        message.addProperty("c_id", "1");
        message.addProperty("title", "到账提醒");
        message.addProperty("content", "您的充值已到账。");
        message.addProperty("addtime", State.now());
        message.addProperty("state", "0");
        st.add("messages", message);

        MainTabActivity tabs = tabs();
        logIn();
        Fragment mine = tab(tabs, MainTabActivity.TAB_MINE);
        // The app's unread count must equal the messages with state "0" that the server holds for
        // this user.
        int unread = CyrebexApplication.getInstance().getUnreadNewsCount();
        assertEquals(unreadOnServer(), unread);

        mine.getView().findViewById(R.id.topbar_right_relative).performClick();
        NewsCenterActivity news = (NewsCenterActivity) AppDriver.next(3000);
        AppDriver.idle(1500);
        CyreBexListView listView = news.findViewById(R.id.listview);
        List<MyNewsListBean> shown = listView.getList();
        // The first page of the news centre shows at most ten messages, so with 14 on the server
        // 10 are shown and with 3 all 3 are.
        assertEquals(Math.min(10, server.getState().itemsFor("messages", UID).size()), shown.size());
        ListView list = listView.getRefreshListView().getRefreshableView();

        int first = firstUnread(shown);
        String readId = shown.get(first).getL_id();
        // List view positions run one ahead of the bean list's indices, so the bean at index first
        // is tapped at first + 1.
        list.performItemClick(null, first + 1, 0);
        AppDriver.idle(1000);
        assertEquals(unread - 1, CyrebexApplication.getInstance().getUnreadNewsCount());
        // Reading the message marks it "1" on the server, which is what lowered the app's count by
        // one above.
        assertEquals("1", State.str(server.getState().find("messages", "l_id", readId), "state"));
        Activity page = AppDriver.next(2000);
        // The opened page loads the message by its id, passed as the last query parameter.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("l_id=" + readId));

        int count = shown.size();
        String deleteId = shown.get(count - 1).getL_id();
        // By the same one-ahead shift, position count is the last shown message.
        list.getOnItemLongClickListener().onItemLongClick(list, null, count, 0);
        AppDriver.dialog().findViewById(R.id.msg_btn_delete).performClick();
        AppDriver.idle(1000);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(count - 1, listView.getList().size());
        assertNull(server.getState().find("messages", "l_id", deleteId));
    }

    @Test
    public void invitePageOpensInviteScreenAndRewardGoesToBalance() throws Exception {
        State st = server.getState();
        JsonObject reward = new JsonObject();
        reward.addProperty("id", st.nextId());
        reward.addProperty("uid", UID);
        reward.addProperty("fid", "20014");
        reward.addProperty("friend_name", "13500004444");
        reward.addProperty("catid", "2");
        reward.addProperty("cat_name", "好友投资奖励");
        reward.addProperty("money", "6.00");
        reward.addProperty("createtime", State.now());
        reward.addProperty("drawn", "0");
        st.add("invite_rewards", reward);

        MainTabActivity tabs = tabs();
        logIn();
        Fragment mine = tab(tabs, MainTabActivity.TAB_MINE);
        mine.getView().findViewById(R.id.llt_mine_activity_content).performClick();
        CommonWebActivity web = (CommonWebActivity) AppDriver.next(2000);
        WebView webView = web.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("a=invitePage"));

        callBridge(webView, "goPage", "{\"page\":\"invite\"}");
        AgentActivity agent = (AgentActivity) AppDriver.next(2000);
        AppDriver.idle(1500);
        // Keeps only digits and the point of the shown amount, so text such as "¥6.00" becomes
        // "6.00".
        String current = text(agent, R.id.tv_amount_current).replaceAll("[^0-9.]", "");
        double before = st.userById(UID).balance;
        agent.findViewById(R.id.tv_change_amount).performClick();
        AppDriver.dialog().findViewById(R.id.btn_left).performClick();
        AppDriver.idle(1000);
        assertEquals("转入成功", ShadowToast.getTextOfLatestToast());
        // The shown undrawn total includes at least the 6.00 reward seeded above.
        assertTrue(Double.parseDouble(current) >= 6.0);
        // The server balance rises by exactly the amount that was shown, and the shown amount then
        // drops to 0.00.
        assertEquals(before + Double.parseDouble(current), st.userById(UID).balance, 0.001);
        assertTrue(text(agent, R.id.tv_amount_current).contains("0.00"));

        agent.findViewById(R.id.tv_frends_counts).performClick();
        Activity friends = AppDriver.next(2000);
        AppDriver.idle(1000);
        int friendRows = ((CyreBexListView) friends.findViewById(R.id.listview)).getList().size();
        assertTrue(friendRows > 0);
        // The friends count on the invite screen must match the rows the friends list loaded.
        assertEquals("累计邀请好友：" + friendRows + " 人", text(agent, R.id.tv_frends_counts));
        agent.findViewById(R.id.tv_amount_total).performClick();
        Activity rewards = AppDriver.next(2000);
        AppDriver.idle(1000);
        assertTrue(rewards instanceof AgentRewardsActivity && friends instanceof AgentFriendsActivity);
        assertFalse(((CyreBexListView) rewards.findViewById(R.id.listview)).getList().isEmpty());

        agent.findViewById(R.id.btn_share).performClick();
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.wechat).performClick();
        // The WeChat share fails under the test runner, and the failure both toasts and dismisses
        // the share popup.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void helpOpensAnswerAndServiceDials() throws Exception {
        MainTabActivity tabs = tabs();
        logIn();
        Fragment mine = tab(tabs, MainTabActivity.TAB_MINE);
        mine.getView().findViewById(R.id.topbar_left_relative).performClick();
        Activity safety = AppDriver.next(2000);
        safety.findViewById(R.id.rlt_more).performClick();
        Activity more = AppDriver.next(2000);
        more.findViewById(R.id.tv_help).performClick();
        Activity help = AppDriver.next(2000);
        help.findViewById(R.id.tv_guide).performClick();
        Activity questions = AppDriver.next(2000);
        ListView list = questions.findViewById(R.id.lv_help);
        // The question list shows one row for each string in the question_guide array.
        assertEquals(app.getResources().getStringArray(R.array.question_guide).length, list.getAdapter().getCount());
        // Tapping position 1 must open the answer text answer_guide2.
        list.performItemClick(null, 1, 1);
        HelpAnswerActivity answer = (HelpAnswerActivity) AppDriver.next(2000);
        assertEquals(app.getString(R.string.answer_guide2), text(answer, R.id.tv_answer));

        more.findViewById(R.id.llt_service).performClick();
        AppDriver.dialog().findViewById(R.id.btn_right).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service number with dashes removed, so a number written
        // 12-34 is dialled as tel:1234.
        assertEquals("tel:" + app.getString(R.string.service_phone).replace("-", ""), dial.getDataString());
    }

    @Test
    public void securityTabLoadsSafetyPageAndRoutesAskLoginFirst() throws Exception {
        MainTabActivity tabs = tabs();
        Fragment security = tab(tabs, MainTabActivity.TAB_SECURITY);
        WebView webView = security.getView().findViewById(R.id.wv_security);
        // The security tab loads the safety page before any login, and that page is served by the
        // test server.
        assertEquals(AppConfig.SAFETY_PAGE_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(AppConfig.SAFETY_PAGE_URL.startsWith(server.baseUrl()));

        drainStarted();
        callBridge(webView, "goPage", "{\"page\":\"invite\"}");
        // Logged out, the bridge's invite route opens the login screen instead of the invite
        // screen.
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        logIn();
        callBridge(webView, "goPage", "{\"page\":\"invite\"}");
        assertEquals(AgentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        callBridge(webView, "goPage", "{\"page\":\"product_new_list\"}");
        AppDriver.idle(300);
        // product_new_list switches the main tabs to the invest tab; the idle above lets the
        // posted switch run.
        assertEquals(MainTabActivity.TAB_INVEST, ((TabHost) tabs.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void webPageBridgeSetsTitleLogsInWithReloadAndCloses() throws Exception {
        Intent intent = new Intent(app, CommonWebActivity.class)
                .putExtra(CommonWebActivity.WEB_URL_KEY, server.url("static/page/activity.html?title=center"));
        CommonWebActivity web = (CommonWebActivity) AppDriver.start(intent);
        WebView webView = web.findViewById(R.id.webview);

        callBridge(webView, "setTitle", "活动中心");
        AppDriver.idle(100);
        assertEquals("活动中心", text(web, R.id.topbar_center_text));

        drainStarted();
        callBridge(webView, "login");
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        logIn();
        // Logging in makes the open page reload with the uid appended; the URL already has a
        // query, so it is added with &, giving ...activity.html?title=center&uid=10001.
        assertEquals(server.url("static/page/activity.html?title=center") + "&uid=" + UID, shadowOf(webView).getLastLoadedUrl());

        callBridge(webView, "close");
        // The bridge's close finishes the hosting activity.
        assertTrue(web.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** From the launcher to the main tabs (through the guide on a first run). */
    private MainTabActivity tabs() throws Exception {
        // Waits up to 8 s because the launcher screen holds before moving on; a first run shows
        // the guide, which is skipped by its skip button.
        AppDriver.launch();
        Activity next = AppDriver.next(8000);
        if (!(next instanceof MainTabActivity)) {
            next.findViewById(R.id.guide_skip_tv).performClick();
            next = AppDriver.next(3000);
        }
        return (MainTabActivity) next;
    }

    /** The session the login screen sets up (LoginByNameActivity.onLoginSuccess). */
    private void logIn() {
        // Sets the uid in the application and the preferences, then notifies listeners; the web
        // test relies on this notice to reload an open page with the uid.
        CyrebexApplication.getInstance().setUserId(UID);
        PreferenceHelper.putString2("user_id", UID);
        LoginUtils.notifyLoginSuccess();
    }

    /**
     * Selects the tab, lets its fragment load, then finds it by tag; the index picks from tags, so
     * it must be 0 to 3 and the tab constants must follow this order.
     */
    private Fragment tab(MainTabActivity tabs, int index) {
        tabs.setCurrentTab(index);
        AppDriver.idle(2000);
        String[] tags = {"首页", "投资", "我", "安全"};
        Fragment fragment = tabs.getSupportFragmentManager().findFragmentByTag(tags[index]);
        assertNotNull(fragment);
        return fragment;
    }

    /** Calls the page's bridge object ("app") the way the page's JavaScript does. */
    private static void callBridge(WebView webView, String name, String... args) throws Exception {
        // The bridge is registered under the name "app"; every argument is passed as a String, so
        // the method is looked up with that many String parameters, and a call with no arguments
        // finds the no-argument method.
        Object bridge = shadowOf(webView).getJavascriptInterface("app");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
    }

    /**
     * Each call removes one intent from Robolectric's queue of started activities, so the loop
     * ends with it empty and the next read returns only what the following step starts.
     */
    private void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop the screens started before
        }
    }

    /**
     * Counts this user's server messages still at state "0", the value the app's unread count must
     * match.
     */
    private int unreadOnServer() {
        int n = 0;
        for (JsonObject m : server.getState().itemsFor("messages", UID)) {
            if ("0".equals(State.str(m, "state"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the index of the first shown message with state "0", and fails the test if none of
     * the shown messages is unread.
     */
    private static int firstUnread(List<MyNewsListBean> shown) {
        for (int i = 0; i < shown.size(); i++) {
            if ("0".equals(shown.get(i).getState())) {
                return i;
            }
        }
        throw new AssertionError("no unread message shown");
    }

    /**
     * Reads a TextView's current text; the id must name a TextView on that activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
