/*
 * Shows a web page in a WebView, taking the page title and url from the bd bundle of the starting
 * intent. onCreate reads the extras, lets initViews configure the settings and clients, then loads
 * the url. Back navigation first walks the WebView history before leaving the screen.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyrebex.www.R;
import com.cyrebex.www.prefs.PreferenceHelper;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class WebViewActivity extends BaseActivity {

    @ViewInject(id = R.id.lvdt_webview)
    private WebView webView;
    @ViewInject(id = R.id.lvdt_progressBar)
    ProgressBar progressBar;

    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lvdt);
        // Preferences are initialised before anything else on this screen runs.
        PreferenceHelper.init(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bd");
        // If the bundle is absent, title and url stay null.
        if (bundle != null) {
            title = bundle.getString("name");
            url = bundle.getString("url");
        }
        this.initViews();
        // Loaded after initViews so the custom clients are installed before the first load.
        webView.loadUrl(url);
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        topBar.setLeftImageIsShow(true);
        topBar.setTopBarCenterText(title);
        topBar.setRightImageIsShow(true);
        topBar.setRightImage(R.drawable.topbar_right_close);
        WebSettings webSettings = webView.getSettings();
        //支持 viewport 标签
        webSettings.setUseWideViewPort(true);
        //页面缩放至屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        //禁用系统内置的缩放控件
        webSettings.setDisplayZoomControls(false);
        //启用JS脚本
        webSettings.setJavaScriptEnabled(true);
        // DOM storage is enabled alongside JavaScript for pages that use it.
        webSettings.setDomStorageEnabled(true);
        //支持WebChromeClient
        webView.setWebChromeClient(new WebChromeHandler(this));
        webView.setWebViewClient(new WebViewHandler(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause2() {
        // Steps back in page history when possible and otherwise closes the screen, the same rule
        // onKeyDown applies to the back key.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onResume2() {
        // Closes the screen regardless of page history.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyDown = true;
        // Only the back key with history is consumed here and returns true; every other key, and
        // back on the first page, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else {
            keyDown = super.onKeyDown(keyCode, event);
        }
        return keyDown;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache, including files on disk, after the base teardown.
        webView.clearCache(true);
    }
}
