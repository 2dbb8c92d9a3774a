/*
 * Either closes the start screen or lets it continue past the version check, depending on
 * finishOnly.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class StartFinishOrProceedAction implements ActionCallback {
    final StartActivity activity;
    private final boolean finishOnly;

    StartFinishOrProceedAction(StartActivity activity, boolean finishOnly) {
        this.activity = activity;
        this.finishOnly = finishOnly;
    }

    @Override
    public void onAction() {
        if (finishOnly) {
            activity.finish();
        } else {
            // Both flags are set before sending message 1, so StartActivityHandler's check passes
            // at once without waiting for the splash delay.
            activity.versionChecked = true;
            activity.skipSplash = true;
            activity.handler.sendEmptyMessage(1);
        }
    }
}
