/*
 * Cancelling the dialog on the start screen, for example with back, finishes StartActivity instead
 * of continuing.
 */
package com.cyrebex.www.ui.activity;

import android.content.DialogInterface;

class StartCancelListener implements DialogInterface.OnCancelListener {
    final StartActivity activity;

    StartCancelListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
