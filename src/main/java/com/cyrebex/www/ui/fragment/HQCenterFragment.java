/*
 * Shows a paged, sortable list of products with a category drop-down, fetching each page from the
 * server and rebuilding the list when replies arrive. Sort header taps, category picks and pull
 * gestures all go through loadData, which sets page and isRefresh before requestList sends a GET
 * tagged with action 85. onRequestResult then reads isRefresh to either replace or append to
 * proList, and rolls page back when a reply has no rows. Category entries from each reply replace
 * menuTree, which backs the popup list. onLazyLoad starts the first load only while proList is
 * empty.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.constants.AppConfig;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrebex.www.R;
import com.cyrebex.www.bean.HQCenterBean;
import com.cyrebex.www.bean.HQMenuTreeBean;
import com.cyrebex.www.bean.HQlistBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.ui.adapter.ProductListAdapter;
import com.cyrebex.www.ui.adapter.RequestCallback;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活期专区
 */
public class HQCenterFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, RequestCallback
{
	// ------------------------------2.全局变量定义区
	// 排序条件
	private String sortOrder = "";

	// 请求状态标识
	private boolean isRefresh = true;

	// 请求页数，1为首页，8条数据为一页
	private int page = 1;

	// 大类ID
	private String catId = "0";

	// 分类Adapter
	private HQMenuAdapter menuAdapter;

	// 产品分类列表
	private ListView menuListView;

	// 列表Adapter
	private ProductListAdapter listAdapter;

	// ------------------------------页面控件对象区域
	// 列表显示控件
	PullToRefreshListView listView;

	// 七日年化排序控件
	private LinearLayout profitLayout;

	// 周期排序控件
	private LinearLayout timeLayout;

	// 起购金额排序控件
	private LinearLayout priceLayout;

	// 标的分类控件
	private LinearLayout typeLayout;

	// 标的类型text
	private TextView typeText;

	// 排序image
	private ImageView profitImage, timeImage, priceImage;

	// 标的类型弹出框内容
	private View popupView;

	// 标的类型弹出框
	private PopupWindow popupWindow;

	// 数据为空时显示
	private LinearLayout noDataLayout;

	// ------------------------------ 页面常量定义区域
	// 每次请求的数据个数
	private final String pageSize = "8";

	/**
	 * Arrow next to the category label; showTypePopup switches it to the up drawable while the
	 * popup is open.
	 */
	ImageView typeImage;

	// 排序类型
	private final String SORT_PROFIT_ASC = "0";
	/**
	 * Codes come in pairs per column, ascending then descending: profit 0/1, time 2/3, price 4/5.
	 * sortOrder holds one of them, or the empty string when no sort has been chosen.
	 */
	private final String SORT_PROFIT_DESC = "1";
	private final String SORT_TIME_ASC = "2";
	private final String SORT_TIME_DESC = "3";
	private final String SORT_PRICE_ASC = "4";
	private final String SORT_PRICE_DESC = "5";
	// 首页数字
	private final int FIRST_PAGE = 1;

	// 处理消息返回
	Handler messageHandler = new HQCenterHandler(this);

	/**
	 * Overlay in the fragment layout, made visible by showTypePopup while the category popup is
	 * showing.
	 */
	LinearLayout popupBackground;

	// 产品列表数据
	private ArrayList<HQlistBean> proList = new ArrayList<HQlistBean>();

	// 产品分类数据
	ArrayList<HQMenuTreeBean> menuTree = new ArrayList<HQMenuTreeBean>();

	/**
	 * Binds the header controls, the list and the popup content. Only the popup's content view is
	 * inflated here; the PopupWindow itself is built on first use in showTypePopup.
	 */
	private void initViews(View view)
	{
		noDataLayout = (LinearLayout) view.findViewById(R.id.nodata_layout);

		listView = (PullToRefreshListView) view
				.findViewById(R.id.pro_center_listview);
		// BOTH enables pull-down and pull-up, which arrive in onPullDownToRefresh and
		// onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		typeLayout = (LinearLayout) view.findViewById(R.id.pro_type_layout);
		profitLayout = (LinearLayout) view.findViewById(R.id.pro_profit_layout);
		timeLayout = (LinearLayout) view.findViewById(R.id.pro_time_layout);
		priceLayout = (LinearLayout) view.findViewById(R.id.pro_price_layout);

		typeLayout.setOnClickListener(this);
		profitLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);

