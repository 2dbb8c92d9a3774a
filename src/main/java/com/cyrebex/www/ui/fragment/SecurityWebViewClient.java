package com.cyrebex.www.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SecurityWebViewClient extends WebViewClient {
     final SecurityFragment fragment;
     
     SecurityWebViewClient(SecurityFragment fw) {
          fragment = fw;
     }
     
     @Override
     public void onPageFinished(WebView webview, String s)
     {
          super.onPageFinished(webview, s);
          if (fragment.pageFailed) {
               fragment.showState(2);
          } else {
               fragment.showState(1);
          }
     }
     
     @Override
     public void onPageStarted(WebView webview, String s, Bitmap bitmap)
     {
          super.onPageStarted(webview, s, bitmap);
          if (fragment.pageFailed && !"about:blank".equals(s)) {
               fragment.pageFailed = false;
          }
          fragment.showState(3);
     }
     
     @Override
     public void onReceivedError(WebView webview, int i, String s, String s1) {
          super.onReceivedError(webview, i, s, s1);
          fragment.pageFailed = true;
          fragment.showState(2);
          fragment.webView.loadUrl("about:blank");
     }
     
     @Override
     public boolean shouldOverrideUrlLoading(WebView webview, String s)
     {
          // after the first page has loaded, other links open in a separate page
          if (fragment.firstPage || fragment.url.equalsIgnoreCase(s)) {
               fragment.url = s;
               webview.loadUrl(s);
          } else {
               fragment.openWebPage("", s);
          }
          return true;
     }
}
