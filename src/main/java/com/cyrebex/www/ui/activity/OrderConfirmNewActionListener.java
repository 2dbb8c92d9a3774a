/*
 * Dialog action callback that forwards to OrderConfirmNewActivity.showRecharge, so the dialog
 * needs no knowledge of the recharge flow.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class OrderConfirmNewActionListener implements ActionCallback
{
    final OrderConfirmNewActivity activity;

    OrderConfirmNewActionListener(OrderConfirmNewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAction()
    {
        activity.showRecharge();
    }
}
