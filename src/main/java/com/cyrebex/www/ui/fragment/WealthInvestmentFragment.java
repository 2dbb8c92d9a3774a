/*
 * Lists investment product categories and opens a product list for the one the user taps.
 * loadCategories sends a GET with request code 115; onTaskResult puts the returned groups into
 * groupList and calls flattenGroups. flattenGroups turns the groups into one flat subList, marking
 * each group's first item with its title and its last item with no bottom line. subList is the
 * single list shared by the adapter and the list view, so it is changed in place, never replaced,
 * and taps read from it.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.constants.AppConfig;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.WealthInvestmentGroupBean;
import com.cyrebex.www.bean.WealthInvestmentSubBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.utils.LogUtils;
import com.cyrebex.www.ui.a.WealthInvestmentAdapter;
import com.cyrebex.www.ui.activity.AboutActivity;
import com.cyrebex.www.ui.activity.FeedbackActivity;
import com.cyrebex.www.ui.activity.HelpActivity;
import com.cyrebex.www.ui.activity.ProductListActivity;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.TopBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WealthInvestmentFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener,
		CyreBexListView.OnRefreshListener {
	public static final String KEY_WEALTH_BEAN = "wealth_bean";
	public static final String KEY_WEALTH_BUNDLE = "wealth_bundle";

	private TopBar topBar;
	private CyreBexListView listView;

	private WealthInvestmentAdapter adapter;

	/**
	 * Category groups from the last non-empty reply; onChildClick indexes into it by group and
	 * child position.
	 */
	private List<WealthInvestmentGroupBean> groupList = new ArrayList<WealthInvestmentGroupBean>();

	/**
	 * Created once and handed to both the adapter and the list view in initViews, so later changes
	 * must clear and refill this same object.
	 */
	private List<WealthInvestmentSubBean> subList = new ArrayList<WealthInvestmentSubBean>();

	private boolean firstLoad = true;

	/**
	 * Takes no page or user parameters, so each pull fetches the whole category list; it is sent
	 * without the loading dialog because the list's pull header shows progress.
	 */
	private void loadCategories() {
		Map<String, String> request = new HashMap<String, String>();
		request.put("m", "appV2");
		request.put("c", "Product");
		request.put("a", "catIndex");
		RequestOptions apiRequest = new RequestOptions(115, "获取理财产品", request, getActivity());
		ResultRequest task = new ResultRequest(getActivity(), apiRequest, new WealthListType(this).getType());
		task.setListener(this);
		task.setShowLoading(false);
		task.request(request, 115, AppConfig.BASE_URL, IConstant.GET);
	}

	private void initViews(View view) {
		topBar = (TopBar) view.findViewById(R.id.topbar);
		listView = (CyreBexListView) view.findViewById(R.id.listview);
		topBar.setTopBarCenterText("投资产品");
		adapter = new WealthInvestmentAdapter(getActivity(), subList);
		listView.setAdapter(adapter);
		listView.setList(subList);
		listView.setListener(this);
		// Only pull-down loading is used; onPullUpToRefresh does no loading.
		listView.setCanLoadMore(false);
		listView.getListView().setOnItemClickListener(this);
	}

	private void flattenGroups() {
		// flat the group data
		List<WealthInvestmentSubBean> tempList = new ArrayList<WealthInvestmentSubBean>();

		for (WealthInvestmentGroupBean group : groupList) {
			if (null != group.getSub_item()) {
				for (int i = 0; i < group.getSub_item().size(); i++) {
					WealthInvestmentSubBean sub = (WealthInvestmentSubBean) group.getSub_item().get(i);
					// Example: a group with three subs gives the first a title, and bottom lines
					// true, true, false; a group with one sub gets a title and no bottom line.
					if (i == 0) {
						sub.setShouldShowTitle(true);
						sub.setTitleContent(group.getItem_name());
					}
					if (i == group.getSub_item().size() - 1) {
						sub.setShoudlShowBottomLine(false);
					} else {
						sub.setShoudlShowBottomLine(true);
					}
					tempList.add(sub);
				}
			}
		}
		// Fills the shared list in place so the adapter and list view keep seeing the same object.
		subList.clear();
		subList.addAll(tempList);
		listView.notifyDataSetChanged(tempList);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskResult(int requestCode, Object... result) {
		super.onTaskResult(requestCode, result);
		Map<String, Object> map = (Map<String, Object>) result[0];
		switch (requestCode) {
		case 115:
			// The pull state is ended before the result check, so it also ends on a failed reply.
			listView.onRefreshComplete();
			if (checkListResult(listView, map)) {
				ResultBean rb = (ResultBean) map.get("bean");
				List<WealthInvestmentGroupBean> data = (List<WealthInvestmentGroupBean>) rb.getData();
				// A null or empty list leaves the groups and rows already on screen as they were.
				if (null != data && data.size() > 0) {
					groupList.clear();
					groupList.addAll(data);
					flattenGroups();
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.debug("onActivityCreated");
		// An empty subList means nothing has been loaded yet, so the list is asked to refresh; a
		// list kept from an earlier view switches the list view to showing its data.
		if (subList.size()==0)
		{
			// first load
			listView.refresh(false);
			firstLoad = false;
		}
		else {
			listView.setShowModel(true);
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Bundle bundle = new Bundle();
		// Sends the child bean from groupList as a Serializable, stored under KEY_WEALTH_BEAN
		// inside the KEY_WEALTH_BUNDLE bundle.
		bundle.putSerializable(KEY_WEALTH_BEAN, (Serializable) groupList.get(groupPosition).getSub_item().get(childPosition));
		openActivity(ProductListActivity.class, bundle, KEY_WEALTH_BUNDLE);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_help:
			openActivity(HelpActivity.class);
			break;
		case R.id.tv_about:
			openActivity(AboutActivity.class);
			break;
		case R.id.tv_feedback:
			openActivity(FeedbackActivity.class);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wealth_investment, null);
		initViews(view);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Bundle bundle = new Bundle();
		// List positions are one ahead of subList indexes: position 1 opens subList index 0.
		bundle.putSerializable(KEY_WEALTH_BEAN, subList.get(pos - 1));
		openActivity(ProductListActivity.class, bundle, KEY_WEALTH_BUNDLE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPullDownToRefresh(int pageIndex) {
		loadCategories();
	}

	@Override
	public void onPullUpToRefresh(int pageIndex) {
		// Only prints a line; setCanLoadMore(false) in initViews keeps pull-up loading off.
		System.out.println("hehe");
	}
}