		typeText = (TextView) view.findViewById(R.id.pro_type_tv);

		typeImage = (ImageView) view.findViewById(R.id.pro_type_imgv);
		profitImage = (ImageView) view.findViewById(R.id.pro_profit_imgv);
		timeImage = (ImageView) view.findViewById(R.id.pro_time_imgv);
		priceImage = (ImageView) view.findViewById(R.id.pro_price_imgv);

		popupView = LayoutInflater.from(getActivity()).inflate(
				R.layout.menu_type_listv, null);
		menuListView = (ListView) popupView.findViewById(R.id.menu_lv);
		menuListView.setOnItemClickListener(new MenuItemClickListener(this));
		// Looked up in the fragment's own layout, not in popupView.
		popupBackground = (LinearLayout) view.findViewById(R.id.pro_popup_bg);
	}

	// 分类item点击事件
	void applyMenuSelection(HQMenuTreeBean bean)
	{
		// The sort order is kept, and the reload starts again from page one in the new category.
		catId = bean.getCatid();
		popupWindow.dismiss();
		typeText.setText(bean.getName());
		loadData(true, true);
	}

	/**
	 * 请求列表数据
	 */
	private void requestList(boolean loading)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "product");
		params.put("a", "currentList");
		params.put("catid", catId);
		// With no sort chosen the parameter is left out entirely rather than sent empty.
		if (!"".equals(sortOrder))
			params.put("sort", sortOrder);
		params.put("page", String.valueOf(page));
		params.put("page_size", pageSize);
		params.put("apv", "v2");
		// Computed from the map after every other entry is in, so a parameter added below this
		// line would not be covered by the token.
		params.put("token",
				Md5Utils.signParams(params));

		// 85 is the action id; onRequestResult only handles case 85, so the id here, in the
		// request call and in that switch must match.
		RequestOptions task = new RequestOptions(85,
				"\u6d3b\u671f\u4e2d\u5fc3\u67e5\u8be2", params, getActivity());

		ResultRequest httpTask = new ResultRequest(getActivity(), task,
				new HQListType(this).getType());
		httpTask.setListener(this);
		// Pull gestures pass false, since the list already shows its own refresh indicator.
		httpTask.setShowLoading(loading);
		httpTask.request(params, 85, AppConfig.BASE_URL + "index.php",
				IConstant.GET);
	}

	/**
	 * 请求加载数据
	 * 
	 * @param refresh
	 *            为true是刷新页面，false为分页
	 */
	private void loadData(boolean refresh, boolean loading)
	{
		// With no network, message 1 goes to the handler and a dialog is shown; page and isRefresh
		// stay as they were.
		if (!NetworkUtils.isNetworkAvailable(getActivity()))
		{
			messageHandler.sendEmptyMessage(1);
			NetworkUtils.showNetworkDialog(getActivity(), null);
		} else
		{
			// Stored so onRequestResult can tell a fresh first page from an appended one.
			isRefresh = refresh;
			if (refresh)
			{
				page = FIRST_PAGE;
				requestList(loading);
			} else
			{
				// page moves ahead before the request; if that page comes back empty,
				// onRequestResult decrements it, e.g. an empty page 3 returns page to 2 so the
				// next pull-up asks for 3 again.
				page++;
				requestList(loading);
			}
		}
	}

	/**
	 * 设置页面可见性
	 * 
	 * @param show
	 *            为true时显示listView，false时显示nodata布局
	 */
	private void setContentVisible(boolean show)
	{
		if (show)
		{
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else
		{
			noDataLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the adapter once over proList itself, so later changes to proList only need
	 * notifyDataSetChanged.
	 */
	private void refreshListAdapter()
	{
		setContentVisible(true);
		if (listAdapter != null)
			listAdapter.notifyDataSetChanged();
		else
		{
			listAdapter = new ProductListAdapter(getActivity(), proList);
			listAdapter.setRequestCallback(this);
			listView.setAdapter(listAdapter);
		}
		// Positions in this list are shifted by one, as onItemClick's index - 1 also assumes, so
		// position 1 is the first product.
		if (isRefresh)
			((ListView) listView.getRefreshableView()).setSelection(1);
	}

	/**
	 * 更新分类数据
	 */
	private void updateMenuAdapter()
	{
		// Called only after menuTree has been filled with at least one entry, so get(0) has an
		// element to name the label.
		if (menuAdapter == null)
		{
			menuAdapter = new HQMenuAdapter(this);
			menuListView.setAdapter(menuAdapter);
			typeText.setText(menuTree.get(0).getName());
		} else
			menuAdapter.notifyDataSetChanged();
	}

	/**
	 * 七日年化排序
	 */
	private void sortByProfit()
	{
		// First tap, or a tap after another column was sorted, gives descending; later taps
		// alternate: "" to "1", "1" to "0", "0" to "1". The other two icons go back to the neutral
		// drawable.
		if (SORT_PROFIT_ASC.equals(sortOrder))
		{
			profitImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = SORT_PROFIT_DESC;
		} else if (SORT_PROFIT_DESC.equals(sortOrder))
		{
			profitImage.setBackgroundResource(R.drawable.sort_asc);
			sortOrder = SORT_PROFIT_ASC;
		} else
		{
			profitImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = SORT_PROFIT_DESC;
		}
		timeImage.setBackgroundResource(R.drawable.sort_default);
		priceImage.setBackgroundResource(R.drawable.sort_default);

		loadData(true, true);
	}

	/**
	 * 周期排序
	 */
	private void sortByTime()
	{
		// Same toggle as sortByProfit with codes 2 and 3: anything else gives "3", then "3" and
		// "2" alternate.
		if (SORT_TIME_ASC.equals(sortOrder))
		{
			timeImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = SORT_TIME_DESC;
		} else if (SORT_TIME_DESC.equals(sortOrder))
		{
			timeImage.setBackgroundResource(R.drawable.sort_asc);
			sortOrder = SORT_TIME_ASC;
		} else
		{
			timeImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = SORT_TIME_DESC;
		}
		profitImage.setBackgroundResource(R.drawable.sort_default);
		priceImage.setBackgroundResource(R.drawable.sort_default);

		loadData(true, true);
	}

	/**
	 * 价格排序
	 */
	private void sortByPrice()
	{
		// Same toggle with codes 4 and 5, starting at "5".
		if (SORT_PRICE_ASC.equals(sortOrder))
		{
			priceImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = SORT_PRICE_DESC;
		} else if (SORT_PRICE_DESC.equals(sortOrder))
		{
			priceImage.setBackgroundResource(R.drawable.sort_asc);
			sortOrder = SORT_PRICE_ASC;
		} else
		{
			priceImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = SORT_PRICE_DESC;
		}
		profitImage.setBackgroundResource(R.drawable.sort_default);
		timeImage.setBackgroundResource(R.drawable.sort_default);

		loadData(true, true);
	}

	private void showTypePopup()
	{
		if (popupWindow == null)
		{
			// Built once and reused; being focusable and outside-touchable with a background
			// drawable lets a tap outside close it.
			popupWindow = new PopupWindow(popupView);
			popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		// Anchored below the time header. The dismiss listener is set again on every show.
		popupWindow.showAsDropDown(timeLayout);
		typeImage.setBackgroundResource(R.drawable.pro_type_up);
		popupBackground.setVisibility(View.VISIBLE);
		popupWindow.setOnDismissListener(new MenuDismissListener(this));
	}

	// 清除原有的分类信息并刷新分类列表
	final void resetMenuAdapter()
	{
		// Empties menuTree and refreshes the popup list, creating its adapter if none exists yet.
		if (menuTree.size() > 0 && menuTree != null)
			menuTree.clear();

		if (menuAdapter == null)
		{
			menuAdapter = new HQMenuAdapter(this);
			menuListView.setAdapter(menuAdapter);
		} else
			menuAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRequestStart()
	{
		// The list stays hidden and proList empty until a reply reaches refreshListAdapter, which
		// makes the list visible again.
		setContentVisible(false);
		if (proList != null && proList.size() > 0)
			proList.clear();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onRequestResult(int action, Object... params)
	{
		// params[0] is a map whose "bean" entry carries the parsed ResultBean.
		Map<String, Object> bModel = (Map<String, Object>) params[0];

		switch (action)
		{
		case 85:
			listView.onRefreshComplete();
			ResultBean listBean = (ResultBean) bModel
					.get("bean");

			if (checkResult(bModel, false))
			{
				HQCenterBean hqCenter = (HQCenterBean) listBean.getData();
				ArrayList<HQlistBean> dataList = (ArrayList<HQlistBean>) hqCenter
						.getList();
				List<HQMenuTreeBean> menuList = hqCenter.getMenu_tree();

				// Categories are replaced only when the reply has some, so an empty menu keeps the
				// previous entries.
				if (menuList != null && menuList.size() > 0)
				{
					menuTree.clear();
					menuTree.addAll(menuList);
					updateMenuAdapter();
				}

				if (dataList != null && dataList.size() > 0)
				{
					// A refresh drops old rows first; a next-page reply is appended to what
					// proList holds.
					if (isRefresh && proList != null && proList.size() > 0)
						proList.clear();
					proList.addAll(dataList);
					refreshListAdapter();
				} else
				{
					// An empty refresh shows the no-data layout; an empty next page leaves the
					// shown rows alone. Both cases undo the page step.
					if (isRefresh)
					{
						if (isRefresh && proList != null && proList.size() > 0)
							proList.clear();
						refreshListAdapter();

						setContentVisible(false);
					}
					page--;
					showToast("\u62b1\u6b49\uff01\u6682\u65e0\u6570\u636e\uff01");
				}
			} else
			{
				// A rejected reply is handled like an empty one.
				if (isRefresh)
				{
					if (isRefresh && proList != null && proList.size() > 0)
						proList.clear();
					refreshListAdapter();

					setContentVisible(false);
				}
				page--;
				showToast("\u62b1\u6b49\uff01\u6682\u65e0\u6570\u636e\uff01");
			}
			break;

		}
	}

	@Override
	protected void onLazyLoad()
	{
		super.onLazyLoad();
		// Data already loaded is kept when the fragment is shown again.
		if (proList.size() <= 0)
			loadData(true, true);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.pro_type_layout:
			showTypePopup();
			break;
		case R.id.pro_profit_layout:
			sortByProfit();
			break;
		case R.id.pro_time_layout:
			sortByTime();
			break;
		case R.id.pro_price_layout:
			sortByPrice();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.new_pro_center_layout, null);
		initViews(view);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int index,
			long arg3)
	{
		// index - 1 skips the list's leading position. The product id and category are handed to
		// the fragment found by tag, which is then opened with type 3.
		String proId = proList.get(index - 1).getPro_id();

		ProdectsCenterFragment productsFragment = (ProdectsCenterFragment) getActivity()
				.getSupportFragmentManager().findFragmentByTag(
						"\u4ea7\u54c1");
		productsFragment.setProduct(proId, proList.get(index - 1)
				.getPro_cat_id());
		productsFragment.openByType(3);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// Reloads page one with the current category and sort, without the loading indicator.
		loadData(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// Asks for the next page without the loading indicator.
		loadData(false, false);
	}

}
