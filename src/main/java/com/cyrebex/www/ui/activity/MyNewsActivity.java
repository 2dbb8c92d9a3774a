/*
 * Deprecated message center showing system and activity message counts. onCreate injects views,
 * registers a receiver for the news-read action and requests counts with code 109. onEvent stores
 * the returned NewsCountBean, and updateNewsCounts labels both rows. The receiver is unregistered
 * in onDestroy, and needRefresh causes a refetch on the next onResume. Tapping a row opens the
 * system or activity message list.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.NewsCountBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

@Deprecated
public class MyNewsActivity extends BaseActivity implements View.OnClickListener, EventListener {
    @ViewInject(id = R.id.sys_news_layout, click = "onClick")
    private RelativeLayout systemNewsLayout;
    @ViewInject(id = R.id.acti_news_layout, click = "onClick")
    private RelativeLayout activityNewsLayout;
    @ViewInject(id = R.id.sys_news_tv)
    private TextView systemNewsView;
    @ViewInject(id = R.id.acti_news_tv)
    private TextView activityNewsView;
    /**
     * Starts as an empty bean and is replaced by each successful reply.
     */
    private NewsCountBean newsCount = new NewsCountBean();
    private MyNewsBroadcastReceiver newsReadReceiver;
    private Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_news2);
        initViews();
        registerNewsReceiver();
        requestNewsCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (newsReadReceiver != null) unregisterReceiver(newsReadReceiver);
    }

    /**
     * Package-visible flag; when it is set, the next onResume refetches counts and then clears it.
     */
    boolean needRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) requestNewsCount();
        // Cleared whether or not a request was made, so each setting of the flag causes at most
        // one refetch.
        needRefresh = false;
    }

    private void requestNewsCount() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "usercentermsg");
        params.put("a", "countMap");
        // The uid is left out entirely when empty or missing, rather than sent empty.
        if (!StringUtils.isEmpty(app.getUid())) params.put("uid", app.getUid());
        TaskDispatcher.submit(new RequestOptions(109, params, this));
    }

    private void updateNewsCounts() {
        // Counts arrive as strings and are parsed with Integer.valueOf; a null or non-numeric
        // value throws, is printed, and leaves the labels after it unchanged. Example: a system
        // count of "3" gives 系统消息 (3) with the count span in red, while "0" gives the plain label.
        try {
            if (Integer.valueOf(newsCount.getSystem_unread_count()) > 0) {
                //@formatter:off
                systemNewsView.setText(SpanUtils.buildCountSpan(this,
                "系统消息 (" + newsCount.getSystem_unread_count() + ")",
                newsCount.getSystem_unread_count(), R.color.red));
                //@formatter:on
            } else {
                systemNewsView.setText("系统消息");
            }

            if (Integer.valueOf(newsCount.getActivity_unread_count()) > 0) {
                //@formatter:off
                activityNewsView.setText(SpanUtils.buildCountSpan(this,
                "活动消息 (" + newsCount.getActivity_unread_count() + ")",
                newsCount.getActivity_unread_count(), R.color.red));
                //@formatter:on
            } else {
                activityNewsView.setText("活动消息");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerNewsReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyrebex.www.app.newsread");
        newsReadReceiver = new MyNewsBroadcastReceiver(this);
        registerReceiver(newsReadReceiver, filter);
    }

    @Override
    public void onEvent(int code, Object... params) {
        Map<String, Object> model = (Map<String, Object>) params[0];
        switch (code) {
            case 109:
                // checkResultWithFlag is called with false; a failed check and a missing bean show
                // the same failure toast.
                if (!checkResultWithFlag(model, false)) {
                    showToast("抱歉！查询失败！");
                } else {
                    ResultBean bean = (ResultBean) model.get("bean");
                    if (bean == null) {
                        showToast("抱歉！查询失败！");
                    } else {
                        // Because updateNewsCounts catches exceptions, a reply whose data cannot
                        // be read leaves the labels as they were.
                        newsCount = (NewsCountBean) bean.getData();
                        updateNewsCounts();
                    }
                }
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
        topBar.setTopBarCenterText("消息中心");
        topBar.setLeftImageIsShow(true);
        FinalActivity.initInjectedView(this);
        hostActivity = this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sys_news_layout:
                openActivity(SystemNewsActivity.class);
                break;
            case R.id.acti_news_layout:
                openActivity(ActivityNewsActivity.class);
                break;
            default:
                break;
        }
    }
}
