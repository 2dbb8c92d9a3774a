/*
 * Shows a paged list from the "roll"/"userRollList" endpoint, eight items per page, in a
 * pull-to-refresh CyreBexListView. The first load and each pull down or up call loadAssets with a
 * page number. loadAssets sends a signed GET request tagged with type 120. The reply comes back
 * through onEvent, which ends the refresh animation and hands the page data to the list view.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.constants.AppConfig;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.AssetsProNumBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultListRequest;
import com.cyrebex.www.ui.adapter.AssetsProNumAdapter;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.CyreBexListView.OnRefreshListener;
import com.cyrebex.www.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的资产－－我的加息券
 */
public class AssetsFragment extends BaseFragment implements OnRefreshListener{
	
	private List<AssetsProNumBean> assetsList;
	private AssetsProNumAdapter adapter;
	private final int PAGE_SIZE = 8;
	@ViewInject(id = R.id.listview)
	private CyreBexListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_assets, null);
		initViews(rootView);
		return rootView;
	}
	
	private void initViews(View view) {
		FinalActivity.initInjectedViewFragment(this, view);
		// The adapter and its backing list survive view recreation, so a rebuilt view reuses the
		// data already loaded instead of starting empty.
		if (adapter == null) {
			assetsList = new ArrayList<AssetsProNumBean>();
			adapter = new AssetsProNumAdapter(getContext(), assetsList);
		}
		listView.setAdapter(adapter);
		listView.setListener(this);
		listView.setPageSize(PAGE_SIZE);
		// The list view gets the same list instance the adapter renders, so both work on the same
		// items.
		listView.setList(assetsList);
	}
	
	/**
	 * 首次自动加载
	 */
	@Override
	protected void loadInitialData() {
		// Starts at page 0; later pages come from the page number the list view passes to the pull
		// callbacks.
		loadAssets(0);
	}

	@Override
	public void onPullDownToRefresh(int pageNo) {
		loadAssets(pageNo);
	}

	@Override
	public void onPullUpToRefresh(int pageNo) {
		loadAssets(pageNo);
	}
	
	/**
	 * 调用接口获取数据
	 * @param pageNo
	 */
	private void loadAssets(int pageNo) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "roll");
		params.put("a", "userRollList");
		params.put("uid", CyrebexApplication.getInstance().getUid());
		params.put("page", pageNo + "");
		params.put("page_size", PAGE_SIZE + "");
		// The signature is computed over the entries put so far, so token must be added last; any
		// parameter added after it would not be signed.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		
		// 120 must match the case in onEvent, or the reply is ignored.
		RequestOptions options = new RequestOptions(120, params, getActivity());
		options.setUrl("获取用户加息券列表");
		
		ResultListRequest listRequest = new ResultListRequest(getActivity(), options, new AssetsProNumTypeToken(this).getType());
		listRequest.setListener(this);
		listRequest.setShowLoading(false);
		listRequest.request(params, options.getRequestType(), AppConfig.BASE_URL, IConstant.GET);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onEvent(int requestType, Object... objects) {
		Map<String, Object> maps = (Map<String, Object>) objects[0];
		switch (requestType) {
		case 120:
			// Called before the result check, so the refresh indicator stops even when the request
			// fails.
			listView.onRefreshComplete();
			ResultListBean resultListBean = (ResultListBean) maps.get("bean");
			if (checkListResult(listView, maps)) {
				List<AssetsProNumBean> list = (List<AssetsProNumBean>) resultListBean.getData();
				listView.notifyDataSetChanged(list);
			}
			break;
		}
	}

}
