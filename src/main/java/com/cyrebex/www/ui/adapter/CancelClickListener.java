/*
 * Handles a row's cancel button. It remembers the row position from bind time and asks the adapter
 * to show the cancel confirmation.
 */
package com.cyrebex.www.ui.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final TransactionAdapter owner;
    private final int position;

    CancelClickListener(TransactionAdapter transactionAdapter, int position) {
        owner = transactionAdapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        owner.confirmCancel(position);
    }
}
