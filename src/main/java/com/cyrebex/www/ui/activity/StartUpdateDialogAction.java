/*
 * Confirming starts the update: a helper built from the version info registers the start activity
 * as its listener, then is shown and begins downloading.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.bean.VersionBean;
import com.cyrebex.www.ui.dialog.ActionCallback;
import com.cyrebex.www.ui.dialog.UpdateDialogHelper;

class StartUpdateDialogAction implements ActionCallback {
    final StartActivity activity;
    private final VersionBean bean;

    StartUpdateDialogAction(StartActivity activity, VersionBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onAction() {
        UpdateDialogHelper helper = new UpdateDialogHelper(activity, bean);
        helper.setListener(activity);
        helper.showAndDownload();
    }
}
