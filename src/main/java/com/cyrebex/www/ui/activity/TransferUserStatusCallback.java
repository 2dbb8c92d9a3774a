/*
 * Once the user status returns, the transfer screen begins password input, whatever the result
 * code or bean contains.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;

class TransferUserStatusCallback implements UserStatusCallback {
    final TransferActivity activity;

    TransferUserStatusCallback(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserStatus(int code, UserStatusBean bean) {
        activity.startPwdInput();
    }
}
