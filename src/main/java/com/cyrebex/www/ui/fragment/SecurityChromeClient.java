/*
 * Switches the security page to its web view once loading progress reaches 100. If the load was
 * flagged as failed, the failure panel stays visible.
 */
package com.cyrebex.www.ui.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SecurityChromeClient extends WebChromeClient {
	final SecurityFragment fragment;

	SecurityChromeClient(SecurityFragment fw) {
		fragment = fw;
	}

	@Override
	public void onProgressChanged(WebView webview, int i) {
		if (i == 100 && !fragment.pageFailed) {
			fragment.showState(1);
		}
	}
}
