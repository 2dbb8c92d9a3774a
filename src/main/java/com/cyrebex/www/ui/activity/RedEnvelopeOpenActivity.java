/*
 * Lets the user activate a red envelope by code and lists their envelopes in a paged
 * pull-to-refresh list. CyreBexListView drives loading: its refresh and pull gestures call
 * onPullDownToRefresh or onPullUpToRefresh, which request a page of userCouponList. The response
 * with event ID 18 ends the refresh state and hands the data to the list view. Activation sends
 * putPacket with the typed code. On success it triggers a list refresh and sends the
 * member-refresh broadcast.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.RedListAdapter2;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 红包激活
 *
 */
public class RedEnvelopeOpenActivity extends BaseActivity implements View.OnClickListener,
        EventListener, CyreBexListView.OnRefreshListener {
    @ViewInject(id = R.id.et_pwd)
    private EditText pwdEdit;
    @ViewInject(click = "onClick", id = R.id.open_btn)
    private Button openButton;

    @ViewInject(id = R.id.lv_red)
    private CyreBexListView redListView;
    @ViewInject(id = R.id.llt_top)
    private LinearLayout topLayout;

    /**
     * The same list instance is given to both the adapter and redListView.setList in initViews.
     */
    private List<RedListBean> redList;
    private RedListAdapter2 adapter;

    /**
     * 申请激活红包
     */
    private void onChange() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "User");
        params.put("a", "putPacket");
        params.put("uid", ((CyrebexApplication) getApplication()).getUid());
        params.put("code", pwdEdit.getText().toString());
        // The token is computed from the map as filled here, so it is put last.
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        // Event ID 19 comes back to onEvent's case 19.
        TaskDispatcher.submit(new RequestOptions(19, params, this));

    }

    /**
     * 加载红包列表信息
     *
     * @param page 当前页
     */
    private void loadRedEnvelopes(int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "User");
        params.put("a", "userCouponList");
        params.put("uid", app.getUid());
        // The page number is sent as a string. Both pull callbacks pass their int argument
        // straight through as this page.
        params.put("p", page + "");
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

        TaskDispatcher.submit(new RequestOptions(18, params,
                this));
    }

    @Override
    public void onEvent(int eventID, Object... results) {
        Map<String, Object> map = (Map<String, Object>) results[0];
        ResultListBean listBean;
        switch (eventID) {

            case 19:
                if (checkResult(map)) {
                    // Reloads the list through the list view's refresh callbacks after a
                    // successful activation.
                    redListView.refresh();
                    showToast("红包激活成功");
                    AppBroadcasts.sendMemberRefresh(this);
                }
                break;

            case 18: // 加载红包列表信息
                // The loading dialog and the refresh state are cleared before the result check, so
                // they end on failure as well as on success.
                dismissLoading();
                redListView.onRefreshComplete();
                if (checkListResult(redListView, map)) {
                    listBean = (ResultListBean) map.get("bean");
                    List list = listBean.getData();
                    redListView.notifyDataSetChanged(list);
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
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("我的红包");
        topBar.setLeftImageIsShow(true);

        redList = new ArrayList<RedListBean>();
        adapter = new RedListAdapter2(this, redList);

        redListView.setListener(this);
        redListView.setList(redList);
        // Each page is sized at 15 entries.
        redListView.setPageSize(15);
        redListView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // A repeated fast click on the same view id is dropped.
        if (NetworkUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.open_btn:
                // Only an exactly empty field is skipped, with no message shown.
                if (!pwdEdit.getText().toString().equals("")) {
                    onChange();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redenvelope_open_layout);
        initViews();
        // The first page is loaded through the list view once initViews has set the listener and
        // adapter.
        redListView.refresh(false);
    }

    @Override
    public void onPullDownToRefresh(int pageSize) {
        // Pull-down and pull-up both load the number the list view passes in.
        loadRedEnvelopes(pageSize);
    }

    @Override
    public void onPullUpToRefresh(int pageSize) {
        loadRedEnvelopes(pageSize);
    }
}
