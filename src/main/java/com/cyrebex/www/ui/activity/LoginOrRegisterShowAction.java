/*
 * Confirming the dialog makes the activity request an SMS verification code.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class LoginOrRegisterShowAction implements ActionCallback {
    final LoginOrRegisterActivity activity;

    LoginOrRegisterShowAction(LoginOrRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.requestSmsCode();
    }
}
