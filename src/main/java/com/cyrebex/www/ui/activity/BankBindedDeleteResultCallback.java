/*
 * Receives the user status requested by the delete action and opens the password dialog for the
 * card's row; the code and bean are not examined, so any response continues the flow.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;

class BankBindedDeleteResultCallback implements UserStatusCallback {
    final BankBindedDeleteAction parent;
    private final int position;

    BankBindedDeleteResultCallback(BankBindedDeleteAction parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onUserStatus(int code, UserStatusBean bean) {
        parent.activity.showPasswordDialog(position);
    }
}
