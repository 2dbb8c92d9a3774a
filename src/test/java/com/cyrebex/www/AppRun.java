package com.cyrebex.www;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app from the manifest's launcher under Robolectric and
 * prints each screen and dialog it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        System.out.println("server stand-in: " + TestServer.get().baseUrl());
        Activity screen = AppDriver.launch();
        Dialog shown = null;
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            actAsAPerson(screen);
            Activity next = null;
            for (int i = 0; i < 10 && next == null; i++) {
                next = AppDriver.next(1000);
                Dialog dialog = AppDriver.dialog();
                if (dialog != null && dialog != shown && dialog.isShowing()) {
                    shown = dialog;
                    System.out.println("dialog: " + describe(dialog));
                }
            }
            screen = next;
        }
        System.out.println("requests answered by the stand-in: " + TestServer.get().requestLog());
    }

    /** What a person does on screens that wait for them: page through the guide and skip it. */
    private static void actAsAPerson(Activity screen) {
        if (screen instanceof com.cyrebex.www.ui.activity.GuideActivity) {
            android.support.v4.view.ViewPager pages = screen.findViewById(R.id.guide_viewpage);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            AppDriver.idle(200);
            screen.findViewById(R.id.guide_skip_tv).performClick();
        } else if (screen instanceof com.cyrebex.www.ui.activity.MainTabActivity) {
            screen.onWindowFocusChanged(true);
            AppDriver.idle(3000);
        }
    }

    private static String describe(Dialog dialog) {
        StringBuilder text = new StringBuilder(dialog.getClass().getSimpleName());
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
