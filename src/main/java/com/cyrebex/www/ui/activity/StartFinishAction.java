/*
 * Dialog action that finishes the start activity when chosen.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class StartFinishAction implements ActionCallback {
    final StartActivity activity;

    StartFinishAction(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
