/*
 * Confirming the dialog opens the login-by-name screen through goLoginByName, passing null as its
 * argument.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class LoginOrRegisterResetAction implements ActionCallback {
    final LoginOrRegisterActivity activity;

    LoginOrRegisterResetAction(LoginOrRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.goLoginByName(null);
    }
}
