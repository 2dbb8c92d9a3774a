/*
 * Main-thread handler that hands finished request results to a fragment. The message object
 * carries a result map, and onTaskResult receives it only while the fragment is attached to a live
 * activity.
 */
package com.cyrebex.www.ui.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cyrebex.www.callbacks.RequestOptions;

import java.util.Map;

class FragmentMessageHandler extends Handler {
	final BaseFragment fragment;

	FragmentMessageHandler(BaseFragment basefragment) {
		fragment = basefragment;
	}

	@Override
	public void handleMessage(Message message) {
		Map map = (Map<String, Object>) message.obj;
		// Messages without a map, or without a RequestOptions under "task", are dropped.
		if (map != null && (RequestOptions) map.get("task") != null) {
			Activity activity = fragment.getActivity();
			// Skipping results after the activity finishes or the fragment detaches keeps
			// onTaskResult away from views that are gone.
			if (activity != null && !activity.isFinishing() && fragment != null && fragment.isAdded() && !fragment.isDetached()) {
				// message.what becomes the request type and the whole map becomes args[0], which
				// TicketListFragment.onTaskResult casts back to a map.
				fragment.onTaskResult(message.what, new Object[] { message.obj });
			}
		}
	}
}
