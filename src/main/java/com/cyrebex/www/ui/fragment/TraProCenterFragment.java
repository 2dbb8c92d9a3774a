/*
 * Shows a pageable, sortable list of transfer products, with two drop-down filter menus above it.
 * Header clicks either change the sort code or open a popup menu. Pull gestures and sort changes
 * go through reloadList, which sets the page and the refresh flag and then has loadData send a
 * signed GET request with request type 17. The reply comes back to onResult, which refills the
 * first- and second-level menu lists and then replaces or extends proList before updateProList
 * redraws it. The page counter, the refresh flag and the three lists are shared between both
 * sides: reloadList sets them before each request, and onResult reads them when the reply arrives.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.constants.AppConfig;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrebex.www.R;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.TraProCenterBean;
import com.cyrebex.www.bean.TraProChildBean;
import com.cyrebex.www.bean.TraTypeBean;
import com.cyrebex.www.bean.TraTypeChildBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.ui.adapter.ProCenterAdapter2;
import com.cyrebex.www.ui.adapter.ProCenterCallback2;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click, item-click, pull-refresh and adapter callback listener, and
 * loadData also registers it as the listener of each ResultRequest, so replies arrive in onResult.
 */
public class TraProCenterFragment extends BaseFragment implements
		OnClickListener, OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView>, ProCenterCallback2 {

	private LinearLayout headerLayout;
	private View typeMenuView, typeChildMenuView;
	private TypeMenuAdapter typeMenuAdapter;
	private TypeChildMenuAdapter typeChildMenuAdapter;
	PopupWindow typeMenuPopup, typeChildMenuPopup;
	private ListView typeMenuList, typeChildMenuList;
	ImageView typeImage, typeChildImage;
	private ImageView profitImage, priceImage;
	private LinearLayout typeLayout, typeChildLayout, profitLayout,
			priceLayout;
	PullToRefreshListView proListView;
	TextView typeText, typeChildText;
	private LinearLayout noDataLayout;
	/**
	 * First-level menu entries taken from the latest reply; updateMenus reads entry 0 for the
	 * header label.
	 */
	ArrayList<TraTypeBean> menuTree = new ArrayList<TraTypeBean>();
	/**
	 * Second-level entries of the first-level entry at selectedMenuIndex, rebuilt on every reply
	 * that carries a menu tree.
	 */
	ArrayList<TraTypeChildBean> childMenuTree = new ArrayList<TraTypeChildBean>();
	/**
	 * catId and proId are sent as catid and proid on every request, starting from "0".
	 */
	String catId = "0";
	String proId = "0";
	/**
	 * While empty, no sort parameter is sent; sortByProfit and sortByPrice each toggle it between
	 * their own two codes.
	 */
	private String sortCode = "";
	private final int firstPage = 1;
	private final String sortProfitDescCode = "4",
			sortProfitAscCode = "1", sortPriceDescCode = "6",
			sortPriceAscCode = "5";
	/**
	 * Number of the last requested page: reloadList resets it to firstPage or increments it, and
	 * onResult decrements it when a page comes back empty or fails.
	 */
	private int page = 1;
	private final String pageSize = "8";
	/**
	 * Mode of the request in flight: true replaces proList and false appends to it; onResult reads
	 * it when the reply arrives.
	 */
	private boolean isRefresh = true;
	private ArrayList<TraProChildBean> proList = new ArrayList<TraProChildBean>();
	private ProCenterAdapter2 proAdapter;
	/**
	 * Index into menuTree whose children fill childMenuTree; with 0, the first entry's children
	 * are used.
	 */
	int selectedMenuIndex = 0;
	private String selectedProductId;
	private String selectedProId;

	Handler handler = new ProCenterHandler2(this);
	LinearLayout popupBackground;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tra_type_layout:
			showTypeMenu();
			break;
		case R.id.tra_type_child_layout:
			showTypeChildMenu();
			break;
		case R.id.tra_profit_layout:
			sortByProfit();
			break;
		case R.id.tra_price_layout:
			sortByPrice();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tra_pro_center_layout, null);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		noDataLayout = (LinearLayout) view.findViewById(R.id.tra_nodata_layout);
		headerLayout = (LinearLayout) view.findViewById(R.id.tra_header);
		typeText = (TextView) view.findViewById(R.id.tra_type_tv);
		typeChildText = (TextView) view.findViewById(R.id.tra_type_child_tv);
		typeLayout = (LinearLayout) view.findViewById(R.id.tra_type_layout);
		typeChildLayout = (LinearLayout) view
				.findViewById(R.id.tra_type_child_layout);
		profitLayout = (LinearLayout) view.findViewById(R.id.tra_profit_layout);
		priceLayout = (LinearLayout) view.findViewById(R.id.tra_price_layout);
		typeLayout.setOnClickListener(this);
		typeChildLayout.setOnClickListener(this);
		profitLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);

		typeImage = (ImageView) view.findViewById(R.id.tra_type_imgv);
		typeChildImage = (ImageView) view.findViewById(R.id.tra_type_child_imgv);
		profitImage = (ImageView) view.findViewById(R.id.tra_profit_imgv);
		priceImage = (ImageView) view.findViewById(R.id.tra_price_imgv);

		// 产品一级类型
		typeMenuView = LayoutInflater.from(getActivity()).inflate(
				R.layout.menu_type_listv, null);
		typeMenuList = (ListView) typeMenuView.findViewById(R.id.menu_lv);
		// 产品二级类型
		typeChildMenuView = LayoutInflater.from(getActivity()).inflate(
				R.layout.menu_type_listv, null);
		typeChildMenuList = (ListView) typeChildMenuView
				.findViewById(R.id.menu_lv);

		popupBackground = (LinearLayout) view.findViewById(R.id.tra_popup_bg);
		typeMenuList.setOnItemClickListener(new TypeMenuItemListener(this));
		typeChildMenuList
				.setOnItemClickListener(new TypeChildItemListener(this));

		proListView = (PullToRefreshListView) view
				.findViewById(R.id.tra_pro_center_listview);
		proListView.setMode(PullToRefreshBase.Mode.BOTH);
		proListView.setOnItemClickListener(this);
		proListView.setOnRefreshListener(this);
	}

	/**
	 * Builds the query for the list endpoint from the current filter, page and sort state; the
	 * reply reaches onResult with request type 17, the same number passed to RequestOptions and to
	 * request() here.
	 */
	private void loadData(final boolean isShowProgressDialog) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "product");
		params.put("a", "transferList");
		params.put("catid", catId);
		params.put("proid", proId);
		params.put("page", String.valueOf(page));
		params.put("page_size", pageSize);
		// While sortCode is still "", the server gets no sort key at all.
		if (!"".equals(sortCode)) {
			params.put("sort", sortCode);
		}

		// The token is signed from the map as it stands at this point, so it is added after all
		// other keys.
		params.put("token",
				Md5Utils.signParams((HashMap<String, String>) params));

		RequestOptions testRequestTask = new RequestOptions(17, "交易中心查询", params,
				getActivity());

		ResponseTypeHolder holder = new ResponseTypeHolder(this);
		ResultRequest requestTask = new ResultRequest(getActivity(),
				testRequestTask, holder.getType());
		requestTask.setListener(this);
		// Pull gestures pass false, while sort clicks and the first load pass true.
		requestTask.setShowLoading(isShowProgressDialog);
		requestTask.request(params, Integer.valueOf(17),
				AppConfig.BASE_URL + "index.php", IConstant.GET);
	}

	/**
	 * Without a network it only sends message 1 to handler and shows the dialog, leaving page and
	 * isRefresh untouched. Otherwise a refresh restarts at firstPage and a load-more asks for the
	 * next page; for example, after pages 1 and 2 are shown, a pull-up requests page 3.
	 */
	private void reloadList(boolean isRefresh, boolean isShowProgressDialog) {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			handler.sendEmptyMessage(1);
			NetworkUtils.showNoNetworkDialog(getActivity(), null);
		} else {
			this.isRefresh = isRefresh;
			if (isRefresh) {
				page = firstPage;
				loadData(isShowProgressDialog);
			} else {
				page++;
				loadData(isShowProgressDialog);
			}
		}
	}

	/**
	 * @param visible
	 *            true: 显示列表, 隐藏无数据布局
	 */
	private void setContentVisible(boolean visible) {
		if (visible) {
			noDataLayout.setVisibility(View.GONE);
			proListView.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			proListView.setVisibility(View.GONE);
		}
	}

	/**
	 * Creates the adapter over proList once and afterwards only notifies it, so proList must stay
	 * the same list object for the adapter to see changes.
	 */
	private void updateProList() {
		setContentVisible(true);
		if (proAdapter != null) {
			proAdapter.notifyDataSetChanged();
		} else {
			proAdapter = new ProCenterAdapter2(getActivity(), proList);
			proAdapter.setCallback(this);
			proListView.setAdapter(proAdapter);
		}

		// Index 1 skips the header row that the pull-to-refresh list places at position 0, so a
		// refresh shows the first product.
		if (isRefresh) {
			// 返回到第一行数据
			proListView.getRefreshableView().setSelection(1);
		}
	}

	/**
	 * 更新一级和二级条件列表
	 */
	private void updateMenus() {
		// Reached from onResult only after menuTree got at least one entry, which get(0) needs.
		// The header labels are set only when each adapter is first created; later replies just
		// notify the adapters.
		if (typeMenuAdapter == null) {
			typeMenuAdapter = new TypeMenuAdapter(this);
			typeMenuList.setAdapter(typeMenuAdapter);
			typeText.setText(menuTree.get(0).getName());
		} else {
			typeMenuAdapter.notifyDataSetChanged();
		}

		if (typeChildMenuAdapter == null) {
			typeChildMenuAdapter = new TypeChildMenuAdapter(this);
			typeChildMenuList.setAdapter(typeChildMenuAdapter);
			if (childMenuTree.size() > 0) {
				typeChildText.setText(childMenuTree.get(0).getName());
			}
		} else {
			typeChildMenuAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		reloadList(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		reloadList(false, false);
	}

	/**
	 * Clears proList after hiding the list, so a later append does not show the old rows.
	 */
	@Override
	public void onLoadEmpty() {
		setContentVisible(false);
		if (proList.size() > 0 && proList != null) {
			proList.clear();
		}
	}

	/**
	 * Each click flips between the two profit codes and redraws both icons. From the unsorted ""
	 * (or a price code), the first click picks "1" with the sort_desc icon, the second picks "4"
	 * with sort_asc, and the third returns to "1". The price icon is reset because only one sort
	 * key is sent.
	 */
	private void sortByProfit() {
		if (sortProfitDescCode.equals(sortCode)) {
			profitImage.setBackgroundResource(R.drawable.sort_desc);
			sortCode = sortProfitAscCode;
		} else if (sortProfitAscCode.equals(sortCode)) {
			profitImage.setBackgroundResource(R.drawable.sort_asc);
			sortCode = sortProfitDescCode;
		} else {
			profitImage.setBackgroundResource(R.drawable.sort_desc);
			sortCode = sortProfitAscCode;
		}
		priceImage.setBackgroundResource(R.drawable.sort_default);
		// A new sort always restarts at the first page with the loading indicator shown.
		reloadList(true, true);
	}

	/**
	 * Same toggle for price: "" or any profit code goes to "5", then "6", then back to "5".
	 */
	private void sortByPrice() {
		if (sortPriceDescCode.equals(sortCode)) {
			priceImage.setBackgroundResource(R.drawable.sort_desc);
			sortCode = sortPriceAscCode;
		} else if (sortPriceAscCode.equals(sortCode)) {
			priceImage.setBackgroundResource(R.drawable.sort_asc);
			sortCode = sortPriceDescCode;
		} else {
			priceImage.setBackgroundResource(R.drawable.sort_desc);
			sortCode = sortPriceAscCode;
		}
		profitImage.setBackgroundResource(R.drawable.sort_default);
		reloadList(true, true);
	}

	/**
	 * The popup is built once and reused; the empty BitmapDrawable background works with
	 * setOutsideTouchable so an outside touch dismisses it. The arrow icon and dimmed background
	 * are set on every show, and a new dismiss listener is attached each time.
	 */
	private void showTypeMenu() {
		if (typeMenuPopup == null) {
			typeMenuPopup = new PopupWindow(typeMenuView);
			typeMenuPopup.setWidth(LayoutParams.MATCH_PARENT);
			typeMenuPopup.setHeight(LayoutParams.WRAP_CONTENT);
			typeMenuPopup.setOutsideTouchable(true);
			typeMenuPopup.setFocusable(true);
			typeMenuPopup.setBackgroundDrawable(new BitmapDrawable());
		}

		typeMenuPopup.showAsDropDown(typeLayout);
		typeImage.setBackgroundResource(R.drawable.pro_type_up);
		popupBackground.setVisibility(View.VISIBLE);
		typeMenuPopup.setOnDismissListener(new TypeMenuDismissListener(this));
	}

	private void showTypeChildMenu() {
		if (typeChildMenuPopup == null) {
			typeChildMenuPopup = new PopupWindow(typeChildMenuView);
			typeChildMenuPopup.setWidth(LayoutParams.MATCH_PARENT);
			typeChildMenuPopup.setHeight(LayoutParams.WRAP_CONTENT);
			typeChildMenuPopup.setOutsideTouchable(true);
			typeChildMenuPopup.setFocusable(true);
			typeChildMenuPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		// The adapter is created or refreshed here so the popup lists the current childMenuTree
		// even before any reply has called updateMenus.
		if (typeChildMenuAdapter == null) {
			typeChildMenuAdapter = new TypeChildMenuAdapter(this);
			typeChildMenuList.setAdapter(typeChildMenuAdapter);
		} else {
			typeChildMenuAdapter.notifyDataSetChanged();
		}

		typeChildMenuPopup.showAsDropDown(typeLayout);
		typeChildImage.setBackgroundResource(R.drawable.pro_type_up);
		popupBackground.setVisibility(View.VISIBLE);
		typeChildMenuPopup
				.setOnDismissListener(new TypeChildDismissListener(this));

	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(final int requestType, Object... values) {
		// values[0] is the result map; its "bean" entry holds the parsed ResultBean once
		// checkResult passes.
		Map<String, Object> params = (Map<String, Object>) values[0];
		switch (requestType) {
		case 17:
			// Ends the pull animation whatever the result.
			proListView.onRefreshComplete();
			boolean resultOk = checkResult(params, false);
			if (resultOk) {
				ResultBean resultBean = (ResultBean) params.get("bean");
				TraProCenterBean traProBean = (TraProCenterBean) resultBean
						.getData();
				List<TraProChildBean> list = traProBean.getList();
				List<TraTypeBean> typeBeans = traProBean.getMenu_tree();

				// 更新条件
				if (typeBeans != null && typeBeans.size() > 0) {
					// 一级条件
					menuTree.clear();
					menuTree.addAll(typeBeans);

					if (childMenuTree.size() > 0) {
						childMenuTree.clear();
					}

					// 二级条件
					try {
						childMenuTree.addAll(menuTree.get(selectedMenuIndex)
								.getPro_meuns());
					} catch (Exception e) {
						childMenuTree.clear();
						e.printStackTrace();
					}
					updateMenus();
				}

				// 更新产品列表
				if (list != null && list.size() > 0) {
					// 如果是刷新则先将原有数据清除
					if (isRefresh && proList != null && proList.size() > 0) {
						proList.clear();
					}
					proList.addAll(list);
					updateProList();
				} else {
					// An empty refresh clears the list and shows the no-data layout, while an
					// empty load-more keeps the rows already shown.
					if (isRefresh) {
						if (isRefresh && proList != null && proList.size() > 0) {
							proList.clear();
						}
						updateProList();
						setContentVisible(false);
					}
					// Undoes the page++ of a load-more, so the next pull-up asks for the same page
					// again.
					--page;
					showToast("抱歉！暂无数据！");
				}
			} else {
				// A failed check is handled the same way as an empty page.
				if (isRefresh) {
					if (isRefresh && proList != null && proList.size() > 0) {
						proList.clear();
					}
					updateProList();
					setContentVisible(false);
				}
				--page;
				showToast("抱歉！暂无数据！");
			}
			break;
		}
	}

	@Override
	protected void onFirstVisible() {
		super.onFirstVisible();
		// 列表为空时才加载
		if (proList == null || proList.size() <= 0) {
			reloadList(true, true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts the pull-to-refresh header row, so tapping position 1 opens proList entry 0.
		int realPosition = position - 1;
		selectedProductId = proList.get(realPosition).getId();
		// Looks up the fragment added under the tag "产品", passes it the chosen product id together
		// with selectedProId, and calls openByType(2) on it.
		ProdectsCenterFragment proCenter = (ProdectsCenterFragment) getActivity()
				.getSupportFragmentManager().findFragmentByTag("产品");
		proCenter.setProduct(selectedProductId, selectedProId);
		proCenter.openByType(2);
	}

	/**
	 * 
	 * 重置菜单条目
	 * 
	 */
	final void resetMenus() {
		// Empties both menu lists and creates or refreshes the adapters so the popups show no
		// stale entries; the header texts are left unchanged.
		if (menuTree != null && menuTree.size() > 0) {
			menuTree.clear();
		}
		if (childMenuTree != null && childMenuTree.size() > 0) {
			childMenuTree.clear();
		}

		if (typeMenuAdapter == null) {
			typeMenuAdapter = new TypeMenuAdapter(this);
			typeMenuList.setAdapter(typeMenuAdapter);
		} else {
			typeMenuAdapter.notifyDataSetChanged();
		}

		if (typeChildMenuAdapter == null) {
			typeChildMenuAdapter = new TypeChildMenuAdapter(this);
			typeChildMenuList.setAdapter(typeChildMenuAdapter);
		} else {
			typeChildMenuAdapter.notifyDataSetChanged();
		}
	}

}
