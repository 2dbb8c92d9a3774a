/*
 * Shows a web page whose URL comes from the "data" bundle extra in a WebView that fits the page to
 * the screen and allows pinch zoom. The top-bar title depends on the bundle's show_type: "agree"
 * gives the contract title, and any other value gives the qualifications title.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyrebex.www.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class QualificationsActivity extends BaseActivity{
    @ViewInject(id = R.id.qf_webview)
    private WebView webView;
    @ViewInject(id = R.id.myProgressBar)
    ProgressBar progressBar;

    private String url;

    @Override
    public void initViews() {
        // Fills the @ViewInject fields. It must come after setContentView, which onCreate calls
        // first.
        FinalActivity.initInjectedView(this);
        topBar.setLeftImageIsShow(true);
    }

    @Override
    public void initData() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qualifications_layout);

        initViews();;
        Bundle bundle = getBundleExtra2("data");
        // The URL is read from the same "url" key in both branches. Only the title differs.
        if ("agree".equals(bundle.get("show_type"))) {
            url = bundle.getString("url");
            topBar.setTopBarCenterText("合同");
        } else {
            topBar.setTopBarCenterText("相关资质");
            url = bundle.getString("url");
        }
        // Wide viewport with overview mode fits the page to the screen width. Built-in zoom stays
        // enabled while its on-screen buttons are hidden.
        WebSettings ws = webView.getSettings();
        ws.setUseWideViewPort(true);  //页面自适应手机屏幕
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setBuiltInZoomControls(true); //显示放大缩小
        ws.setDisplayZoomControls(false);  //隐藏原生的缩放控件
        webView.setWebChromeClient(new QualificationsWebChromeClient(this));
        webView.loadUrl(url);
    }
}
