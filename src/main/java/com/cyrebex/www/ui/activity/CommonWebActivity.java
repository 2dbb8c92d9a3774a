/*
 * Hosts a WebView that loads the URL from the launching Intent and takes the top-bar title from an
 * optional extra. initViews turns on JavaScript and DOM storage and exposes a bridge to page
 * script under the name "app". It also installs chrome and view clients, each given this activity.
 * Page script can ask openPage to open a native screen described by a JSON string. Back presses
 * step through the web history before leaving, and the cache is cleared when the activity is
 * destroyed.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.gson.JsonElement;
import com.cyrebex.www.R;
import com.cyrebex.www.api.PageRouter;
import com.cyrebex.www.utils.LogUtils;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class CommonWebActivity extends BaseActivity {
    public static final String WEB_URL_KEY = "INTENT_KEY_WEB_URL";
    public static final String WEB_TITLE_KEY = "INTENT_KEY_WEB_TITLE";
    @ViewInject(id = R.id.webview)
    WebView webView;
    @ViewInject(id = R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set once the URL has been reloaded with the uid appended.
     */
    boolean urlLoaded;
    public final int WEB_REQUEST_CODE = 0x06f;
    private String url;
   public CommonWebActivity(){
       // Built in the constructor, so the handler already exists before onCreate runs.
       handler = new CommonWebHandler(this);
   }
    private String getJsonString(Map jsonObject, String key) {
        // Expects the key to be present and to hold a JSON primitive; a missing key gives a null
        // and then a NullPointerException.
        return ((JsonElement) jsonObject.get(key)).getAsString();
    }

    /**
     * h5页面中的跳转页
     * @param url 包含页面信息的字符串
     */
    final void openPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The argument is parsed as JSON and only its "page" value is passed on; an empty
            // string, or one that parses to null, is ignored.
            Map<String, Object> intentMap = StringUtils.parseJsonToMap(url);
            if (intentMap != null) {
                PageRouter.navigate(this, getJsonString(intentMap, "page"), null);
            }
        }
    }
    private final int MSG_ADD_UID = 0x07d1;
    Handler handler;

    @Override
    public void onSelected(int itemId) {
        super.onSelected(itemId);
        if(MSG_ADD_UID == itemId){
            if(!TextUtils.isEmpty(url)){
                // The extended URL is stored back into url, so a later selection builds on the URL
                // that already has the uid.
                url = url + "&uid="+ LoginUtils.getUserId();
                webView.loadUrl(url);
                urlLoaded = true;
            }
        }
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra(WEB_TITLE_KEY);
        FinalActivity.initInjectedView(this);
        topBar.setLeftImageIsShow(true);
        // A missing title leaves the centre text empty rather than null.
        topBar.setTopBarCenterText(TextUtils.isEmpty(title) ? "" : title);
        topBar.setRightImageIsShow(true);
        topBar.setRightImage(R.drawable.topbar_right_close);

        WebSettings webSettings = webView.getSettings();
        // A wide viewport with overview mode fits the page width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The bridge is registered before any page loads, because onCreate loads the URL only
        // after initViews has run.
        webView.addJavascriptInterface(new CommonWebJsBridge(this), "app");

        webView.setWebChromeClient(new CommonWebChromeClient(this));
        webView.setWebViewClient(new CommonWebViewClient(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause2() {
        // Steps back in the web history when there is one, and otherwise closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onResume2() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        initViews();

        // The URL is read after initViews, so the clients and the bridge are in place before
        // loading; an empty or missing URL loads nothing.
        url = getIntent().getStringExtra(WEB_URL_KEY);
        if (!TextUtils.isEmpty(url)) {
            LogUtils.error("url:" + url);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true clears the cached files on disk as well as the in-memory cache.
        webView.clearCache(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise the key goes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
