/*
 * Mirrors the load progress of WebViewActivity's WebView on its progressBar, and does nothing when
 * that bar is null.
 */
package com.cyrebex.www.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows page-load progress on WebViewActivity's progress bar, hiding it at 100.
 */
class WebChromeHandler extends WebChromeClient {
    final WebViewActivity activity;

    WebChromeHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(newProgress);
            // Any value below 100 makes the bar visible again, so a new load after a finished one
            // brings it back. At exactly 100 the bar is hidden.
            if (newProgress == 100) {
                activity.progressBar.setVisibility(View.GONE);
            } else {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
