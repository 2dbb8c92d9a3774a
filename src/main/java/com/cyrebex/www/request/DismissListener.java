/*
 * Calls AppHelper.logout with the stored context when its dialog is dismissed. HttpRequest
 * attaches it to the message dialog shown for status 404 or 405, so closing that dialog logs the
 * user out.
 */
package com.cyrebex.www.request;

import android.content.Context;
import android.content.DialogInterface;

import com.cyrebex.www.utils.AppHelper;

class DismissListener implements DialogInterface.OnDismissListener {
	final HttpRequest owner;
	private final Context context;

	DismissListener(HttpRequest owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		AppHelper.logout(context);
	}
	
}
