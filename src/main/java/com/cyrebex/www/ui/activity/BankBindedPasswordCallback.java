/*
 * Last step of the unbind flow: the entered password is passed, with the row index fixed at
 * construction, to the activity's unbindCard.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.PasswordCallback;

class BankBindedPasswordCallback implements PasswordCallback {
    final BankBindedListActivity activity;
    private final int position;

    BankBindedPasswordCallback(BankBindedListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPasswordEntered(String password) {
        activity.unbindCard(position, password);
    }
}
