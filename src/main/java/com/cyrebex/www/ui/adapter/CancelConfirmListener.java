/*
 * Runs when the cancel dialog fires its action and passes the remembered row position to
 * BusinessRecordActivity.cancelOrder.
 */
package com.cyrebex.www.ui.adapter;

import com.cyrebex.www.ui.activity.BusinessRecordActivity;
import com.cyrebex.www.ui.dialog.ActionCallback;

class CancelConfirmListener implements ActionCallback {
    final TransactionAdapter owner;
    private final int position;

    CancelConfirmListener(TransactionAdapter transactionAdapter, int position) {
        owner = transactionAdapter;
        this.position = position;
    }
    @Override
    public void onAction() {
        if (owner.context != null) {
            // Does nothing when the adapter's context is null or is not a BusinessRecordActivity.
            if (owner.context instanceof BusinessRecordActivity) {
                BusinessRecordActivity activity = (BusinessRecordActivity) owner.context;
                activity.cancelOrder(position);

            }
        }
    }
}
