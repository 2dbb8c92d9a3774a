package com.cyrebex.www;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp", shadows = {MeJobsTest.RealTabHost.class, MeJobsTest.RealTabSpec.class})
public class MeJobsTest {
    /** Robolectric's TabHost shadow puts tab indicators into the TabHost; these let the real TabHost run. */
    @org.robolectric.annotation.Implements(TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    @org.robolectric.annotation.Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    static MainTabActivity tabs() throws Exception {
        TestServer.get();
        PreferenceHelper.putInt2(PreferenceHelper.KEY_FIRST_OPEN_CODE, Integer.MAX_VALUE);
        PreferenceHelper.putString2(PreferenceHelper.KEY_USER_ID, "10001");
        CyrebexApplication app = CyrebexApplication.getInstance();
        app.setUid("10001");
        app.setLoginToken("10001");
        AppDriver.launch();
        Activity next = AppDriver.next(6000);
        while (next != null && !(next instanceof MainTabActivity)) {
            next = AppDriver.next(3000);
        }
        return (MainTabActivity) next;
    }

    static Fragment me(MainTabActivity main) {
        main.setCurrentTab(2);
        AppDriver.idle(1500);
        return main.getSupportFragmentManager().findFragmentByTag("我");
    }

    static void box(Fragment me, int i) {
        ListView boxes = (ListView) me.getView().findViewById(R.id.lv_boxlist);
        boxes.performItemClick(boxes.getChildAt(i), i, 0);
    }

    static View row(Activity a, int listId, int position) {
        ListView list = ((com.cyrebex.www.ui.view.CyreBexListView) a.findViewById(listId)).getListView();
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    static Activity back(Activity from, Activity to) {
        org.robolectric.shadows.ShadowActivity s = shadowOf(from);
        System.out.println("RESULT " + from.isFinishing() + " code " + s.getResultCode());
        shadowOf(to).receiveResult(new android.content.Intent(from, from.getClass()), s.getResultCode(), s.getResultIntent());
        return to;
    }

    @Test
    public void explore() throws Exception {
        MainTabActivity main = tabs();
        Fragment me = me(main);
        box(me, 0);
        Activity detail = AppDriver.next(3000);
        AppDriver.idle(2000);
        dump(detail.getWindow().getDecorView(), "");
        // ticket use
        ListView list = ((com.cyrebex.www.ui.view.CyreBexListView) detail.findViewById(R.id.assets_detail_listview)).getListView();
        int n = list.getAdapter().getCount();
        System.out.println("ROWS " + n);
        for (int i = 0; i < n - 1; i++) {
            View r = row(detail, R.id.assets_detail_listview, i);
            System.out.println("ROW " + i + " " + r + " use " + (r == null ? null : r.findViewById(R.id.tv_ticket_use).getVisibility()));
            if (r != null && r.findViewById(R.id.tv_ticket_use).getVisibility() == View.VISIBLE) {
                r.findViewById(R.id.tv_ticket_use).performClick();
                Activity sel = AppDriver.next(3000);
                AppDriver.idle(2000);
                dump(sel.getWindow().getDecorView(), "");
                ListView tl = ((com.cyrebex.www.ui.view.CyreBexListView) sel.findViewById(R.id.listview)).getListView();
                tl.performItemClick(tl.getChildAt(1), 1, 0);
                sel.findViewById(R.id.topbar_right_relative).performClick();
                AppDriver.idle(2000);
                System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
                back(sel, detail);
                AppDriver.idle(3000);
                dump(detail.getWindow().getDecorView(), "");
                break;
            }
        }
        // transfer
        for (int i = 0; i < n - 1; i++) {
            View r = row(detail, R.id.assets_detail_listview, i);
            TextView tr = (TextView) r.findViewById(R.id.tv_translate);
            if ("转让".equals(tr.getText().toString())) {
                System.out.println("TRANSFER row " + i);
                tr.performClick();
                Activity t = AppDriver.next(3000);
                AppDriver.idle(1000);
                dump(t.getWindow().getDecorView(), "");
                t.findViewById(R.id.tv_sum).performClick();
                AppDriver.idle(200);
                dump(t.getWindow().getDecorView(), "");
                t.findViewById(R.id.btn_next).performClick();
                Activity pwd = AppDriver.next(3000);
                System.out.println("PWD " + pwd + " toast " + ShadowToast.getTextOfLatestToast() + " dialog " + AppDriver.dialog());
                if (pwd == null) break;
                ((TextView) pwd.findViewById(R.id.et_pwd)).setText("123456");
                pwd.findViewById(R.id.btn_next).performClick();
                AppDriver.idle(2000);
                System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
                back(pwd, t);
                back(t, detail);
                AppDriver.idle(3000);
                dump(detail.getWindow().getDecorView(), "");
                r = row(detail, R.id.assets_detail_listview, i);
                ((TextView) r.findViewById(R.id.tv_translate)).performClick();
                AppDriver.idle(3000);
                System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
                dump(detail.getWindow().getDecorView(), "");
                break;
            }
        }
        // tickets
        box(me, 2);
        Activity tk = AppDriver.next(3000);
        AppDriver.idle(1500);
        ((android.support.v4.view.ViewPager) tk.findViewById(R.id.vp_raise_rates)).setCurrentItem(1);
        AppDriver.idle(2000);
        dump(tk.getWindow().getDecorView(), "");
        tk.findViewById(R.id.topbar_right_relative).performClick();
        AppDriver.idle(500);
        Dialog d = AppDriver.dialog();
        System.out.println("DIALOG " + d);
        if (d != null) dump(d.getWindow().getDecorView(), "");
        // red packets
        box(me, 3);
        Activity rp = AppDriver.next(3000);
        AppDriver.idle(1500);
        ((TextView) rp.findViewById(R.id.et_pwd)).setText("HB2016");
        rp.findViewById(R.id.open_btn).performClick();
        AppDriver.idle(3000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " dialog " + AppDriver.dialog());
        dump(rp.getWindow().getDecorView(), "");
        ((TextView) rp.findViewById(R.id.et_pwd)).setText("NOPE1");
        rp.findViewById(R.id.open_btn).performClick();
        AppDriver.idle(3000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " dialog " + AppDriver.dialog());
        if (AppDriver.dialog() != null) dump(AppDriver.dialog().getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() == View.GONE) return;
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("D " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + t);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
