/*
 * Paged list of system messages with pull-down refresh, pull-up to load more, tap to open and
 * long-press to mark read or delete. refreshList sets page and the refreshing flag, loadNews sends
 * request 88, and onEvent routes replies 88, 89 and 90 to the list, delete and mark-read handlers.
 * newsList is the single list behind the adapter; handlers change it in place and then call
 * refreshView. refreshView switches between the list and the empty layout. A long press stores
 * selectedPosition and selectedId, which the later delete or mark-read reply uses to find its row.
 * Read changes also lower the app's unread count and send a news-read broadcast.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.MyNewsBean;
import com.cyrebex.www.bean.MyNewsListBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.ErrorCallback;
import com.cyrebex.www.ui.adapter.NewsListAdapter2;
import com.cyrebex.www.ui.dialog.MsgActionListener;
import com.cyrebex.www.ui.dialog.MsgSettingDialog;
import com.cyrebex.www.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 系统消息
 */
@Deprecated
public class SystemNewsActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, EventListener, ErrorCallback, MsgActionListener {
    @ViewInject(id = R.id.msg_nodata_layout)
    private LinearLayout emptyLayout;
    @ViewInject(id = R.id.msg_listview)
    PullToRefreshListView listView;
    private NewsListAdapter2 adapter;
    private Activity selfActivity;
    /**
     * Set by a long press; the delete and mark-read requests and their replies act on this row.
     */
    private String selectedId;
    private int selectedPosition;
    private final String readFlag = "1";
    private final String showType = "3";
    /**
     * Sent as pagesize, so each page request asks for 8 rows.
     */
    private final String pageSize = "8";
    /**
     * Page number of the latest request. It starts at 1, is raised by pull-up and is stepped back
     * when a request yields nothing.
     */
    private int page = 1;
    private ArrayList<MyNewsListBean> newsList = new ArrayList<MyNewsListBean>();
    private final int firstPage = 1;
    /**
     * True while the pending request is a reload, so its rows replace newsList instead of being
     * appended.
     */
    private boolean refreshing = true;

    /**
     * State values kept in each item: "1" for read, "0" for unread.
     */
    private final String READ_STATE = "1";
    private final String UNREAD_STATE = "0";

    /**
     * Receives message 1 when a refresh is attempted without network.
     */
    Handler handler = new SystemNewsHandler(this);

    /**
     * 加载消息列表
     */
    private void loadNews(boolean flag) {
        // Only the first load shows the loading dialog; pull gestures pass false and rely on the
        // list's own indicator.
        if (flag) {
            showLoading(this, null);
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "usercentermsg");
        params.put("a", "Index");
        params.put("uid", app.getUid());
        params.put("showtype", showType);
        params.put("cid", "1");
        params.put("page", String.valueOf(page));
        params.put("pagesize", pageSize);
        // The reply arrives as event 88.
        TaskDispatcher.submit(new RequestOptions(88, params, this));
    }


