/*
 * Forwards the cancel event of the progress dialog to the owning request's onCancelled;
 * HttpRequest.showProgress attaches it when the dialog is created.
 */
package com.cyrebex.www.request;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final HttpRequest owner;

	CancelListener(HttpRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.onCancelled();
	}
	
}
