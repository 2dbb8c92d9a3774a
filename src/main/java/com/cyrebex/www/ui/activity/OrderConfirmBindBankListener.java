/*
 * Callback that sends OrderConfirmActivity to BindBankActivity when the dialog action it is
 * attached to fires.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class OrderConfirmBindBankListener implements ActionCallback {
	final OrderConfirmActivity activity;

	OrderConfirmBindBankListener(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.openActivity(BindBankActivity.class);
	}
}
