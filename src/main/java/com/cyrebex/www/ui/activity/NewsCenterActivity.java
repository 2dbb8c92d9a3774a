/*
 * Lists the user's messages page by page and lets the user open, mark read or delete each one.
 * Requests go through TaskDispatcher with codes 88 (page), 89 (delete) and 90 (mark read), and
 * onEvent routes each response to its handler by that code. msgList is shared with the adapter and
 * the list view. A click or long click stores currentPosition and currentMsgId, and the later
 * delete or mark-read handlers use those fields. markReadPending tells a mark-read chosen in the
 * dialog apart from the automatic one sent when an unread message is opened.
 */
package com.cyrebex.www.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.BaseResultBean;
import com.cyrebex.www.bean.MyNewsBean;
import com.cyrebex.www.bean.MyNewsListBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.helper.ErrorCodeMapper;
import com.cyrebex.www.ui.adapter.NewsListAdapter;
import com.cyrebex.www.ui.dialog.MsgActionListener;
import com.cyrebex.www.ui.dialog.MsgSettingDialog;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.NormalEmptyView;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 消息页
 */
public class NewsCenterActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        EventListener,
        MsgActionListener,
        CyreBexListView.OnRefreshListener {

    /**
     * Sent as "pagesize" and also given to the list view as its page size, so both use the same
     * paging.
     */
    private final String PAGE_SIZE = "10";
    private final String SHOW_TYPE = "3";
    /**
     * Compared with each message's getState(): "0" means unread and "1" means read.
     */
    private final String STATE_READ = "1";
    private final String STATE_UNREAD = "0";

    private NewsListAdapter messageAdapter;

    @ViewInject(id = R.id.listview)
    private CyreBexListView listView;

    @ViewInject(id = R.id.llt_no_msg, click = "onClick")
    private LinearLayout noMsgLayout;

    // 消息列表
    private List<MyNewsListBean> msgList = new ArrayList<MyNewsListBean>();
    /**
     * Set by item clicks and long clicks, and read later when the response arrives, so they point
     * at the most recently touched row.
     */
    private String currentMsgId;
    private int currentPosition;
    /**
     * True only while a mark-read started from the dialog is in flight. It makes the request
     * cancelable and enables the success toast.
     */
    private boolean markReadPending;

    private void setListVisible(boolean listVisible) {
        if (listVisible) {
            listView.setVisibility(View.VISIBLE);
            noMsgLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noMsgLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestMessages(int num, boolean canCancel) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Stops the pull-to-refresh indicator, because no response will arrive to stop it.
            listView.onRefreshComplete();
            NetworkUtils.showNetworkErrorDialog(this, null);
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "AppV2");
        params.put("c", "Usercentermsg");
        params.put("a", "index");
        params.put("uid", app.getUid());
        params.put("cid", "0");
        params.put("page", String.valueOf(num));
        params.put("pagesize", PAGE_SIZE);
        params.put("showtype", SHOW_TYPE);

        // Code 88 routes the response back to the list branch of onEvent.
        RequestOptions options = new RequestOptions(88, params, NewsCenterActivity.this);
        options.setCancelable(canCancel);
        TaskDispatcher.submit(options);
    }

    private void handleMessageList(Map<String, Object> result) {
        if (checkResponse(this, listView, result)) {
            ResultBean resultBean = (ResultBean) result.get("bean");
            MyNewsBean myNewsBean = (MyNewsBean) resultBean.getData();
            List<MyNewsListBean> list = myNewsBean.getMsg_list();
            // An empty or missing page leaves the list and the empty state unchanged.
            if (list != null && list.size() > 0) {
                // Hands the page to the list view, which holds msgList through setList.
                listView.notifyDataSetChanged(list);
                refreshEmptyState();
            }
        }
    }

    private void handleMarkRead(Map<String, Object> result) {
        if (checkResult(result)) {
            // Updates the row in memory so the adapter redraws it as read without reloading the
            // page.
            msgList.get(currentPosition).setState(STATE_READ);
            refreshEmptyState();

            // 通知主页
            app.decreaseUnreadCount();
            AppBroadcasts.sendNewsRead(this);

            if (markReadPending) showToast("标记成功！");
        }

        // Cleared whether or not the request succeeded, so a later automatic mark-read does not
        // show the toast.
        if (markReadPending) {
            markReadPending = false;
        }
    }

    private void handleDelete(Map<String, Object> result) {
        if (checkResult(result)) {
            // The state is read before removal, because after remove the index refers to a
            // different row.
            if (STATE_UNREAD.equals(msgList.get(currentPosition).getState())) {
                // 若未读消息被删除，通知主页更新未读消息的数量
                app.decreaseUnreadCount();
                AppBroadcasts.sendNewsRead(this);
            }

            msgList.remove(currentPosition);
            refreshEmptyState();

            showToast("删除成功！");
        }
    }

    private void requestDelete() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "AppV2");
        params.put("c", "Usercentermsg");
        params.put("a", "msgDel");
        params.put("uid", app.getUid());
        params.put("l_id", currentMsgId);

        RequestOptions options = new RequestOptions(89, params, NewsCenterActivity.this);
        TaskDispatcher.submit(options);
    }

    private void requestMarkRead() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "AppV2");
        params.put("c", "Usercentermsg");
        params.put("a", "msgState");
        params.put("uid", app.getUid());
        params.put("l_id", currentMsgId);

        RequestOptions options = new RequestOptions(90, params, NewsCenterActivity.this);
        // Cancelable only when started from the dialog. The automatic request sent on item click
        // passes false.
        options.setCancelable(markReadPending);
        TaskDispatcher.submit(options);
    }

    private void refreshEmptyState() {
        // Shows the no-message layout when the list is empty, and otherwise shows the list and
        // redraws the adapter.
        if (msgList.size() <= 0) {
            setListVisible(false);
        } else {
            setListVisible(true);
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onChange() {
        markReadPending = true;
        requestMarkRead();
    }

    @Override
    public void onEvent(int eventType, Object... result) {
        // Every response is expected to carry its result map as the first argument.
        final Map<String, Object> objectMap = (Map<String, Object>)result[0];
        switch (eventType) {
            case 89:
                handleDelete(objectMap);
                break;
            case 90:
                handleMarkRead(objectMap);
                break;
            case 88:
                listView.onRefreshComplete();
                handleMessageList(objectMap);
                break;
        }
    }

    public boolean checkResponse(Context context, CyreBexListView listView,
                                        Map<String, Object> result) {
        BaseResultBean resultBean = (BaseResultBean) result.get("bean");
        String status = (String) result.get("status");
        String msg = resultBean.getMsg();
        // Status "200" or "0000" counts as success, and every other status is handled as an error
        // below.
        if ("200".equals(status) || "0000".equals(status)) {
            return true;
        } else {
            // The message comes from the error-code mapping first, then from the server's msg, and
            // finally from a fixed "system busy" text.
            String errorMessage = ErrorCodeMapper.getMessage(status);
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = msg;
            }
            if (TextUtils.isEmpty(errorMessage))
                errorMessage = "系统繁忙，请稍候再试";
            if (listView == null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                refreshEmptyState();
            } else {
                setListVisible(true);
                // "201" means no data. During a refresh it shows the empty layout, and on a later
                // page it only shows a "no data" toast.
                if ("201".equals(status)) {
                    if (listView.isRefresh()) {
                        setListVisible(false);
                    } else {
                        Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if ("-102".equals(status) || "-104".equals(status)) {
                    // For "-102" or "-104" an empty list shows the network empty view, and a list
                    // that already has rows gets only a toast.
                    if (listView.getList() == null
                            || listView.getList().size() == 0) {
                        listView.setEmptyType(NormalEmptyView.TYPE_NETWORK);
                    } else {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    // For any other error an empty list shows the error empty view, and the toast
                    // is shown in either case.
                    if (listView.getList() == null
                            || listView.getList().size() == 0) {
                        listView.setEmptyType(NormalEmptyView.TYPE_ERROR);
                    }
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                            .show();
                }
            }
            return false;
        }
    }

    @Override
    public void onDelete() {
        requestDelete();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("消息中心");
        topBar.setLeftImageIsShow(true);

        // The adapter and the list view share msgList, so changes made by the handlers appear
        // after notifyDataSetChanged.
        messageAdapter = new NewsListAdapter(this, msgList);
        listView.setPageSize(StringUtils.toInt(PAGE_SIZE));
        listView.setAdapter(messageAdapter);
        listView.setListener(this);
        listView.setList(msgList);
        listView.getRefreshListView().setOnItemClickListener(this);
        listView.getRefreshListView().getRefreshableView().setOnItemLongClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_no_msg:
                // Tapping the no-message layout reloads and shows the list again, so the response
                // can decide whether it stays visible.
                listView.refresh(false);
                setListVisible(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_center);
        initViews();
        // initViews must run first, because the refresh calls back into requestMessages through
        // the listener set there.
        listView.refresh(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows arrive offset by one, so position 3 maps to msgList index 2.
        MyNewsListBean news = msgList.get(position - 1);
        if (news != null) {
            // Only an unread message is marked read automatically, and the page opens whether or
            // not that request succeeds.
            if (STATE_UNREAD.equals(news.getState())) {
                currentPosition = position - 1;
                currentMsgId = news.getL_id();
                markReadPending = false;
                requestMarkRead();
            }
            openWebPage(news.getC_name(), news.get_url());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        currentPosition = position - 1;
        currentMsgId = msgList.get(currentPosition).getL_id();
        MsgSettingDialog dialog = new MsgSettingDialog(this,
                STATE_UNREAD.equals(msgList.get(currentPosition).getState()));
        dialog.setListener(this);
        dialog.show();
        return true;
    }

    @Override
    public void onPullDownToRefresh(int currentPage) {
        // Pull-down and pull-up both load the page number the list view passes in, as
        // non-cancelable requests.
        requestMessages(currentPage, false);
    }

    @Override
    public void onPullUpToRefresh(int currentPage) {
        requestMessages(currentPage, false);
    }
}
