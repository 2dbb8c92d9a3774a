/*
 * Methods exposed to page JavaScript through @JavascriptInterface; the WebView calls them on a
 * background thread rather than the UI thread.
 */
package com.cyrebex.www.ui.activity;

import android.os.Message;
import android.webkit.JavascriptInterface;

final class CommonWebJsBridge {
    final CommonWebActivity activity;

    CommonWebJsBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        activity.finish();
    }

    @JavascriptInterface
    public void goPage(String uri) {
        activity.openPage(uri);
    }

    @JavascriptInterface
    public void login() {
        activity.checkLogin(2001);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        if (title != null) {
            // A title change touches views, so it is queued to the activity's handler as code 111
            // instead of being applied here; a null title sends nothing.
            Message msg = activity.handler.obtainMessage();
            msg.what = 111;
            msg.obj = title;
            msg.sendToTarget();
        }
    }
}
