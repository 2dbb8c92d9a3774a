/*
 * Reacts to two app broadcasts for the home fragment. The cancel action reloads home data at once,
 * while the refresh action only sets needsRefresh instead of loading now.
 */
package com.cyrebex.www.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeBroadcastReceiver extends BroadcastReceiver {
	final HomeFragment fragment;

	HomeBroadcastReceiver(HomeFragment homefragment) {
		fragment = homefragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Putting the constant first avoids a NullPointerException when the intent has no action;
		// any other action is ignored.
		if ("com.cyrebex.www.app.cancel".equals(action)) {
			fragment.loadHomeData(true);
		} else if ("com.cyrebex.www.home.refresh".equals(action)) {
			fragment.needsRefresh = true;
		}
	}
}
