/*
 * Keeps every link navigation inside the same WebView, and clears its back history when a page
 * finishes if the activity's urlLoaded flag is set.
 */
package com.cyrebex.www.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CommonWebViewClient extends WebViewClient {
    final CommonWebActivity activity;

    CommonWebViewClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (activity.urlLoaded) {
            activity.webView.clearHistory();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true tells the WebView the host handled the URL, so no other app is asked to
        // open it.
        webView.loadUrl(url);
        return true;
    }
}
