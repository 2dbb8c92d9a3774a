/*
 * Runs the home screen. It fetches the home data with a signed GET request tagged 8, caches the
 * result in homeBean and binds the banners, notice, unread message count and the register-or-info
 * area. A reload comes from pull-to-refresh, from onResume when needsRefresh is set, or from a
 * view creation with no cached data; a rebuilt view reuses homeBean without a request. Banner taps
 * are routed by banner type to product details, web pages, a newbie request or a tab switch. A
 * broadcast receiver is registered in onCreate and released in onDestroy.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.constants.AppConfig;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.bean.HomeBannerBean;
import com.cyrebex.www.bean.HomeBean;
import com.cyrebex.www.bean.HomeRecommendBean;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.Cancellable;
import com.cyrebex.www.callbacks.LifecycleCallback;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.OrderConfirmActivity;
import com.cyrebex.www.ui.activity.ProductDetailActivity;
import com.cyrebex.www.ui.adapter.HomeRecommendAdapter;
import com.cyrebex.www.ui.view.CustomMarqueeTextView;
import com.cyrebex.www.ui.view.MainGallery;
import com.cyrebex.www.ui.view.ProListView;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 首页界面
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>, Cancellable, LifecycleCallback {
	
	@ViewInject(id = R.id.home_notice_tv)
	private CustomMarqueeTextView noticeText;
	@ViewInject(id = R.id.home_register_tv, click = "onClick")
	private TextView registerText;
	@ViewInject(id = R.id.home_gallery)
	private MainGallery bannerGallery;
	@ViewInject(id = R.id.home_product_lv)
	private ProListView proListView;
	@ViewInject(id = R.id.home_main_scrollview)
	PullToRefreshScrollView scrollView;
	@ViewInject(id = R.id.home_main_layout)
	private LinearLayout mainLayout;
	@ViewInject(id = R.id.home_notice_layout)
	private RelativeLayout noticeLayout;
	@ViewInject(id = R.id.home_environmental_top)
	private TextView environmentalTop;
	@ViewInject(id = R.id.home_environmental_below)
	private TextView environmentalBelow;
	@ViewInject(id = R.id.ovalLayout)
	private LinearLayout dotLayout;
	
	private HomeBean homeBean;
	/**
	 * Registered in onCreate with this fragment and unregistered in onDestroy.
	 */
	HomeBroadcastReceiver homeReceiver;
	/**
	 * Receives message 1 when loadHomeData finds no network.
	 */
	Handler handler = new HomeHandler(this);
	private final int TYPE_PRODUCT = 0x1;
	
	/**
	 * Filled in the same order as the gallery images, so gallery position i shows the image of
	 * bannerList.get(i).
	 */
	ArrayList<HomeBannerBean> bannerList = new ArrayList<HomeBannerBean>();
	private HomeRecommendAdapter proAdapter;
	private ArrayList<HomeRecommendBean> recommendList = new ArrayList<HomeRecommendBean>();
	// 首页Banner类型
	private final int BANNER_TYPE_PRODUCT = 0x1;
	private final int BANNER_TYPE_WEB = 0x2;
	private final int BANNER_TYPE_NEWBIE = 0x3;
	/**
	 * No case handles type 4, so such banners fall to the default case and do nothing; types 5, 6
	 * and 7 all switch to tab 1.
	 */
	private final int BANNER_TYPE_4 = 0x4;
	private final int BANNER_TYPE_5 = 0x5;
	private final int BANNER_TYPE_6 = 0x6;
	private final int BANNER_TYPE_7 = 0x7;
	public static final String PRO_CAT_ID = "pro_cat_id";
	public static final String PRO_TITLE = "pro_title";
	public static final String HOME_TO_PRO_LIST = "home_to_pro_list";
	
	private void initViews(View view) {
		FinalActivity.initInjectedViewFragment(this, view);
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.setOnRefreshListener(this);
	}
	
	/**
	 * Nothing in this class sets it, so only outside code can; onResume reloads once with the
	 * loading dialog and then clears it.
	 */
	boolean needsRefresh = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.home_fragment_layout, null);
		initViews(rootView);
		// A cached result is rebound to the new views, so coming back to this screen does not
		// refetch.
		if(homeBean != null){
			bindHomeData();
		}else{
			loadHomeData(true);
		}
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerRefreshReceiver();
	}
	
	@Override
	public void onDestroy() {
		// Undoes the registration made in onCreate so the receiver does not outlive the fragment.
		if(homeReceiver != null)
			getActivity().unregisterReceiver(homeReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		if(needsRefresh) {
			loadHomeData(true);
		}
		// Cleared after the check, so each refresh request leads to one reload.
		needsRefresh = false;
		super.onResume();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Ends a pull-to-refresh still running when the screen stops, so the indicator is not left
		// spinning.
		if(scrollView.isRefreshing()) {
			scrollView.onRefreshComplete();
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Pull-to-refresh shows its own indicator, so the loading dialog is skipped.
		loadHomeData(false);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void onEvent(int requestType, Object... objects) {
		Map<String, Object> maps = (Map<String, Object>) objects[0];
		switch (requestType) {
		case 8:
			// Called before the result is checked, so the pull indicator stops on failure too;
			// only type 8 is handled here.
			scrollView.onRefreshComplete();
			onHomeDataLoaded(maps);
			break;
		}
	}
	
	/**
	 * 处理轮播图点击事件
	 * @param bannerBean
	 */
	void handleBannerClick(HomeBannerBean bannerBean){
		try {
			// Any click_enable other than "0", including null, lets the click through.
			if (!"0".equals(bannerBean.getClick_enable())) { // "0" 表示不可点击
				// A type that is null or not numeric throws here and is swallowed by the catch
				// below, so the tap does nothing.
				switch (Integer.valueOf(bannerBean.getType())) {
				case BANNER_TYPE_PRODUCT:
					openProductDetail(bannerBean.getPro_id(), bannerBean.getPro_type());
					break;
				case BANNER_TYPE_WEB:
					// Only need_login "1" requires a login, and checkLogin(12) must return true
					// before the page opens.
					if ("1".equals(bannerBean.getNeed_login())) {
						if (checkLogin(12)) {
							openWebPage(bannerBean.getTitle(), bannerBean.getH5_url());
						}
					} else {
						openWebPage(bannerBean.getTitle(), bannerBean.getH5_url());
					}
					break;

				case BANNER_TYPE_NEWBIE:
					if (checkLogin(4)) {
						loadNewbieStatus();
					}
					break;

				case BANNER_TYPE_5:
					// Types 5, 6 and 7 all send the same broadcast, which selects tab index 1.
					AppBroadcasts.sendHomeTabSelect(getActivity(), 1);
					break;

				case BANNER_TYPE_6:
					AppBroadcasts.sendHomeTabSelect(getActivity(), 1);
					break;

				case BANNER_TYPE_7:
					AppBroadcasts.sendHomeTabSelect(getActivity(), 1);
					break;

				default:
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 打开产品详情
	 * @param productId
	 * @param productType
	 */
	private void openProductDetail(String productId, String productType) {
		Bundle bundle = new Bundle();
		bundle.putString("key_product_type", productType);
		bundle.putString("key_product_id", productId);
		// The two keys carry the product id and type to ProductDetailActivity; "pro_bd" is passed
		// to openActivity as given.
		openActivity(ProductDetailActivity.class, bundle, "pro_bd");
	}
	
	private void openOrderConfirm(OrderDetailBean orderBean){
		Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
		intent.putExtra("INTENT_ORDER_BEAN", orderBean);
		// REORDER_TO_FRONT brings an existing OrderConfirmActivity to the top instead of stacking
		// a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}
	
	/**
	 * 首页请求数据
	 * @param isShowLoading
	 */
	void loadHomeData(boolean isShowLoading) {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			// Without a network no request is sent; the handler gets message 1 and a no-network
			// dialog is shown.
			handler.sendEmptyMessage(1);
			NetworkUtils.showNoNetworkDialog(getActivity(), null);
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("m", "AppV2");
			params.put("c", "index");
			params.put("a", "index");
			// A guest's empty uid is left out, so the signature then covers only m, c and a.
			if (!"".equals(CyrebexApplication.getInstance().getUid()))
				params.put("uid", CyrebexApplication.getInstance().getUid());
			params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
			// 8 ties this request to the case in onEvent.
			RequestOptions options = new RequestOptions(8, "首页查询", params, getActivity());

			ResultRequest request = new ResultRequest(getActivity(), options, new HomeTypeToken(this).getType());
			request.setShowLoading(isShowLoading);
			request.setListener(this);
			request.request(params, options, AppConfig.BASE_URL, IConstant.GET);
		}
	}
	
	/**
	 * 首页数据返回成功后，绑定数据
	 * @param requestMap
	 */
	@SuppressWarnings("unchecked")
	private void onHomeDataLoaded(Map<String,Object> requestMap){
		// homeBean is replaced only on success; on failure the previous data stays bound and a
		// toast is shown.
		if(checkResult(requestMap, false)){
			ResultBean bean = (ResultBean)requestMap.get("bean");
			homeBean = (HomeBean) bean.getData();
			updateMessageCount();
			bindHomeData();
		}else{
			showToast("抱歉！查询失败！");
		}
	}
	
	/**
	 * 新手标点击事件
	 */
	private void loadNewbieStatus() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "user");
		params.put("a", "getXinShouV2");
		params.put("uid", CyrebexApplication.getInstance().getUid());
		// Sent with type 48 and "apv" set to "v3"; the token still comes last, so every parameter
		// is signed.
		params.put("apv", "v3");
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

		RequestOptions options = new RequestOptions(48,"新手标查询", params, getActivity());
		ResultRequest request = new ResultRequest(getActivity(), options, new NewUserWelfareTypeToken(this).getType());
		request.setListener(this);
		request.request(params, 48, AppConfig.BASE_URL, IConstant.GET);
	}
	
	private void updateMessageCount(){
		// An empty or negative count is skipped. For example, "3" sets the unread count to 3 and
		// notifies the host activity, which must be a MainTabActivity for the cast.
		if(!"".equals(homeBean.getMsg_state_count()) && Integer.valueOf(homeBean.getMsg_state_count()) >= 0){
			CyrebexApplication.getInstance().setUnreadNewsCount(Integer.valueOf(homeBean.getMsg_state_count()));
			((MainTabActivity)getActivity()).onChange();
		}
	}
	
	/**
	 * 更新首页界面
	 */
	private void bindHomeData() {
		try {
			// Any exception while binding, such as a missing notice object, hides the whole main
			// layout, so it becomes visible only after a bind that fully succeeds.
			bindBanners();
			bindRecommendList();
			bindNotice();
			updateRegisterVisibility();
			mainLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
			mainLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定最新公告数据
	 */
	private void bindNotice() {
		// An empty notice hides the notice bar instead of showing a blank marquee.
		if (StringUtils.isEmpty(homeBean.getNotice().getNotice_content())) {
			noticeLayout.setVisibility(View.GONE);
		} else {
			noticeLayout.setVisibility(View.VISIBLE);
			noticeText.setText(homeBean.getNotice().getNotice_content());
		}
	}
	
	/**
	 * 绑定轮播图数据
	 */
	private void bindBanners() {
		// With no banners the gallery is hidden and bannerList keeps its previous entries.
		if (homeBean.getBanner_list().size() > 0) {
			bannerList.clear();
			bannerList.addAll((ArrayList<HomeBannerBean>) homeBean.getBanner_list());
			String[] banners = new String[bannerList.size()];
			for (int i = 0; i < bannerList.size(); i++) {
				banners[i] = bannerList.get(i).getImg();
			}
			bannerGallery.start(getActivity(), banners, null, R.drawable.home_banner1_bg_default, 4900, dotLayout, R.drawable.dot_focused, R.drawable.dot_normal);
			bannerGallery.setMyOnItemClickListener(new HomeBannerClickListener(this));
			bannerGallery.setVisibility(View.VISIBLE);
		} else {
			bannerGallery.setVisibility(View.GONE);
		}
	}

	private void bindRecommendList() {
	}
	
	/**
	 * 未登录时显示注册按钮，已登录时显示环保信息
	 */
	private void updateRegisterVisibility() {
		// Read at each bind, so this area follows the login state as it was at the latest bind.
		if (StringUtils.isEmpty(CyrebexApplication.getInstance().getUid())) {
			registerText.setVisibility(View.VISIBLE);
			environmentalTop.setVisibility(View.GONE);
			environmentalBelow.setVisibility(View.GONE);
		} else {
			registerText.setVisibility(View.GONE);
			environmentalTop.setVisibility(View.VISIBLE);
			environmentalBelow.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void cancel() {
		// Cancelling hides the main content, the same state a failed bind leaves.
		mainLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_register_tv:
			openActivity(LoginOrRegisterActivity.class);
			break;
		}
	}
	
	/**
	 * 动态刷新广播接收者
	 */
	private void registerRefreshReceiver() {
		// HomeBroadcastReceiver handles both actions and is given this fragment.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyrebex.www.home.refresh");
		filter.addAction("com.cyrebex.www.app.cancel");

		homeReceiver = new HomeBroadcastReceiver(this);
		getActivity().registerReceiver(homeReceiver, filter);
	}

	@Override
	public void onPause2() {
	}

	@Override
	public void onResume2() {
	}

	@Override
	public void onDestroy2() {
	}

}
