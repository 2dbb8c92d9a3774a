/*
 * Confirmation action that records the chosen row as the pending default on the activity before
 * calling setDefaultCard for that row.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class BankBindedSelectAction implements ActionCallback {
    final BankBindedListActivity activity;
    private final int position;

    BankBindedSelectAction(BankBindedListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAction() {
        activity.pendingDefaultIndex = position;
        activity.setDefaultCard(position);
    }
}
