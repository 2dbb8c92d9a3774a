/*
 * Loads one unpaged list from the "Usercenter"/"userProperty" endpoint into a CyreBexListView that
 * supports pull-down refresh only. onActivityCreated starts the first load through the list view
 * when no rows are held. Each pull down calls loadFunds, whose signed GET request tagged 120
 * returns through onEvent. onEvent stops the refresh indicator and passes the data to the list
 * view.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.constants.AppConfig;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.AssetsShowBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultListRequest;
import com.cyrebex.www.ui.adapter.AssetsShowAdapter;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.CyreBexListView.OnRefreshListener;
import com.cyrebex.www.utils.LogUtils;
import com.cyrebex.www.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的资产－－资金明细
 */
public class FundsFragment extends BaseFragment implements OnRefreshListener{
	
	/**
	 * Created with the fragment, not the view, so loaded rows outlive onCreateView; each new
	 * adapter wraps this same list.
	 */
	private List<AssetsShowBean> fundsList = new ArrayList<AssetsShowBean>();
	private AssetsShowAdapter adapter;
	@ViewInject(id = R.id.listview)
	private CyreBexListView listView;
	private boolean firstLoad = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_funds, null);
		initViews(rootView);
		return rootView;
	}
	
	private void initViews(View view) {
		FinalActivity.initInjectedViewFragment(this, view);
		adapter = new AssetsShowAdapter(getActivity(), fundsList);
		listView.setAdapter(adapter);
		listView.setList(fundsList);
		listView.setListener(this);
		// Loading more is off, so pulling up does nothing and onPullUpToRefresh is left empty.
		listView.setCanLoadMore(false);
	}

	@Override
	public void onPullDownToRefresh(int pageNo) {
		// Pulling down passes false, so the list's own indicator replaces the loading dialog;
		// pageNo is ignored because no page parameter is sent.
		loadFunds(false);
	}

	@Override
	public void onPullUpToRefresh(int pageNo) {
		
	}
	
	/**
	 * 调用接口获取数据
	 * @param isShowLoading
	 */
	private void loadFunds(boolean isShowLoading) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "Usercenter");
		params.put("a", "userProperty");
		params.put("uid", CyrebexApplication.getInstance().getUid());
		// Signed over the four entries above; anything put after token would stay unsigned.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		
		RequestOptions options = new RequestOptions(120, "资金查询", params, getActivity());
		
		ResultListRequest listRequest = new ResultListRequest(getActivity(), options, new AssetsShowListTypeToken(this).getType());
		listRequest.setListener(this);
		listRequest.setShowLoading(isShowLoading);
		// The 120 here and in the options must match the case in onEvent.
		listRequest.request(params, 120, AppConfig.BASE_URL, IConstant.GET);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onEvent(int requestType, Object... objects) {
		Map<String, Object> maps = (Map<String, Object>) objects[0];
		switch (requestType) {
		case 120:
			// Runs before the result check, so a failed request still ends the pull-down
			// animation.
			listView.onRefreshComplete();
			if (checkListResult(listView, maps)) {
				ResultListBean resultListBean = (ResultListBean) maps.get("bean");
				List<AssetsShowBean> list = (List<AssetsShowBean>) resultListBean.getData();
				listView.notifyDataSetChanged(list);
			}
			break;
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.debug("onActivityCreated");
		//列表为空时刷新数据
		if (fundsList.size() == 0) {
			// Starts the first load through the list view; when rows are already held, for example
			// after the view is rebuilt, they are shown again without a reload.
			listView.refresh(false);
			firstLoad = false;
		} else {
			listView.setShowModel(true);
		}
	}

}
