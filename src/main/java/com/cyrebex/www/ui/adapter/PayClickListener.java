/*
 * Handles a row's pay button and passes the bind-time row position to
 * BusinessRecordActivity.payByType.
 */
package com.cyrebex.www.ui.adapter;

import android.view.View;

import com.cyrebex.www.ui.activity.BusinessRecordActivity;

class PayClickListener implements View.OnClickListener {
    final TransactionAdapter owner;
    private final int position;

    PayClickListener(TransactionAdapter transactionAdapter, int position) {
        owner = transactionAdapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Requires the adapter's context to be that activity; otherwise the cast throws
        // ClassCastException.
        BusinessRecordActivity activity = (BusinessRecordActivity) owner.context;
        activity.payByType(position);
    }
}
