/*
 * Shows a paged, pull-to-refresh list of new products that can be filtered by product type and
 * sorted by profit, term or price. Header clicks and popup rows change the static proType or
 * sortOrder and then call loadData. loadData sets pageNo and isRefresh, and requestList sends a
 * signed GET for that page. onResult handles request 9: it replaces or appends to proList, and
 * refreshList shows either the list or the empty layout. Tapping a row passes the product ids to
 * the parent products fragment, found by tag, which opens the detail screen; a broadcast receiver
 * lives from onCreate to onDestroy.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.constants.AppConfig;
import android.content.IntentFilter;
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
import com.cyrebex.www.bean.NewProCenterBean;
import com.cyrebex.www.bean.NewProChildBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.ui.a.ProCenterAdapter;
import com.cyrebex.www.ui.a.ProCenterCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新品中心页
 */
public class NewProCenterFragment extends BaseFragment implements View.OnClickListener,
AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, ProCenterCallback{
	
	/**
	 * Backing list for the adapter. A refresh clears it and paging appends to it, and the adapter
	 * is told only when refreshList calls notifyDataSetChanged.
	 */
	private ArrayList<NewProChildBean> proList = new ArrayList<NewProChildBean>();
	PullToRefreshListView listView;
	private ProCenterAdapter adapter;
	
	private final String sourceId = "1";
	private final String pageSize = "8";
	/**
	 * Page last requested. loadData resets or raises it before the request, and onResult lowers it
	 * by one when a page is empty or fails. So if page 2 comes back empty, pageNo drops back to 1
	 * and the next pull-up asks for 2 again.
	 */
	private int pageNo = 1;
	/**
	 * Mode of the request in flight. onResult reads it to decide whether to clear proList before
	 * adding and whether to scroll back to the top.
	 */
	private boolean isRefresh = true;
	/**
	 * While empty, no sort parameter is sent. Otherwise it holds one of the six values set by the
	 * toggle methods, such as "profit_desc".
	 */
	private String sortOrder = "";
	/**
	 * Static, so ProdectsCenterFragment.showProType can set it directly before reloading; every
	 * instance shares it.
	 */
	public static int proType = 0; // 默认值 全部 为0，美桔为‘2’ ，美橙为‘1’ , 美柚为‘5’ , 充电桩为‘4’，电动车为‘6’，金桔为‘3’
	private ProCenterSortReceiver sortReceiver;
	
	private View popupView;
	private PopupWindow popupWindow;
	
	private String proId;
	private String proCatId;
	
	private LinearLayout typeLayout;
	private LinearLayout profitLayout;
	private LinearLayout timeLayout;
	private LinearLayout priceLayout;
	private LinearLayout noDataLayout;
	
	TextView typeText;	// 当前类型按钮上的文字
	ImageView typeImage;
	private ImageView profitImage;
	private ImageView timeImage;
	private ImageView priceImage;
	public static String allTypeLabel = "全部";
	private LinearLayout popupAllLayout;	// 全部商品弹出水平layout
	private LinearLayout popupMjLayout;
	private LinearLayout popupMcLayout;
	private LinearLayout popupJjLayout;
	private LinearLayout popupCdzLayout;
	private LinearLayout popupMyLayout;
	private LinearLayout popupDdcLayout;	// 电动车
	
	/**
	 * These values reach the server as pro_type through proType.
	 */
	private final int typeIdAll = 0;	//不同水平layout的类型
	private final int typeIdMj = 2;
	private final int typeIdMc = 1;
	private final int typeIdJj = 3;
	private final int typeIdCdz = 4;
	private final int typeIdMy = 5;
	private final int typeIdDdc = 6;
	
	/**
	 * Row passed to setSelection after a refresh. With the one-row offset used in onItemClick, row
	 * 1 is the first product.
	 */
	private final int firstPageNo = 1;
	LinearLayout popupBg;
	
	/**
	 * Gets message 1 whenever loadData finds no network.
	 */
	Handler handler = new ProCenterHandler(this);
	
	// 选中弹出菜单中的类型
	private void selectType(int id, String label){
		// Set before loadData so the request carries the new type. loadData(true, true) restarts
		// at page 1 with the loading dialog.
		proType = id;
		popupWindow.dismiss();
		typeText.setText(label);
		loadData(true, true);
	}
	
	private void initViews(View view){
		noDataLayout = (LinearLayout) view.findViewById(R.id.nodata_layout);
		listView = (PullToRefreshListView) view.findViewById(R.id.pro_center_listview);
		// BOTH enables pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		
		typeLayout = (LinearLayout) view.findViewById(R.id.pro_type_layout);	// 全部
		profitLayout = (LinearLayout) view.findViewById(R.id.pro_profit_layout);	// 收益
		timeLayout = (LinearLayout) view.findViewById(R.id.pro_time_layout);	// 周期
		priceLayout = (LinearLayout) view.findViewById(R.id.pro_price_layout);	// 价格
		typeLayout.setOnClickListener(this);
		profitLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		
		typeText = (TextView) view.findViewById(R.id.pro_type_tv);
		typeText.setText(allTypeLabel);
		typeImage = (ImageView) view.findViewById(R.id.pro_type_imgv);
		
		profitImage = (ImageView) view.findViewById(R.id.pro_profit_imgv);
		timeImage = (ImageView) view.findViewById(R.id.pro_time_imgv);
		priceImage = (ImageView) view.findViewById(R.id.pro_price_imgv);
		
		// Popup rows are inflated once here and wired to onClick, so a type choice goes through
		// the same switch as the header buttons. The PopupWindow itself is built later, in
		// showTypePopup.
		popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pro_type_popupwindow, null);
		popupAllLayout = (LinearLayout) popupView.findViewById(R.id.popup_all_layout);
		popupMjLayout = (LinearLayout) popupView.findViewById(R.id.popup_mj_layout);
		popupMcLayout = (LinearLayout) popupView.findViewById(R.id.popup_mc_layout);
		popupJjLayout = (LinearLayout) popupView.findViewById(R.id.popup_jj_layout);
		popupCdzLayout = (LinearLayout) popupView.findViewById(R.id.popup_cdz_layout);
		popupMyLayout = (LinearLayout) popupView.findViewById(R.id.popup_my_layout);
		popupDdcLayout = (LinearLayout) popupView.findViewById(R.id.popup_ddc_layout);
		
		popupAllLayout.setOnClickListener(this);
		popupMjLayout.setOnClickListener(this);
		popupMcLayout.setOnClickListener(this);
		popupJjLayout.setOnClickListener(this);
		popupCdzLayout.setOnClickListener(this);
		popupMyLayout.setOnClickListener(this);
		popupDdcLayout.setOnClickListener(this);
		
		popupBg = (LinearLayout) view.findViewById(R.id.pro_popup_bg);
	}
	
	private void requestList(boolean isDialog){
		Map<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "items");
		map.put("a", "get");
		map.put("source_id", sourceId);
		map.put("pro_type", String.valueOf(proType));
		map.put("page_no", String.valueOf(pageNo));
		map.put("page_size", pageSize);
		map.put("apv", "v2");
		// The sort key is left out entirely until a sort column has been chosen.
		if (!"".equals(sortOrder)) {
			map.put("sort", sortOrder);
		}
		// The token is computed from the parameters already in the map and added afterward, so
		// anything put in the map after this line is not part of its input.
		String token = Md5Utils.signParams((HashMap<String, String>) map);
		map.put("token", token);
		// 9 is the request code; onResult handles only case 9, so the two must match.
		RequestOptions reqtask = new RequestOptions(9, "新品中心查询", map, getActivity());
		ResultRequest hrTask = new ResultRequest(getActivity(), reqtask, new ProCenterTypeToken(this).getType());
		hrTask.setListener(this);
		// Shows a loading indicator only when isDialog is true; pull gestures pass false.
		hrTask.setShowLoading(isDialog);
		hrTask.request(map, 9, AppConfig.BASE_URL + "index.php", IConstant.GET);
	}
	
	@Override
	public void onResult(int request, Object... obj) {
		@SuppressWarnings("unchecked")
		Map<String, Object> originMap = (Map<String, Object>) obj[0];
		switch (request) {
		case 9:	// 请求得到新品列表
			// Stops the pull indicator before any branch, so it stops on success, empty and
			// failure alike.
			listView.onRefreshComplete();
			if (checkResult(originMap, false)) {
				ResultBean rb = (ResultBean) originMap.get("bean");
				List<NewProChildBean> tList = ((NewProCenterBean) rb.getData()).getItem_list();
				if (tList != null && tList.size() > 0) {
					// Only a refresh replaces the list; a pull-up appends the new page to the rows
					// already there.
					if (isRefresh && proList != null && proList.size() > 0) {
						proList.clear();
					}
					proList.addAll(tList);
					refreshList();
				} else {
					// On a pull-up with no items the current rows stay on screen; only a refresh
					// switches to the empty layout.
					if (isRefresh) {
						if (isRefresh && proList != null && proList.size() > 0) {
							proList.clear();
						}
						refreshList();
						setListVisible(false);
					}
					// Undoes the increment so the page that returned nothing is requested again.
					// After an empty refresh pageNo becomes 0, so the next pull-up asks for page
					// 1.
					pageNo -= 1;
					showToast("抱歉！暂无数据！");
				}
			} else {
				// A failed result check is handled the same way as an empty page.
				if (isRefresh) {
					if (isRefresh && proList != null && proList.size() > 0) {
						proList.clear();
					}
					refreshList();
					setListVisible(false);
				}
				pageNo -= 1;
				showToast("抱歉！暂无数据！");
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onEmpty() {
		// The list is cleared without notifying the adapter; visible rows change the next time
		// refreshList runs.
		setListVisible(false);
		if (proList != null && proList.size() > 0) {
			proList.clear();
		}
	}
	
	/**
	 * 列表得到数据刷新列表
	 */
	private void refreshList() {
		setListVisible(true);
		// The adapter is built over proList on the first data and reused afterwards.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new ProCenterAdapter(getActivity(), proList);
			adapter.setCallback(this);
			listView.setAdapter(adapter);
		}
		
		// Only a refresh scrolls back; appended pages keep the current scroll position.
		if (isRefresh) {
			((ListView) listView.getRefreshableView()).setSelection(firstPageNo);
		}
	}
	
	private void setListVisible(boolean isHasData){
		if (isHasData) {
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}
	
	public void loadData(boolean isRefresh, boolean isDialog) {
		// Without a network neither pageNo nor isRefresh changes, so a later retry repeats the
		// same request.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			handler.sendEmptyMessage(1);
			NetworkUtils.showNetworkDialog(getActivity(), null);
		} else {
			this.isRefresh = isRefresh;
			if (isRefresh) {
				pageNo = 1;
				requestList(isDialog);
			} else {
				// Example: after page 1 has loaded, a pull-up sets pageNo to 2 before requesting.
				pageNo += 1;
				requestList(isDialog);
			}
		}
	}
	
	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// Loads only while the list is empty, so coming back to this page keeps rows already
		// fetched.
		if (proList.size() <= 0) {
			loadData(true, true);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pro_type_layout:	// 点击显示全部 美桔 金桔类型按钮
			showTypePopup();
			break;
		case R.id.pro_profit_layout:
			toggleProfitSort();
			break;
		case R.id.pro_time_layout:
			toggleTimeSort();
			break;
		case R.id.pro_price_layout:
			togglePriceSort();
			break;
		case R.id.popup_all_layout:
			selectType(typeIdAll, "全部");
			break;
		case R.id.popup_mj_layout:
			selectType(typeIdMj, "美桔");
			break;
		case R.id.popup_mc_layout:
			selectType(typeIdMc, "美橙");
			break;
		case R.id.popup_jj_layout:
			selectType(typeIdJj, "金桔");
			break;
		case R.id.popup_cdz_layout:
			selectType(typeIdCdz, "充电桩");
			break;
		case R.id.popup_my_layout:
			selectType(typeIdMy, "美柚");
			break;
		case R.id.popup_ddc_layout:
			selectType(typeIdDdc, "电动车");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerSortReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.new_pro_center_layout, null);
		initViews(view);
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (sortReceiver != null) {
			getActivity().unregisterReceiver(sortReceiver);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are offset by one from proList, so position 1 is proList.get(0).
		proId = proList.get(position - 1).getPro_id();
		proCatId = proList.get(position - 1).getPro_cat_id();
		// Finds the products fragment by its tag in the activity's fragment manager. setProduct
		// must store the ids before openByType reads them.
		ProdectsCenterFragment far = (ProdectsCenterFragment) getActivity().getSupportFragmentManager()
				.findFragmentByTag("产品");
		far.setProduct(proId, proCatId);
		// tabNewProId is 1, which openByType maps to the product detail screen.
		far.openByType(far.tabNewProId);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadData(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up asks for the page after pageNo without clearing the list.
		loadData(false, false);
	}
	
	// 显示类型popup window
	private void showTypePopup(){		
		// The popup is built on the first click and reused afterwards.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView);
			
			popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			 
			// A background drawable is set so that outside touches dismiss the popup; on older
			// Android a PopupWindow without a background ignores them.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		
		// The popup drops below timeLayout, the arrow icon turns up and the overlay popupBg shows.
		// A new dismiss listener is attached on every show.
		popupWindow.showAsDropDown(timeLayout);
		typeImage.setBackgroundResource(R.drawable.pro_type_up);
		popupBg.setVisibility(View.VISIBLE);
		popupWindow.setOnDismissListener(new TypePopupDismissListener(this));
	}
	
	// 点击收益 切换排序顺序
	private void toggleProfitSort(){
		// Clicking a column that is not the current sort starts it at descending, and each further
		// click alternates. Example: "" → profit_desc → profit_asc → profit_desc. The other two
		// icons reset because only one sort is sent.
		if ("profit_asc".equals(sortOrder)) {
			profitImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = "profit_desc";
		} else if ("profit_desc".equals(sortOrder)){
			profitImage.setBackgroundResource(R.drawable.sort_asc);
			sortOrder = "profit_asc";
		} else {
			profitImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = "profit_desc";
		}
		timeImage.setBackgroundResource(R.drawable.sort_default);
		priceImage.setBackgroundResource(R.drawable.sort_default);
		
		loadData(true, true);
	}
	
	private void toggleTimeSort(){
		if ("time_asc".equals(sortOrder)) {
			timeImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = "time_desc";
		} else if ("time_desc".equals(sortOrder)){
			timeImage.setBackgroundResource(R.drawable.sort_asc);
			sortOrder = "time_asc";
		} else {
			timeImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = "time_desc";
		}
		profitImage.setBackgroundResource(R.drawable.sort_default);
		priceImage.setBackgroundResource(R.drawable.sort_default);
		
		loadData(true, true);
	}
	
	private void togglePriceSort(){
		if ("price_asc".equals(sortOrder)) {
			priceImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = "price_desc";
		} else if ("price_desc".equals(sortOrder)){
			priceImage.setBackgroundResource(R.drawable.sort_asc);
			sortOrder = "price_asc";
		} else {
			priceImage.setBackgroundResource(R.drawable.sort_desc);
			sortOrder = "price_desc";
		}
		profitImage.setBackgroundResource(R.drawable.sort_default);
		timeImage.setBackgroundResource(R.drawable.sort_default);
		
		loadData(true, true);
	}
	
	/**
	 * Listens for three actions. It needs the activity, so it runs from onCreate, and onDestroy
	 * unregisters it.
	 */
	private void registerSortReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyrebex.www.app.cancel");
		filter.addAction("com.cyrebex.www.app.newsread");
		filter.addAction("com.cyrebex.www.app.profit");
		sortReceiver = new ProCenterSortReceiver(this);
		getActivity().registerReceiver(sortReceiver, filter);
	}
}
