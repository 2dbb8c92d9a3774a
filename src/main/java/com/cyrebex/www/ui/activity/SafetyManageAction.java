/*
 * Confirming the dialog logs the user out through AppHelper.logout, with the safety screen as the
 * context.
 */
package com.cyrebex.www.ui.activity;

import android.content.Context;

import com.cyrebex.www.ui.dialog.ActionCallback;
import com.cyrebex.www.utils.AppHelper;

class SafetyManageAction implements ActionCallback {
    final SafetyManageActivity activity;

    SafetyManageAction(SafetyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AppHelper.logout(activity);
    }
}
