/*
 * User-status callback for OrderConfirmActivity that continues to doSubmit whenever a status reply
 * arrives, without inspecting state or bean.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;

class OrderConfirmStatusCheckListener implements UserStatusCallback {
	final OrderConfirmActivity activity;

	OrderConfirmStatusCheckListener(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUserStatus(int state, UserStatusBean bean) {
		activity.doSubmit();
	}
}
