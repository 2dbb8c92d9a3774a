/*
 * When the dialog is cancelled, for example with the back key, the activity reloads its data
 * through initData.
 */
package com.cyrebex.www.ui.activity;

import android.content.DialogInterface;

class BaseCancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;

    BaseCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.initData();
    }
}
