/*
 * Shows a paged, pull-to-refresh list of activity messages and lets the user open, mark read or
 * delete them. loadNews sets the page and refresh mode, requestNews submits the request, and
 * onEvent routes replies by task id (88 list, 89 delete, 90 mark read) to handlers that edit
 * newsList and call refreshViews. A long press stores selectedPosition and selectedMsgId, and the
 * dialog callbacks onChange and onDelete send their requests with those values. Both fields must
 * therefore be set before either callback runs. Reading or deleting an unread message lowers the
 * app's unread count and broadcasts the change.
 */
package com.cyrebex.www.ui.activity;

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

@Deprecated
public class ActivityNewsActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, EventListener, ErrorCallback, MsgActionListener {

	private final String msgTypeSystem = "2";
	private final String msgTypeActivity = "3"; // 活动消息
	private final String msgTypeOrder = "8";

	@ViewInject(id = R.id.msg_nodata_layout)
	private LinearLayout nodataLayout;
	@ViewInject(id = R.id.msg_listview)
	PullToRefreshListView newsListView;
	private NewsListAdapter2 newsAdapter;
	
	private int selectedPosition;
	private String selectedMsgId;

	/**
	 * Current page number. It is reset to firstPage on refresh, incremented on load-more, and
	 * decremented again when a page comes back empty or fails.
	 */
	private int pageIndex = 1;
	private ArrayList<MyNewsListBean> newsList = new ArrayList<MyNewsListBean>();
	private final int firstPage = 1;
	/**
	 * Records whether the pending list request is a refresh, so onNewsListResult knows whether to
	 * replace the rows or append to them.
	 */
	private boolean refreshing = true;

	private final String stateRead = "1";
	private final String stateUnread = "0";

	/** 加载消息列表 */
	private void requestNews(boolean showDialog) {
		if (showDialog) {
			showLoading(this, null);
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "usercentermsg");
		map.put("a", "Index");
		map.put("uid", app.getUid());
		map.put("showtype", "3");// 活动消息
		map.put("cid", "2");
		// Page size is fixed at 8, and the page comes from pageIndex, which loadNews sets before
		// calling here.
		map.put("page", String.valueOf(pageIndex));
		map.put("pagesize", "8");
		TaskDispatcher.submit(new RequestOptions(88,
				map, this));
	}

