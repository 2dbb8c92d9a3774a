/*
 * Second step of paying a business record: once the user status arrives, the payment password
 * dialog opens for the stored position, whatever code or bean came back.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;

class BusinessRecordStatusCallback implements UserStatusCallback {
    final BusinessRecordActivity activity;
    private final int position;

    BusinessRecordStatusCallback(BusinessRecordActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onUserStatus(int code, UserStatusBean bean) {
        activity.showPayPasswordDialog(position);
    }
}
