/*
 * Drives the splash screen. Message 2 starts the logo animation; message 1 leaves the splash only
 * once versionChecked and skipSplash are both true, which StartSplashDelayRunnable and
 * StartFinishOrProceedAction set before sending it.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.view.ServiceStopDialog;
import com.cyrebex.www.utils.DeviceUtils;

class StartActivityHandler extends Handler {
    final StartActivity activity;

    StartActivityHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                synchronized (this) {
                    if (activity.versionChecked && activity.skipSplash) {
                        // With showPoster set, a service stop dialog is shown and no navigation
                        // happens.
                        if (activity.showPoster) {
                            new ServiceStopDialog(activity).show();
                            return;
                        }

                        // Clearing versionChecked makes a later message 1, such as one from the
                        // delay runnable, do nothing.
                        activity.versionChecked = false;
                        Intent intent = new Intent();
                        // A stored firstOpenCode below the installed version code, for example 3
                        // against 4, opens GuideActivity; an equal or higher value opens
                        // MainTabActivity.
                        if (PreferenceHelper.getInt("firstOpenCode") < DeviceUtils
                                .getVersionCode(activity)) {
                            intent.setClass(activity, GuideActivity.class);
                        } else {
                            intent.setClass(activity, MainTabActivity.class);
                        }

                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
                }
            case 2:
                activity.startLogoAnimation();
                break;
        }
    }
}