	private void loadNews(boolean refreshing, boolean showLoading) {
		// With no network no request is sent, and pageIndex and refreshing stay unchanged; the
		// handler gets message 1 and a network dialog is shown instead.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			handler.sendEmptyMessage(1);
			NetworkUtils.showNetworkDialog(this, null);
		} else {
			this.refreshing = refreshing;
			if (refreshing) {
				pageIndex = firstPage;
				requestNews(showLoading);
			} else {
				// Example: after a refresh pageIndex is 1, so pulling up makes it 2 and requests
				// the second page.
				pageIndex++;
				requestNews(showLoading);
			}
		}
	}

	// 将消息置为已读
	private void requestMarkRead() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "usercentermsg");
		params.put("a", "msgState");
		params.put("uid", app.getUid());
		params.put("l_id", selectedMsgId);
		TaskDispatcher.submit(new RequestOptions(90,
				params, this));
	}

	// 删除消息
	private void requestDelete() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "usercentermsg");
		params.put("a", "msgDel");
		params.put("uid", app.getUid());
		params.put("l_id", selectedMsgId);
		TaskDispatcher.submit(new RequestOptions(89,
				params, this));
	}

	private void onNewsListResult(Map<String, Object> valueMap) {
		if (checkResultWithFlag(valueMap, false)) {
			ResultBean<MyNewsBean> resultBean = (ResultBean<MyNewsBean>) valueMap.get("bean");
			List<MyNewsListBean> msgList = resultBean.getData().getMsg_list();
			if (msgList!=null && msgList.size()>0) {
				// On refresh the old rows are dropped before the new page is added; on load-more
				// the new page is appended after them.
				if (refreshing && newsList !=null && newsList.size()>0) {
					newsList.clear();
				}
				newsList.addAll(msgList);
				refreshViews();
			}else{
				if (refreshing) {
					newsList.clear();
					refreshViews();
				}
				// Undoes the increment from loadNews so the next pull-up asks for the same page
				// again, e.g. 3 goes back to 2.
				pageIndex--;
				showToast("抱歉！暂无数据！");
			}
		} else {
			if (refreshing) {
				newsList.clear();
				refreshViews();
			}
			pageIndex--;
			showToast("抱歉！暂无数据！");
		}
	}

	/** 标记已读的结果 **/
	private void onMarkReadResult(Map<String, Object> valueMap) {
		if (checkResult(valueMap)) {
			// Updates the row locally once the server confirms, rather than reloading the list.
			newsList.get(selectedPosition).setState(stateRead);
			refreshViews();
			app.decreaseUnreadCount();
			AppBroadcasts.sendNewsRead(this);
			showToast("标记成功！");
		}
	}

	/** 删除的结果 **/
	private void onDeleteResult(Map<String, Object> valueMap) {
		if (checkResult(valueMap)) {
			// Unread state is checked before removal, since the row is gone afterwards.
			if (stateUnread.equals(newsList.get(selectedPosition).getState())) {
				app.decreaseUnreadCount();
				AppBroadcasts.sendNewsRead(this);
			}
			newsList.remove(selectedPosition);
			refreshViews();
			showToast("删除成功！");
		}
	}

	private void refreshViews() {
		// Toggles the empty-state layout against the list. The adapter is created on the first
		// call and only notified on later ones.
		if (newsList.size() <= 0) {
			nodataLayout.setVisibility(View.VISIBLE);
			newsListView.setVisibility(View.GONE);
		} else {
			nodataLayout.setVisibility(View.GONE);
			newsListView.setVisibility(View.VISIBLE);
		}
		if (newsAdapter != null) {
			newsAdapter.notifyDataSetChanged();
		} else {
			newsAdapter = new NewsListAdapter2(this, newsList);
			newsAdapter.setListener(this);
			newsListView.setAdapter(newsAdapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_news_layout);
		initViews();
		loadNews(true, true);
	}

	@Override
	public void onEvent(int taskId, Object... params) {
		Map<String, Object> valueMap = (Map<String, Object>) params[0];
		switch (taskId) {
		case 88: // 消息列表
			dismissLoading();
			// Stops the pull indicator before handling the result, whether the request succeeded
			// or not.
			newsListView.onRefreshComplete();// 收起刷新view
			onNewsListResult(valueMap);
			break;
		case 89: // 删除
			onDeleteResult(valueMap);
			break;
		case 90: // 标记已读
			onMarkReadResult(valueMap);
			break;
		}
	}

	Handler handler = new ActivityNewsHandler(this);

	@Override
	public void onError() {
		newsList.clear();
		refreshViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list's position runs one ahead of newsList, so position - 1 maps the tapped row to
		// its message. An unread message is marked read locally and counted down before the detail
		// screen opens.
		if (stateUnread.equals(newsList.get(position - 1).getState())) {
			newsList.get(position - 1).setState(stateRead);
			refreshViews();
			app.decreaseUnreadCount();
			AppBroadcasts.sendNewsRead(this);
		}

		Bundle bundle = new Bundle();
		bundle.putString("l_id", newsList.get(position - 1).getL_id());
		openActivityWithBundle(MyNewsDetailActivity.class, bundle, "news_bundle");
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Same one-row offset as in onItemClick; the chosen row is kept for the later mark-read or
		// delete reply.
		selectedPosition = position - 1;
		selectedMsgId = newsList.get(selectedPosition).getL_id();
		// The dialog is told whether the chosen message is still unread.
		boolean isUnread = stateUnread.equals(newsList.get(selectedPosition).getState());		
		MsgSettingDialog dialog = new MsgSettingDialog(this, isUnread);
		dialog.setListener(this);
		dialog.show();
		return true;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadNews(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadNews(false, false);
	}

	@Override
	public void onChange() {
		requestMarkRead();
	}

	@Override
	public void onDelete() {
		requestDelete();
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("活动消息");
		topBar.setLeftImageIsShow(true);
		// Mode.BOTH enables both pull-down refresh and pull-up load-more, which reach
		// onPullDownToRefresh and onPullUpToRefresh.
		newsListView.setMode(PullToRefreshBase.Mode.BOTH);
		newsListView.setOnItemClickListener(this);
		newsListView.setOnRefreshListener(this);
		// Long clicks are registered on the inner ListView returned by getRefreshableView.
		newsListView.getRefreshableView().setOnItemLongClickListener(this);

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClose() {
	}
}
