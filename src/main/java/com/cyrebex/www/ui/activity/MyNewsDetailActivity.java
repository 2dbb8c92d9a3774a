/*
 * Loads and shows one message. onCreate injects views, reads the message id from the launching
 * intent and submits a detail request under code 91. The reply returns through onEvent to
 * handleDetailResult, which stores the MyNewsDetailBean and binds title, formatted start time,
 * content and an optional image.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.MyNewsDetailBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MyNewsDetailActivity extends BaseActivity implements EventListener {

    @ViewInject(id = R.id.news_title_tv)
    private TextView titleView;
    @ViewInject(id = R.id.news_time_tv)
    private TextView timeView;
    @ViewInject(id = R.id.news_imgv)
    private ImageView imageView;
    @ViewInject(id = R.id.news_detail_tv)
    private TextView contentView;
    /**
     * Stays empty when the intent has no news_bundle; a bundle without l_id sets it to null.
     */
    private String newsId = "";
    private Activity activity;
    private MyNewsDetailBean newsDetail = new MyNewsDetailBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        initViews();
        // Must run before requestNewsDetail, which sends newsId as l_id.
        readNewsId();
        requestNewsDetail();
    }

    private void readNewsId() {
        Bundle bundle = getIntent().getBundleExtra("news_bundle");
        if (bundle != null) {
            newsId = bundle.getString("l_id");
        }
    }

    private void requestNewsDetail() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "usercentermsg");
        params.put("a", "detail");
        params.put("uid", app.getUid());
        params.put("l_id", newsId);
        activity = this;
        TaskDispatcher.submit(new RequestOptions(91, params, activity));
    }

    private void handleDetailResult(Map<String, Object> result) {
        // When checkResult fails nothing here runs, so the views keep their layout defaults.
        if (checkResult(result)) {
            ResultBean detailBean = (ResultBean) result.get("bean");
            if (detailBean == null || detailBean.getData() == null) {
                showToast("抱歉！查询失败！");
            } else {
                newsDetail = (MyNewsDetailBean) detailBean.getData();
                bindNewsDetail();
            }
        }
    }

    private void bindNewsDetail() {
        titleView.setText(newsDetail.getTitle());
        // Start time is formatted by TimeUtils with a year年month月day日 pattern.
        timeView.setText(TimeUtils.formatTimestampWithPattern(newsDetail.getStarttime(), "yyyy年MM月dd日"));
        contentView.setText(newsDetail.getContent());
        // Only an exact empty string hides the image; any other value, null included, is handed to
        // the image loader.
        if ("".equals(newsDetail.getImageUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            // The same default banner drawable is used for all three drawable arguments.
            ImageLoader.getInstance().displayImage(newsDetail.getImageUrl(), imageView,
                    BitmapUtils.buildImageOptions(R.drawable.home_banner1_bg_default, R.drawable.home_banner1_bg_default, R.drawable.home_banner1_bg_default, true, true));
        }
    }

    @Override
    public void onEvent(int code, Object... param) {
        Map<String, Object> result = (Map<String, Object>) param[0];
        switch (code) {
        case 91:
            handleDetailResult(result);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void initViews() {
        topBar.setTopBarCenterText("消息");
        topBar.setLeftImageIsShow(true);
        FinalActivity.initInjectedView(this);
    }

    @Override
    public void initData() {

    }

}
