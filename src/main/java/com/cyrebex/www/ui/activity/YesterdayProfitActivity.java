/*
 * Paged list of the user's profit records. The custom list view asks for a page on pull-down or
 * pull-up, loadPage requests it in pages of 8 (request 119), and onEvent passes the returned rows
 * back to the list view. The adapter and the list view are handed the same profitList instance.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.ProfitBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.ProfitAdapter;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class YesterdayProfitActivity extends BaseActivity implements EventListener, CyreBexListView.OnRefreshListener {

	@ViewInject(id = R.id.tv_profit_week)
	private TextView weekProfitText;

	@ViewInject(id = R.id.tv_profit_month)
	private TextView monthProfitText;

	@ViewInject(id = R.id.listview)
	private CyreBexListView listView;

	/**
	 * Sent as page_size and also given to the list view, so both agree on how many rows a full
	 * page has.
	 */
	private final int pageSize = 8;
	private ProfitAdapter adapter;
	/**
	 * The same list goes to the adapter and to listView.setList, so the rows the list view stores
	 * are the rows the adapter shows.
	 */
	private ArrayList<ProfitBean> profitList = new ArrayList<ProfitBean>();

	// ========================================================
	// 加载某一页
	// ========================================================
	private void loadPage(int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "roll");
		params.put("a", "userRollList");
		params.put("uid", app.getUid());
		params.put("page", page + "");
		params.put("page_size", pageSize + "");
		params.put("token", Md5Utils.signParams((HashMap) params));
		// Marked not cancelable before submitting; the reply comes back to onEvent as code 119.
		RequestOptions options = new RequestOptions(119, params, this);
		options.setCancelable(false);
		TaskDispatcher.submit(options);
	}

	/**
	 * onRefreshComplete runs before the result check, so the refresh indicator stops on failure
	 * too. Rows are passed on only when checkListResult accepts the reply.
	 */
	@Override
	public void onEvent(int code, Object... objects) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) objects[0];
		ResultListBean result;
		switch (code) {
		case 119:
			listView.onRefreshComplete();
			if (checkListResult(listView, map)) {
				result = (ResultListBean) map.get("bean");
				listView.notifyDataSetChanged(result.getData());
			}
			break;
		}
		
	}

	@Override
	public void onClose() {

	}

	/**
	 * The adapter is created only if it does not exist yet, so a repeated call reuses it. The
	 * listener and page size are set before the adapter.
	 */
	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("昨日收益");
		topBar.setLeftImageIsShow(true);
		if (adapter == null) {
			adapter = new ProfitAdapter(this, profitList);
		}
		listView.setListener(this);
		listView.setPageSize(pageSize);
		listView.setList(profitList);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void initData() {
		
	}
	
	@Override
	public void onPullDownToRefresh(int page) {
		loadPage(page);
	}

	@Override
	public void onPullUpToRefresh(int page) {
		loadPage(page);
	}

	/**
	 * The initial refresh starts only after initViews has wired up the listener, page size and
	 * adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yesterday_profit);
		initViews();
		listView.refresh(false);
	}
}
