/*
 * Starts the unbind flow for one bound card by recording the row index on the activity and
 * fetching the user status, whose callback opens the password dialog for the same row.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.ui.dialog.ActionCallback;

class BankBindedDeleteAction implements ActionCallback {
    final BankBindedListActivity activity;
    private final int position;

    BankBindedDeleteAction(BankBindedListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAction() {
        activity.pendingRemoveIndex = position;
        UserStatusRequest.fetchUserStatus(activity,
                80,
                new BankBindedDeleteResultCallback(this, position), true);
    }
}
