/*
 * Dialog action that calls finish() on the LoginActivity it was built with, so acknowledging the
 * tip removes that screen.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

/**
 * 登录成功提示框的“知道了”：关闭登录页
 */
class LoginAlertListener implements ActionCallback {
    final LoginActivity activity;

    LoginAlertListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
