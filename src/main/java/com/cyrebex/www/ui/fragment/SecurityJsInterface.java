/*
 * Bridge object exposed to the security page's JavaScript. goPage hands navigation arguments to
 * SecurityFragment.openPage, and setTitle wraps a non-null title in an MSG_SET_TITLE message sent
 * to the fragment's handler.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Message;
import android.webkit.JavascriptInterface;

final class SecurityJsInterface {
	final SecurityFragment fragment;

	SecurityJsInterface(SecurityFragment fragment) {
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void goPage(String tagArgs) {
		fragment.openPage(tagArgs);
	}

	@JavascriptInterface
	public void setTitle(String title) {
		if (title != null) {
			Message message = fragment.handler.obtainMessage();
			message.what = fragment.MSG_SET_TITLE;
			message.obj = title;
			message.sendToTarget();
		}
	}
}
