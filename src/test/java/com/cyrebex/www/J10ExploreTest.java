package com.cyrebex.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.prefs.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {J10ExploreTest.FrameworkTabHost.class, J10ExploreTest.FrameworkTabSpec.class})
public class J10ExploreTest {
    @org.robolectric.annotation.Implements(android.widget.TabHost.class)
    public static class FrameworkTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    @org.robolectric.annotation.Implements(android.widget.TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }


    static MainTabActivity tabs() throws Exception {
        TestServer.get();
        Activity a = AppDriver.launch();
        Activity b = AppDriver.next(8000);
        if (!(b instanceof MainTabActivity)) {
            b.findViewById(R.id.guide_skip_tv).performClick();
            b = AppDriver.next(3000);
        }
        return (MainTabActivity) b;
    }

    static void login(String uid) {
        CyrebexApplication app = CyrebexApplication.getInstance();
        app.setUserId(uid);
        PreferenceHelper.putString2("user_id", uid);
        LoginUtils.notifyLoginSuccess();
    }

    public void newsDirect() throws Exception {
        TestServer.get();
        login("10001");
        Activity news = AppDriver.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.cyrebex.www.ui.activity.NewsCenterActivity.class));
        AppDriver.idle(2500);
        System.out.println("J10 toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("J10 log " + TestServer.get().requestLog());
        dump(news.getWindow().getDecorView(), "");
    }

    static android.content.Intent intent(Class<?> c) {
        return new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), c);
    }

    public void newsOps() throws Exception {
        TestServer.get();
        login("10001");
        CyrebexApplication.getInstance().setUnreadNewsCount(3);
        Activity news = AppDriver.start(intent(com.cyrebex.www.ui.activity.NewsCenterActivity.class));
        AppDriver.idle(2000);
        com.cyrebex.www.ui.view.CyreBexListView lv = news.findViewById(R.id.listview);
        ListView list = lv.getRefreshListView().getRefreshableView();
        System.out.println("J10 count " + list.getAdapter().getCount() + " list " + lv.getList().size());
        list.performItemClick(null, 1, 0);
        AppDriver.idle(1500);
        System.out.println("J10 after click unread " + CyrebexApplication.getInstance().getUnreadNewsCount() + " log " + TestServer.get().requestLog());
        Activity web = AppDriver.next(2000);
        System.out.println("J10 web " + web);
        if (web != null) {
            android.webkit.WebView wv = web.findViewById(R.id.webview);
            System.out.println("J10 web url " + shadowOf(wv).getLastLoadedUrl());
        }
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        AppDriver.idle(300);
        Dialog d = AppDriver.dialog();
        System.out.println("J10 dialog " + d);
        d.findViewById(R.id.msg_btn_delete).performClick();
        AppDriver.idle(1500);
        System.out.println("J10 after delete " + lv.getList().size() + " toast " + ShadowToast.getTextOfLatestToast() + " unread " + CyrebexApplication.getInstance().getUnreadNewsCount());
    }

    public void agent() throws Exception {
        TestServer.get();
        login("10001");
        Activity a = AppDriver.start(intent(com.cyrebex.www.ui.activity.AgentActivity.class));
        AppDriver.idle(2000);
        System.out.println("J10 toast " + ShadowToast.getTextOfLatestToast());
        dump(a.getWindow().getDecorView(), "");
        a.findViewById(R.id.tv_change_amount).performClick();
        AppDriver.idle(300);
        Dialog d = AppDriver.dialog();
        System.out.println("J10 dialog " + d);
        if (d != null) dump(d.getWindow().getDecorView(), "D ");
        a.findViewById(R.id.btn_share).performClick();
        AppDriver.idle(300);
        a.findViewById(R.id.tv_frends_counts).performClick();
        Activity f = AppDriver.next(2000);
        System.out.println("J10 friends " + f);
        AppDriver.idle(1500);
        if (f != null) dump(f.getWindow().getDecorView(), "F ");
        a.findViewById(R.id.tv_amount_total).performClick();
        Activity r = AppDriver.next(2000);
        System.out.println("J10 rewards " + r);
        AppDriver.idle(1500);
        if (r != null) dump(r.getWindow().getDecorView(), "R ");
    }

    public void help() throws Exception {
        TestServer.get();
        login("10001");
        Activity s = AppDriver.start(intent(com.cyrebex.www.ui.activity.SafetyManageActivity.class));
        AppDriver.idle(1500);
        s.findViewById(R.id.rlt_more).performClick();
        Activity m = AppDriver.next(2000);
        System.out.println("J10 more " + m);
        m.findViewById(R.id.tv_help).performClick();
        Activity h = AppDriver.next(2000);
        h.findViewById(R.id.tv_safe).performClick();
        Activity q = AppDriver.next(2000);
        ListView lv = q.findViewById(R.id.lv_help);
        System.out.println("J10 q count " + lv.getAdapter().getCount());
        lv.performItemClick(null, 1, 0);
        Activity an = AppDriver.next(2000);
        dump(an.getWindow().getDecorView(), "A ");
        m.findViewById(R.id.tv_about).performClick();
        Activity ab = AppDriver.next(2000);
        dump(ab.getWindow().getDecorView(), "AB ");
        m.findViewById(R.id.llt_service).performClick();
        AppDriver.idle(300);
        Dialog d = AppDriver.dialog();
        dump(d.getWindow().getDecorView(), "D ");
    }

    @Test
    public void security() throws Exception {
        MainTabActivity tabs = tabs();
        tabs.setCurrentTab(3);
        AppDriver.idle(1000);
        com.cyrebex.www.ui.fragment.SecurityFragment sf = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            System.out.println("J10 frag " + f);
            if (f instanceof com.cyrebex.www.ui.fragment.SecurityFragment) sf = (com.cyrebex.www.ui.fragment.SecurityFragment) f;
        }
        android.webkit.WebView wv = sf.getView().findViewById(R.id.wv_security);
        System.out.println("J10 sec url " + shadowOf(wv).getLastLoadedUrl());
        Object bridge = shadowOf(wv).getJavascriptInterface("app");
        System.out.println("J10 bridge " + bridge);
        java.lang.reflect.Method m = bridge.getClass().getMethod("goPage", String.class);
        m.setAccessible(true);
        m.invoke(bridge, "{\"page\":\"invite\"}");
        AppDriver.idle(300);
        android.content.Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("J10 started (logged out) " + i);
        login("10001");
        m.invoke(bridge, "{\"page\":\"invite\"}");
        AppDriver.idle(300);
        Activity ag = AppDriver.next(2000);
        System.out.println("J10 started (logged in) " + ag);
        AppDriver.idle(1500);
        dump(ag.getWindow().getDecorView(), "AG ");
    }

    @Test
    public void web() throws Exception {
        TestServer.get();
        android.content.Intent in = intent(com.cyrebex.www.ui.activity.CommonWebActivity.class);
        in.putExtra("INTENT_KEY_WEB_URL", TestServer.get().baseUrl() + "static/page/activity.html?title=center");
        in.putExtra("INTENT_KEY_WEB_TITLE", "活动");
        Activity w = AppDriver.start(in);
        android.webkit.WebView wv = w.findViewById(R.id.webview);
        System.out.println("J10 web url " + shadowOf(wv).getLastLoadedUrl());
        Object bridge = shadowOf(wv).getJavascriptInterface("app");
        for (java.lang.reflect.Method mm : bridge.getClass().getMethods()) System.out.println("J10 m " + mm);
        java.lang.reflect.Method st = bridge.getClass().getMethod("setTitle", String.class);
        st.setAccessible(true);
        st.invoke(bridge, "新标题");
        AppDriver.idle(200);
        dump(w.getWindow().getDecorView(), "W ");
        java.lang.reflect.Method lg = bridge.getClass().getMethod("login");
        lg.setAccessible(true);
        lg.invoke(bridge);
        AppDriver.idle(200);
        Activity l = AppDriver.next(1000);
        System.out.println("J10 login screen " + l);
        java.lang.reflect.Method gp = bridge.getClass().getMethod("goPage", String.class);
        gp.setAccessible(true);
        gp.invoke(bridge, "{\"page\":\"product_new_list\"}");
        Activity n = AppDriver.next(1000);
        System.out.println("J10 product_new_list " + n);
        java.lang.reflect.Method cl = bridge.getClass().getMethod("close");
        cl.setAccessible(true);
        cl.invoke(bridge);
        System.out.println("J10 finishing " + w.isFinishing());
    }

    @Test
    public void messages() throws Exception {
        MainTabActivity tabs = tabs();
        login("10001");
        AppDriver.idle(300);
        tabs.setCurrentTab(2);
        AppDriver.idle(2500);
        System.out.println("J10 unread " + CyrebexApplication.getInstance().getUnreadNewsCount());
        System.out.println("J10 log " + TestServer.get().requestLog());
        View right = tabs.findViewById(R.id.topbar_right_relative);
        System.out.println("J10 right " + right + " shown " + (right == null ? "" : right.isShown()));
        dump(tabs.getWindow().getDecorView(), "");
        right.performClick();
        Activity news = AppDriver.next(3000);
        System.out.println("J10 news " + news);
        AppDriver.idle(2500);
        System.out.println("J10 toast " + ShadowToast.getTextOfLatestToast());
        dump(news.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        String s = ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? safeName(v) : "") + " vis=" + v.getVisibility();
        if (v instanceof TextView) s += " text=" + ((TextView) v).getText();
        System.out.println("J10 " + s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    static String safeName(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); }
    }
}
