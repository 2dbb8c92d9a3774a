/*
 * Hands the entered payment password, together with the record position fixed at construction, to
 * the activity's payOrder.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.PasswordCallback;

class BusinessRecordPasswordCallback implements PasswordCallback {
    final BusinessRecordActivity activity;
    private final int position;

    BusinessRecordPasswordCallback(BusinessRecordActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPasswordEntered(String password) {
        activity.payOrder(position, password);
    }
}
