/*
 * Shows the current user's friend list as a paged pull-to-refresh list and opens a friend's
 * commission details on tap. initViews creates one friends list and hands that same instance to
 * the adapter and the list view, so rows the list view adds are what the adapter draws and what
 * openRewards indexes. Both refresh callbacks send the same signed request with code 110. onEvent
 * ends the loading state, then updates the total and the list only when checkListResult accepts
 * the response.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.AgentFriendBean;
import com.cyrebex.www.bean.AgentFriendsBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.ui.adapter.AgentFriendAdapter;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.CyreBexListView.OnRefreshListener;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AgentFriendsActivity extends BaseActivity implements
		OnItemClickListener, EventListener, OnRefreshListener {

	@ViewInject(id = R.id.tv_num)
	private TextView countText;
	@ViewInject(id = R.id.listview)
	private CyreBexListView listView;

	/**
	 * Sent as page_size and also given to the list view, so both sides agree on how many rows make
	 * a full page.
	 */
	private final int pageSize = 15;

	private List<AgentFriendBean> friends;

	private AgentFriendAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_friends);
		initViews();
		// Loading goes through the list view, which passes the page numbers to the refresh
		// callbacks; initViews must run first because it sets this activity as the listener.
		listView.refresh(false);
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("好友清单");
		topBar.setLeftImageIsShow(true);
		friends = new ArrayList<AgentFriendBean>();
		adapter = new AgentFriendAdapter(this, friends);
		listView.setAdapter(adapter);
		listView.setPageSize(pageSize);
		listView.setListener(this);
		listView.setList(friends);
		listView.getRefreshListView().setOnItemClickListener(this);
		// Shows a zero total until the first response arrives.
		showCount("0");
	}

	@Override
	public void initData() {
	}

	private void loadFriends(int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "appV2");
		params.put("c", "User");
		params.put("a", "friendList");
		params.put("uid", app.getUid());
		params.put("page", page + "");
		params.put("page_size", pageSize + "");
		// The token is added last, so signParams sees every other parameter already in the map.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(110, params, this));
	}

	@Override
	public void onPullDownToRefresh(int page) {
		loadFriends(page);
	}

	@Override
	public void onPullUpToRefresh(int page) {
		loadFriends(page);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions from the list include header views; with one header, tapping the first friend
		// gives position 1, which maps to index 0 in friends.
		openRewards(position - listView.getListView().getHeaderViewsCount());
	}

	private void openRewards(int position) {
		Intent intent = new Intent(this, AgentRewardsActivity.class);
		intent.putExtra(AgentRewardsActivity.EXTRA_IS_FRIEND, true);
		intent.putExtra(AgentRewardsActivity.EXTRA_USER_ID, friends.get(position).getUserid());
		intent.putExtra(AgentRewardsActivity.EXTRA_USER_NAME, friends.get(position).getUsername());
		startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(int requestCode, Object... data) {
		Map<String, Object> result = (Map<String, Object>) data[0];
		switch (requestCode) {
		case 110:
			// These run before the result check so the loading indicator and pull state end even
			// when the request failed.
			dismissLoading();
			listView.onRefreshComplete();
			ResultBean resultBean = (ResultBean) result.get("bean");
			if (checkListResult(listView, result)) {
				AgentFriendsBean bean = (AgentFriendsBean) resultBean.getData();
				showCount(bean.getCount());
				listView.notifyDataSetChanged(bean.getList());
			}
			break;
		default:
			break;
		}
	}
	
	private void showCount(String count) {
		String desc = "好友总计 " + count + " 人";
		CharSequence text = SpanUtils.highlightAll(this, null, 
				desc, new String[]{count, count}, R.color.red, 18);
		countText.setText(text);
	}

	@Override
	public void onClose() {
	}

}
