/*
 * Covers app start-up and the main screens under Robolectric: the splash's version check and
 * activation report, the update dialog and APK download, the first-run guide, the four tabs with
 * their overlay and badge, and the home feed's links. freshDevice resets every test to a
 * logged-out device that has never opened the app. AppDriver drives the screens, and small polling
 * helpers wait by pumping the main looper. Expected values come from the StandInServer's state or
 * from live server responses. Tests that edit the version record put it back in finally blocks, so
 * later tests see the original.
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
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.CommonWebActivity;
import com.cyrebex.www.ui.activity.GuideActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.dialog.StudyGuideDialog;
import com.cyrebex.www.ui.fragment.HomeFragment1;
import com.cyrebex.www.ui.fragment.InvestFragment;
import com.cyrebex.www.ui.fragment.MineFragment;
import com.cyrebex.www.ui.fragment.SecurityFragment;
import com.cyrebex.www.ui.fragment.UnderStandFragment;
import com.cyrebex.www.ui.view.BannerGallery;
import com.cyrebex.www.ui.view.ServiceStopDialog;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.LoginUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import standin.StandInServer;
import standin.State;

/**
 * Launch and update, first-run guide, main tabs, home feed, run from the launcher against
 * the server stand-in. Reads seed user 10003 (unread badge) and the home feed; changes only the
 * stand-in's version record, and puts it back.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHomeJobsTest {

    /**
     * Set in freshDevice before each test.
     */
    private StandInServer server;
    private Application app;

    /** A device that has not run the app yet, logged out (state of earlier tests is cleared). */
    @Before
    public void freshDevice() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // The helper is initialised before the keys are removed.
        PreferenceHelper.init(app);
        // Without a first-open code the guide shows; without "study_register" the study overlay
        // shows again.
        PreferenceHelper.remove2(PreferenceHelper.KEY_FIRST_OPEN_CODE);
        PreferenceHelper.remove2("study_register");
        PreferenceHelper.remove2(PreferenceHelper.KEY_USER_ID);
        CyrebexApplication.getInstance().setUid("");
    }

    @After
    public void logOut() {
        // Clears the session after each test so a login does not carry over into the next.
        PreferenceHelper.remove2(PreferenceHelper.KEY_USER_ID);
        CyrebexApplication.getInstance().setUid("");
    }

    // ------------------------------------------------------------------ jobs

    /** The splash checks the version (request 1), reports the activation (request 95) and moves on. */
    @Test
    public void launchChecksVersionReportsActivationAndMovesOn() throws Exception {
        // Records baselines, so that only the requests and reports made by this launch are
        // counted.
        int requests = server.requestLog().size();
        int reports = server.getState().array("activation_log").size();

        Activity start = AppDriver.launch();
        Activity next = AppDriver.next(6000);

        List<String> sent = server.requestLog().subList(requests, server.requestLog().size());
        assertTrue(sent.toString(), sent.contains("index/getversion"));
        // The launch must add exactly one activation record, with event "active" and a non-empty
        // device id.
        assertEquals(reports + 1, server.getState().array("activation_log").size());
        JsonObject report = last(server.getState().array("activation_log"));
        assertEquals("active", State.str(report, "event_name"));
        assertFalse(State.str(report, "deviceid").isEmpty());
        assertNotNull("no screen after the splash", next);
        // The splash finishes itself after moving on.
        assertTrue(start.isFinishing());
    }

    /** A newer version on the server: "升级" downloads downloadUrl and asks to install it. */
    @Test
    public void newerServerVersionDownloadsTheUpdateAndAsksToInstall() throws Exception {
        // version is the live record the server answers from. A deep copy is saved so the record
        // can be restored afterwards.
        JsonObject version = server.getState().object("version");
        JsonObject saved = version.deepCopy();
        // Advertises the installed version code plus one: an installed code of 5 gives "6", stored
        // as a string.
        String newer = String.valueOf(DeviceUtils.getVersionCode(app) + 1);
        version.addProperty("versionCode", newer);
        version.addProperty("versionName", "2.0.0");
        try {
            Activity start = AppDriver.launch();
            Dialog update = waitDialog(3000);
            assertEquals("升级提示", text(update, R.id.tv_title));
            assertTrue(text(update, R.id.tv_content).contains("2.0.0"));

            // The left button starts the download.
            update.findViewById(R.id.btn_left).performClick();
            Intent install = waitStarted(8000);

            assertNotNull("no install screen", install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The install intent points at the downloaded file. Its version.txt entry carrying the
            // new code shows that the file came from the server's downloadUrl.
            File apk = new File(install.getData().getPath());
            ZipFile zip = new ZipFile(apk);
            try {
                String info = new String(readAll(zip.getInputStream(zip.getEntry("version.txt"))), "UTF-8");
                assertTrue(info, info.contains("versionCode=" + newer));
            } finally {
                zip.close();
            }
            assertTrue(start.isFinishing());
        } finally {
            // Restores the record in place even if the test failed.
            restore(version, saved);
        }
    }

    /** The first run shows the guide; skip on page 3 opens the tabs; a second run skips it. */
    @Test
    public void firstRunShowsGuideOnceThenStraightToTabs() throws Exception {
        AppDriver.launch();
        Activity guide = AppDriver.next(6000);
        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        View skip = guide.findViewById(R.id.guide_skip_tv);
        // The skip button is hidden on the first pages.
        assertFalse(skip.isShown());

        ((ViewPager) guide.findViewById(R.id.guide_viewpage)).setCurrentItem(2);
        AppDriver.idle(200);
        assertTrue(skip.isShown());
        skip.performClick();
        Activity tabs = AppDriver.next(3000);

        assertTrue(String.valueOf(tabs), tabs instanceof MainTabActivity);
        assertTrue(guide.isFinishing());
        // The stored first-open code equals the installed version code; this is what lets the
        // second launch skip the guide.
        assertEquals(DeviceUtils.getVersionCode(app), PreferenceHelper.getInt(PreferenceHelper.KEY_FIRST_OPEN_CODE));

        AppDriver.launch();
        Activity second = AppDriver.next(6000);
        assertTrue(String.valueOf(second), second instanceof MainTabActivity);
    }

    /** The four tabs, the study overlay once, the unread badge, back twice to exit. */
    @Test
    public void mainTabsSwitchShowOverlayOnceBadgeUnreadAndExitOnSecondBack() throws Exception {
        logIn("10003");
        MainTabActivity tabs = (MainTabActivity) AppDriver.start(new Intent(app, MainTabActivity.class));
        // Focus is given to the window by hand, then 2.5 s of looper time passes before the
        // overlay is counted.
        tabs.onWindowFocusChanged(true);
        AppDriver.idle(2500);

        assertEquals(1, shown(StudyGuideDialog.class));
        // Counts the user's messages whose state is "0" as unread.
        int unread = 0;
        for (JsonObject m : server.getState().itemsFor("messages", "10003")) {
            unread += "0".equals(State.str(m, "state")) ? 1 : 0;
        }
        assertEquals(unread, CyrebexApplication.getInstance().getUnreadNewsCount());
        TabWidget widget = ((TabHost) tabs.findViewById(android.R.id.tabhost)).getTabWidget();
        ImageView memberIcon = (ImageView) widget.getChildAt(MainTabActivity.TAB_MINE).findViewById(R.id.imageview);
        // The Me tab's icon resource depends on unread: with 2 unread it must be the news
        // selector, with 0 the plain selector.
        assertEquals(unread > 0 ? R.drawable.tab_member_news_selector : R.drawable.tab_member_selector,
                shadowOf(memberIcon.getDrawable()).getCreatedFromResId());

        Class<?>[] kinds = {HomeFragment1.class, InvestFragment.class, MineFragment.class, SecurityFragment.class};
        String[] titles = {"首页", "投资", "我", "安全"};
        FragmentManager fm = tabs.getSupportFragmentManager();
        // The home tab is checked by container id. The loop below checks tabs 1 to 3 by their
        // title tags.
        assertTrue(fm.findFragmentById(R.id.realtabcontent) instanceof HomeFragment1);
        for (int i = 1; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) widget.getChildAt(i).findViewById(R.id.textview)).getText().toString());
            widget.getChildAt(i).performClick();
            AppDriver.idle(300);
            assertTrue(titles[i], kinds[i].isInstance(fm.findFragmentByTag(titles[i])));
            assertTrue(titles[i], fm.findFragmentByTag(titles[i]).isVisible());
        }

        // A second start of the tabs must not show the overlay again; the count of shown overlays
        // stays 1.
        MainTabActivity again = (MainTabActivity) AppDriver.start(new Intent(app, MainTabActivity.class));
        again.onWindowFocusChanged(true);
        AppDriver.idle(300);
        assertEquals("the overlay shows once", 1, shown(StudyGuideDialog.class));

        // The first back press shows the exit toast and keeps the screen open; the second one
        // finishes it.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出青禾", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    /** The home feed shows the server's banners, notices and hot product; its links open. */
    @Test
    public void homeFeedShowsServerBannersNoticesHotProductAndOpensLinks() throws Exception {
        // Reads the feed straight from the server endpoint, so the expectations match what the app
        // receives.
        JsonObject feed = JsonParser.parseString(server.call("c=index&a=indexF").text())
                .getAsJsonObject().getAsJsonObject("data");
        JsonObject banner = feed.getAsJsonArray("banner_list").get(0).getAsJsonObject();
        // Clearing the memory cache means a later cache hit shows this run loaded the banner
        // image.
        ImageLoader.getInstance().clearMemoryCache();

        Activity tabs = AppDriver.start(new Intent(app, MainTabActivity.class));
        AppDriver.idle(2500);

        BannerGallery gallery = tabs.findViewById(R.id.home_gallery);
        // The indicator row has one dot per banner.
        assertEquals(feed.getAsJsonArray("banner_list").size(), ((LinearLayout) tabs.findViewById(R.id.ovalLayout)).getChildCount());
        assertTrue("banner image not loaded", cached(State.str(banner, "img")));
        List<String> notices = texts((ViewGroup) tabs.findViewById(R.id.home_notice_tv));
        assertFalse(notices.isEmpty());
        // Each notice shown must appear somewhere in the orderInfo JSON.
        for (String notice : notices) {
            assertTrue(notice, feed.getAsJsonArray("orderInfo").toString().contains(notice));
        }
        assertEquals(State.str(feed.getAsJsonObject("prodHot"), "title"), text(tabs, R.id.tv_hot_name));

        // Clicking the selected banner must open its h5_url.
        gallery.performItemClick(gallery.getSelectedView(), gallery.getSelectedItemPosition(), gallery.getSelectedItemId());
        assertWebPage(State.str(banner, "h5_url"));
        tabs.findViewById(R.id.iv_rank).performClick();
        assertWebPage(State.str(feed, "topsUrl"));
        // The first child of the indicator holds the pager's tab views; tapping tab 2 moves the
        // pager to item 2.
        ViewGroup pagerTabs = (ViewGroup) ((ViewGroup) tabs.findViewById(R.id.tab_indicator)).getChildAt(0);
        pagerTabs.getChildAt(2).performClick();
        AppDriver.idle(300);
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.vp_home)).getCurrentItem());
        UnderStandFragment about = null;
        FragmentManager home = ((MainTabActivity) tabs).getSupportFragmentManager().findFragmentByTag("首页").getChildFragmentManager();
        // Looks among the home fragment's child fragments for an UnderStandFragment, keeping the
        // last one found.
        for (android.support.v4.app.Fragment f : home.getFragments()) {
            about = f instanceof UnderStandFragment ? (UnderStandFragment) f : about;
        }
        about.getView().findViewById(R.id.tv_unstander).performClick();
        assertWebPage(State.str(feed.getAsJsonObject("about"), "url"));
    }

    // ------------------------------------------------------------------ branches the jobs rest on

    /** Update dialog: optional "取消" goes on, forced "退出" ends the app, a failed download says so. */
    @Test
    public void updateDialogCancelGoesOnForcedExitEndsFailedDownloadReported() throws Exception {
        JsonObject version = server.getState().object("version");
        JsonObject saved = version.deepCopy();
        // Only the code is raised, so the update offered is optional.
        version.addProperty("versionCode", String.valueOf(DeviceUtils.getVersionCode(app) + 1));
        try {
            AppDriver.launch();
            Dialog optional = waitDialog(3000);
            assertEquals("取消", text(optional, R.id.btn_right));
            optional.findViewById(R.id.btn_right).performClick();
            // Cancelling an optional update still leads to a next screen.
            assertNotNull("optional update stopped the app", AppDriver.next(1500));

            // Turns the same update into a forced one.
            version.addProperty("isForceUpdate", "1");
            Activity start = AppDriver.launch();
            Dialog forced = waitDialog(3000);
            assertEquals("退出", text(forced, R.id.btn_right));
            forced.findViewById(R.id.btn_right).performClick();
            assertTrue(start.isFinishing());
            // Exiting a forced update finishes the splash, and no next screen opens.
            assertNull(AppDriver.next(4000));

            // Points the download at a file the server does not have.
            version.addProperty("downloadUrl", server.url("static/missing.apk"));
            AppDriver.launch();
            waitDialog(3000).findViewById(R.id.btn_left).performClick();
            AppDriver.idle(2000);
            assertEquals("下载失败", text(AppDriver.dialog(), R.id.tv_download_guide));
            // A failed download starts no install screen.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            restore(version, saved);
        }
    }

    /** Start gates: no network -> dialog, "重试" checks again; the server's stop flag stops the app. */
    @Test
    public void startWithoutNetworkRetriesAndStopFlagStopsTheApp() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network so it can be put back before retrying.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver.launch();
        Dialog offline = waitDialog(1000);
        assertEquals("您的网络出现异常，是否进行网络设置", text(offline, R.id.tv_content));
        // The baseline is taken while offline, so the version request counted below comes from the
        // retry.
        int requests = server.requestLog().size();
        // Restores the network before tapping "重试", so the check that follows passes.
        shadowOf(cm).setActiveNetworkInfo(network);
        offline.findViewById(R.id.btn_right).performClick();
        assertNotNull(AppDriver.next(6000));
        assertTrue(server.requestLog().subList(requests, server.requestLog().size()).contains("index/getversion"));

        JsonObject version = server.getState().object("version");
        // This flag makes the app stop; the finally block sets it back to "0".
        version.addProperty("is_show_poster", "1");
        try {
            Activity start = AppDriver.launch();
            // No next screen may open while the stop dialog is shown.
            assertNull(AppDriver.next(4500));
            Dialog stop = AppDriver.dialog();
            assertTrue(String.valueOf(stop), stop instanceof ServiceStopDialog && stop.isShowing());
            stop.findViewById(R.id.tv_service_stop).performClick();
            assertTrue(start.isFinishing());
        } finally {
            version.addProperty("is_show_poster", "0");
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Sets the session the way LoginByNameActivity does after a login. */
    private static void logIn(String uid) {
        CyrebexApplication.getInstance().setUserId(uid);
        PreferenceHelper.putString2(PreferenceHelper.KEY_USER_ID, uid);
        LoginUtils.notifyLoginSuccess();
    }

    private static Dialog waitDialog(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Polls every 50 ms for a showing dialog. After the timeout it can return a dialog that is
        // not showing, and it only fails on null.
        Dialog dialog = AppDriver.dialog();
        while ((dialog == null || !dialog.isShowing()) && System.currentTimeMillis() < end) {
            AppDriver.idle(50);
            dialog = AppDriver.dialog();
        }
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    private Intent waitStarted(long ms) {
        long end = System.currentTimeMillis() + ms;
        Intent started = null;
        // Returns null if nothing starts in time. getNextStartedActivity removes what it returns,
        // so each intent is seen once.
        while (started == null && System.currentTimeMillis() < end) {
            AppDriver.idle(50);
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    private void assertWebPage(String url) {
        // Takes the next started intent and checks that it opens CommonWebActivity with the
        // expected url extra.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page opened for " + url, started);
        assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("INTENT_KEY_WEB_URL"));
    }

    private static int shown(Class<?> kind) {
        int n = 0;
        // Counts every dialog of the given kind shown so far, including dialogs already dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += kind.isInstance(d) ? 1 : 0;
        }
        return n;
    }

    private static boolean cached(String url) {
        for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
            // Matches any cache key beginning with the url and an underscore, so any cached size
            // of the image counts.
            if (key.startsWith(url + "_")) {
                return true;
            }
        }
        return false;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only direct TextView children are read; other views are skipped.
            if (group.getChildAt(i) instanceof TextView) {
                out.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return out;
    }

    private static JsonObject last(com.google.gson.JsonArray array) {
        // Takes the array's last element, the most recent report.
        return array.get(array.size() - 1).getAsJsonObject();
    }

    private static void restore(JsonObject target, JsonObject saved) {
        // Keys are copied first so they can be removed while iterating. Clearing and refilling the
        // same object restores the record the server holds. Keys added during a test, such as
        // isForceUpdate or downloadUrl, are removed as well.
        for (String key : new ArrayList<String>(target.keySet())) {
            target.remove(key);
        }
        for (java.util.Map.Entry<String, JsonElement> e : saved.entrySet()) {
            target.add(e.getKey(), e.getValue());
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads in 4 KB chunks until read returns no bytes, then closes the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
