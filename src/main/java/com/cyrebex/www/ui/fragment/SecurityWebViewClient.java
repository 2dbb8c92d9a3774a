/*
 * Tracks page loads for SecurityFragment. A start shows loading, an error marks the load failed
 * and swaps in about:blank, and a finish picks the web or failure panel from pageFailed. A tapped
 * link stays in this WebView only on the first page or when it equals the current url; other links
 * go to openWebPage.
 */
package com.cyrebex.www.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SecurityWebViewClient extends WebViewClient {
     final SecurityFragment fragment;
     
     SecurityWebViewClient(SecurityFragment fragment) {
          this.fragment = fragment;
     }
     
     @Override
     public void onPageFinished(WebView webview, String url)
     {
          super.onPageFinished(webview, url);
          if (fragment.pageFailed) {
               fragment.showState(2);
          } else {
               fragment.showState(1);
          }
     }
     
     @Override
     public void onPageStarted(WebView webview, String url, Bitmap bitmap)
     {
          super.onPageStarted(webview, url, bitmap);
          // Loading about:blank after an error also fires onPageStarted; skipping it keeps
          // pageFailed true, so its onPageFinished still shows the failure panel.
          if (fragment.pageFailed && !"about:blank".equals(url)) {
               fragment.pageFailed = false;
          }
          fragment.showState(3);
     }
     
     @Override
     public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
          super.onReceivedError(webview, errorCode, description, failingUrl);
          fragment.pageFailed = true;
          fragment.showState(2);
          fragment.webView.loadUrl("about:blank");
     }
     
     @Override
     public boolean shouldOverrideUrlLoading(WebView webview, String url)
     {
          // after the first page has loaded, other links open in a separate page
          if (fragment.firstPage || fragment.url.equalsIgnoreCase(url)) {
               fragment.url = url;
               webview.loadUrl(url);
          } else {
               fragment.openWebPage("", url);
          }
          // Returning true tells the WebView that this client has handled every URL itself.
          return true;
     }
}
