/*
 * Shows a web page in a WebView, loading the "ldt_url" string from the "ldt_bd" bundle with the
 * app uid appended as a query parameter. A progress bar follows loading. Back and the left top-bar
 * button step back through the web history before closing, while the right button closes at once.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cyrebex.www.R;
import com.cyrebex.www.prefs.PreferenceHelper;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LvDTActivity extends BaseActivity {

	@ViewInject(id = R.id.lvdt_webview)
	private WebView webView;
	@ViewInject(id = R.id.lvdt_progressBar)
	ProgressBar progressBar;

	String title;
	String subTitle;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lvdt);
		PreferenceHelper.init(this);

		initViews();

		Bundle bundle = getIntent().getBundleExtra("ldt_bd");
		if (bundle != null) {
			url = bundle.getString("ldt_url");
		}

		// Runs after initViews, which injects webView. With no bundle, url is null and the
		// concatenation turns it into the text null.
		webView.loadUrl(url + "?" + "uid" + "=" + app.getUid());
	}

	@Override
	public void initViews() {
		// 加注解
		FinalActivity.initInjectedView(this);
		topBar.setLeftImageIsShow(true);
		topBar.setTopBarCenterText("绿电通");
		topBar.setRightImageIsShow(true);
		topBar.setRightImage(R.drawable.topbar_right_close);

		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) { // 网页加载进度
				if (progressBar != null) {
					progressBar.setProgress(newProgress);
					// The bar hides only at exactly 100 and shows again for any lower value, for
					// example when the next page starts loading.
					if (newProgress == 100) {
						progressBar.setVisibility(View.GONE);
					} else {
						progressBar.setVisibility(View.VISIBLE);
					}
				}
			}

		});
		// An empty WebViewClient keeps link navigation inside this WebView instead of handing it
		// to another app.
		webView.setWebViewClient(new WebViewClient() {
		});
	}

	@Override
	public void initData() {
	}

	@Override
	public void onPause2() {
		// The left top-bar button walks back through the page history first and closes the
		// activity only when there is no history left.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onResume2() {
		// The right close button ends the activity whatever history the page has.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = false;
		// Back is consumed only while there is history; otherwise the superclass decides.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			isHandle = true;
		} else {
			isHandle = super.onKeyDown(keyCode, event);
		}
		return isHandle;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the WebView cache, including disk files, while the activity is being destroyed.
		webView.clearCache(true);
	}

}