    /**
     * 刷新列表
     *
     * @param flag true:下拉，重新加载，false：上拉
     */
    private void refreshList(boolean flag, boolean flags) {
        // Without network nothing is requested and page keeps its value; message 1 goes to the
        // handler and a network dialog opens.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handler.sendEmptyMessage(1);
            NetworkUtils.showNetworkDialog(this, null);
        } else {
            refreshing = flag;
            if (flag) {
                // Pull-down restarts at page 1, while pull-up moves to the next page before
                // loading, for example from 2 to 3.
                page = firstPage;
                loadNews(flags);
            } else {
                page++;
                loadNews(flags);
            }
        }
    }

    /**
     * 标记已读返回
     *
     * @param map
     */
    private void onMarkReadResult(Map<String, Object> map) {
        if (checkResult(map)) {
            // The row stored at long press is set to read locally once the server confirms.
            newsList.get(selectedPosition).setState(READ_STATE);
            refreshView();
            app.decreaseUnreadCount();
            AppBroadcasts.sendNewsRead(this);
            showToast("标记成功！");
        }
    }

    /**
     * 删除返回
     *
     * @param map
     */
    private void onDeleteResult(Map<String, Object> map) {
        if (checkResult(map)) {
            // The read state is checked before the row is removed, so the unread count drops only
            // when an unread message is deleted.
            if (UNREAD_STATE.equals(newsList.get(selectedPosition).getState())) {
                app.decreaseUnreadCount();
                AppBroadcasts.sendNewsRead(this);
            }
            newsList.remove(selectedPosition);
            refreshView();
            showToast("删除成功！");
        }
    }

    @SuppressWarnings("unchecked")
    private void onListResult(Map<String, Object> map) {
        // The list reply is checked with the flag false, and a failed result is handled the same
        // way as an empty page.
        if (checkResultWithFlag(map, false)) {
            ResultBean bean = (ResultBean) map.get("bean");
            MyNewsBean data = (MyNewsBean) bean.getData();

            List<MyNewsListBean> data_list = data.getMsg_list();
            if (data_list != null && data_list.size() > 0) {
                // On a reload the old rows are cleared only once new rows have arrived.
                if (refreshing) {
                    if (newsList != null && newsList.size() > 0) {
                        newsList.clear();
                    }
                }
                newsList.addAll(data_list);
                refreshView();
            } else {    //未获取到数据
                if (refreshing) {    //刷新时显示空
                    newsList.clear();
                    refreshView();
                }
                // page is stepped back so the next pull-up asks for the same page again; an empty
                // page 3 returns page to 2. After an empty reload page falls from 1 to 0, and the
                // next pull-up raises it back to 1.
                page--;
                showToast("抱歉！暂无数据！");
            }
        } else {
            if (refreshing) {    //刷新时显示空
                newsList.clear();
                refreshView();
            }
            page--;
            showToast("抱歉！暂无数据！");
        }
    }

    /**
     * 删除请求
     */
    private void requestDelete() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "usercentermsg");
        params.put("a", "msgDel");
        params.put("uid", app.getUid());
        params.put("l_id", selectedId);
        TaskDispatcher.submit(new RequestOptions(89, params, this));
    }

    /**
     * 请求状态
     */
    private void requestState() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "usercentermsg");
        params.put("a", "msgState");
        params.put("uid", app.getUid());
        params.put("l_id", selectedId);
        TaskDispatcher.submit(new RequestOptions(90, params, this));
    }

    /**
     * 标记
     */
    @Override
    public void onChange() {
        // Mark-read choice from the settings dialog; the server request uses selectedId and its
        // reply is event 90.
        requestState();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(final int event, Object... args) {
        Map<String, Object> map = (Map<String, Object>) args[0];
        switch (event) {
            case 88:
                // The loading dialog and the pull indicator are stopped before the result is
                // examined, so they end on success and failure alike.
                dismissLoading();
                listView.onRefreshComplete();
                onListResult(map);
                break;
            case 89:
                onDeleteResult(map);
                break;
            case 90:
                onMarkReadResult(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDelete() {
        // Delete choice from the settings dialog; the server request uses selectedId and its reply
        // is event 89.
        requestDelete();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("系统消息");
        topBar.setLeftImageIsShow(true);

        // Mode BOTH enables pull-down and pull-up. The long-click listener is set on the inner
        // ListView obtained from getRefreshableView.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setOnItemLongClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError() {
        // Empties the list and shows the empty layout.
        newsList.clear();
        refreshView();
    }

    private void refreshView() {
        // When the list is empty, the list view is hidden and only the empty layout shows.
        if (newsList.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        // The adapter is created on the first call with newsList and this activity as its
        // listener; later calls only notify it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new NewsListAdapter2(this, newsList);
            adapter.setListener(this);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_news_layout);
        selfActivity = this;
        initViews();
        // The first load runs in reload mode and shows the loading dialog.
        refreshList(true, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from the list view run one ahead of newsList, so position 1 is index 0. An
        // unread item is marked read locally before it opens, lowering the unread count without a
        // server request.
        if (UNREAD_STATE.equals(newsList.get(position - 1).getState())) {
            newsList.get(position - 1).setState(READ_STATE);
            refreshView();

            app.decreaseUnreadCount();
            AppBroadcasts.sendNewsRead(this);
        }
        Bundle bundle = new Bundle();
        bundle.putString("l_id", newsList.get(position - 1).getL_id());    //消息ID
        // The detail screen receives the message id in a bundle stored under news_bundle.
        openActivityWithBundle(MyNewsDetailActivity.class, bundle, "news_bundle");

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position - 1;
        selectedId = newsList.get(selectedPosition).getL_id();
        // The dialog is told whether the item is unread, and its choices come back through
        // onChange and onDelete.
        MsgSettingDialog settingDialog = new MsgSettingDialog(this, UNREAD_STATE.equals(newsList.get(selectedPosition).getState()));
        settingDialog.setListener(this);
        settingDialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down reloads from page 1 without the loading dialog.
        refreshList(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up loads the next page without the loading dialog.
        refreshList(false, false);
    }

}
