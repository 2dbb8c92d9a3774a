/*
 * Cancel listener tied to a base fragment; its onCancel body is empty, so cancelling the dialog
 * triggers no further action.
 */
package com.cyrebex.www.ui.fragment;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

	final BaseFragment fragment;

	CancelListener(BaseFragment basefragment) {
		fragment = basefragment;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
	}
}
