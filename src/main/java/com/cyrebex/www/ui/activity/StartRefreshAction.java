/*
 * Dialog action that retries the version check by calling checkVersion on the start activity
 * again.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class StartRefreshAction implements ActionCallback {
    final StartActivity activity;

    StartRefreshAction(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.checkVersion();
    }
}
