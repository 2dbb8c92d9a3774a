/*
 * Shows a paged list of invite commissions in one of two modes chosen by EXTRA_IS_FRIEND: the
 * user's own rewards, or one friend's rewards when opened from AgentFriendsActivity with that
 * friend's id and name. The mode fixes the title, the flag given to the adapter, whether fid is
 * sent and which header lines showTotals fills. Both refresh callbacks send a signed request with
 * code 111. onEvent replaces the header and the list only when checkListResult accepts the
 * response.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.AgentRewardBean;
import com.cyrebex.www.bean.AgentRewardsBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.ui.adapter.AgentRewardAdapter;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.CyreBexListView.OnRefreshListener;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AgentRewardsActivity extends BaseActivity implements EventListener, OnRefreshListener {
	
	/**
	 * Intent keys shared with AgentFriendsActivity, which sets all three when opening this screen.
	 */
	public final static String EXTRA_IS_FRIEND = "INTENT_KEY_IS_FRIEND";
	public final static String EXTRA_USER_ID = "INTENT_KEY_USER_ID";
	public final static String EXTRA_USER_NAME = "INTENT_KEY_USER_NAME";

	@ViewInject(id = R.id.tv_total_reward)
	private TextView totalRewardText;
	@ViewInject(id = R.id.tv_able_reward)
	private TextView ableRewardText;
	@ViewInject(id = R.id.tv_user_reward)
	private TextView userRewardText;
	@ViewInject(id = R.id.listview)
	private CyreBexListView listView;
	
	private final int pageSize = 15;

	private boolean isFriend;
	
	private List<AgentRewardBean> rewards;

	private AgentRewardAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_rewards);
		initViews();
		listView.refresh(false);
	}

	@Override
	public void initViews() {
		// Read before the adapter and header are built, since both depend on the mode.
		isFriend = getIntent().getBooleanExtra(EXTRA_IS_FRIEND, false);
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText(isFriend ? "佣金明细" : "奖励佣金");
		topBar.setLeftImageIsShow(true);
		rewards = new ArrayList<AgentRewardBean>();
		adapter = new AgentRewardAdapter(this, rewards, isFriend);
		listView.setAdapter(adapter);
		listView.setPageSize(pageSize);
		listView.setListener(this);
		listView.setList(rewards);
		// Placeholder amounts until the first response; in friend mode they are ignored and the
		// friend's name is shown instead.
		showTotals(StringUtils.formatAmount("0"), StringUtils.formatAmount("0"));
	}

	@Override
	public void initData() {
	}
	
	private void loadRewards(int page) {
		// Read on every call but sent only in friend mode.
		String fid = getIntent().getStringExtra(EXTRA_USER_ID);
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "appV2");
		params.put("c", "User");
		params.put("a", "inviteRewardList");
		params.put("uid", app.getUid());
		params.put("page", page + "");
		params.put("page_size", pageSize + "");
		if (isFriend) params.put("fid", fid);
		// Signed after fid is conditionally added, so the signature input matches the parameters
		// actually sent.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(111, params, this));
	}

	@Override
	public void onPullDownToRefresh(int page) {
		loadRewards(page);
	}

	@Override
	public void onPullUpToRefresh(int page) {
		loadRewards(page);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(int requestCode, Object... data) {
		Map<String, Object> result = (Map<String, Object>) data[0];
		switch (requestCode) {
		case 111:
			// Loading and pull state end before the result check, so a failed response still
			// clears them.
			dismissLoading();
			listView.onRefreshComplete();
			ResultBean rst = (ResultBean) result.get("bean");
			if (checkListResult(listView, result)) {
				AgentRewardsBean rstBean = (AgentRewardsBean) rst.getData();
				listView.notifyDataSetChanged(rstBean.getList());
				// The numeric totals are turned into strings with + "" and then formatted, so both
				// header lines update together with the list.
				showTotals(StringUtils.formatAmount(rstBean.getTotal_reward() + ""), StringUtils.formatAmount(rstBean.getCurrent_reward() + ""));
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Each call sets the visibility of all three header views, so the mode read in initViews alone
	 * decides which lines appear; total and able are used only outside friend mode.
	 */
	private void showTotals(String total, String able) {
		CharSequence text;
		if (!isFriend) {
			userRewardText.setVisibility(View.GONE);
			totalRewardText.setVisibility(View.VISIBLE);
			ableRewardText.setVisibility(View.VISIBLE);
			String desc1 = "累计佣金" + total + "元";
			text = SpanUtils.highlight(this, null, 
					desc1, total, R.color.red);
			totalRewardText.setText(text);
			String desc2 = "可转佣金" + able + "元";
			text = SpanUtils.highlight(this, null, 
					desc2, able, R.color.red);
			ableRewardText.setText(text);
		} else {
			totalRewardText.setVisibility(View.GONE);
			ableRewardText.setVisibility(View.GONE);
			userRewardText.setVisibility(View.VISIBLE);
			// The friend's name comes from the intent, not from the response, so server data does
			// not change this line.
			String uname = getIntent().getStringExtra(EXTRA_USER_NAME);
			String desc3 = uname + "的佣金明细";
			text = SpanUtils.highlight(this, null, 
					desc3, uname, R.color.red);
			userRewardText.setText(text);
		}
	}

	@Override
	public void onClose() {
	}

}
