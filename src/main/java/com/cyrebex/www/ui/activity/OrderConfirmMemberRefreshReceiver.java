/*
 * Broadcast receiver that marks OrderConfirmActivity for reload when a member-refresh broadcast
 * arrives, leaving the reload itself to the activity.
 */
package com.cyrebex.www.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderConfirmMemberRefreshReceiver extends BroadcastReceiver {
	final OrderConfirmActivity activity;

	OrderConfirmMemberRefreshReceiver(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only the member-refresh action sets needsReload; any other action, or a null one, fails the
	 * comparison and is ignored.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.cyrebex.www.member.refresh"
				.equals(intent.getAction())) {
			activity.needsReload = true;
		}
	}
}
