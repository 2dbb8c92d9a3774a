/*
 * Shows the study guide dialog over the given view and the member icon, guarded by the
 * study_register preference.
 */
package com.cyrebex.www.ui.activity;

import android.view.View;

import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.dialog.StudyGuideDialog;

class MainTabGuideRunnable implements Runnable {
    final MainTabActivity activity;
    private final View view;

    MainTabGuideRunnable(MainTabActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        PreferenceHelper.init(activity);
        // The flag is stored before the dialog appears, so the guide is not shown again even if it
        // is closed at once.
        if (!PreferenceHelper.getBoolean("study_register")) {
            PreferenceHelper.putBoolean2("study_register", true);
            StudyGuideDialog dlg = new StudyGuideDialog(activity, new View[]{view, activity.memberIcon, activity.memberIcon});
            dlg.show();
        }

    }
}
