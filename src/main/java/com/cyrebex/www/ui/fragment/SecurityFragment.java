/*
 * Shows a fixed safety page in a WebView, with a loading panel, a failure panel that reloads on
 * tap, and a JavaScript bridge named "app". SecurityWebViewClient and SecurityChromeClient drive
 * the display through showState and the shared flags pageFailed and firstPage, and they update url
 * as links are followed. Page scripts call SecurityJsInterface, which routes pages through
 * openPage or posts title messages to handler. initView must run after inflation, so the injected
 * views exist before the WebView is configured and the page is requested.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.constants.AppConfig;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.JsonElement;
import com.cyrebex.www.R;
import com.cyrebex.www.api.PageRouter;
import com.cyrebex.www.ui.view.TopBar;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SecurityFragment extends BaseFragment implements View.OnClickListener {
    @ViewInject(id = R.id.member_topbar)
    TopBar topBar;
    @ViewInject(id = R.id.wv_security)
    WebView webView;
    @ViewInject(id = R.id.pb_loading)
    private ProgressBar loadingBar;
    @ViewInject(id = R.id.llt_load_fail)
    private LinearLayout failLayout;
    /**
     * State codes for showState; the web clients pass the literals 1, 2 and 3, so these values
     * must not change.
     */
    private final int STATE_WEB = 1;
    private final int STATE_LOAD_FAILED = 2;
    private final int STATE_LOADING = 3;
    /**
     * Message code that SecurityJsInterface sets on messages for handler when the page supplies a
     * title.
     */
    public final int MSG_SET_TITLE = 111;
    /**
     * Current page address: set to the safety page in initView and replaced by
     * SecurityWebViewClient when it loads a link in place.
     */
    String url = "";
    /**
     * True until the first showState(STATE_WEB); while it is true, SecurityWebViewClient loads
     * links in this WebView instead of opening a new page.
     */
    boolean firstPage = true;
    /**
     * Set on a load error and cleared when a real page (not about:blank) starts. It decides which
     * panel shows when loading ends and whether showing the fragment again reloads.
     */
    boolean pageFailed;
    Handler handler = new SecurityFragmentHandler(this);
    @ViewInject(id = R.id.rl_load_fail, click = "onClick")
    private RelativeLayout reloadLayout;

    private void initView(View view) {
        // Binds the @ViewInject fields to the inflated view; every later step uses these fields,
        // so this must come first.
        FinalActivity.initInjectedView(this, view);
        topBar.setTopBarCenterText("安全保障");
        // The clients and the bridge are installed before loadPage, so the very first load already
        // reports progress and errors.
        initWebView();
        url = AppConfig.SAFETY_PAGE_URL;
        loadPage();
    }

    private String getMapString(Map map, String key) {
        // Casts the map value to a Gson JsonElement and reads it as a string, so the key must be
        // present and hold a primitive value.
        JsonElement element = (JsonElement) map.get(key);
        return element.getAsString();
    }

    /**
     * Panel layout per state: web shows only the WebView; failed shows the reload layout with the
     * failure view; loading shows the reload layout with the progress bar. Unknown codes change
     * nothing.
     */
    void showState(int state) {
        switch (state) {
            case STATE_WEB:
                // Reaching the web state once ends first-page mode for good, so links followed
                // later open separately.
                firstPage = false;
                webView.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
                break;
            case STATE_LOAD_FAILED:
                webView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                webView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Called from page script through the bridge. StringUtils.toMap turns tagArgs into a map whose
     * "page" entry names the destination for PageRouter. Empty input or a null map does nothing.
     */
    void openPage(String tagArgs) {
        if (!TextUtils.isEmpty(tagArgs)) {
            Map<String, Object> map = StringUtils.toMap(tagArgs);
            if (map != null) {
                String page = getMapString(map, "page");
                PageRouter.navigate(this, page, null);
            }
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//要启用，使WebView内容默认适应屏幕。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        // JavaScript must be on for the "app" bridge below to be reachable from the page.
        settings.setJavaScriptEnabled(true);
        // Exposes the @JavascriptInterface methods goPage and setTitle to page scripts as the
        // object "app".
        webView.addJavascriptInterface(new SecurityJsInterface(this), "app");
        webView.setWebChromeClient(new SecurityChromeClient(this));
        webView.setWebViewClient(new SecurityWebViewClient(this));
    }

    private void loadPage() {
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // isFastClick filters repeated taps on the same view id, so a quick double tap on the
        // failure panel reloads once.
        if (!NetworkUtils.isFastClick(v.getId())) {
            switch (v.getId()) {
                case R.id.rl_load_fail:
                    // Reloads the current url, which may be a followed link rather than the safety
                    // page.
                    loadPage();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container supplies layout params for the root.
        View view = inflater.inflate(R.layout.fragment_security, null);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache, including disk files, when the fragment is destroyed.
        webView.clearCache(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view after a failed load retries on its own instead of waiting for a
        // tap.
        if (!hidden && pageFailed) {
            loadPage();
        }
    }
}
