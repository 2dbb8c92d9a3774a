/*
 * Hosts the three product pages in a ViewPager with a tab indicator and an underline indicator,
 * and opens detail screens for a product chosen in a child page. A child first calls setProduct to
 * store the ids, then openByType with a code that picks the detail activity and its bundle key.
 * showProType lets other code switch to the first page and reload it for a given type through the
 * static NewProCenterFragment.proType. A broadcast receiver lives from onCreate to onDestroy.
 */
package com.cyrebex.www.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrebex.www.R;
import com.cyrebex.www.ui.activity.HQCenterDetailActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.ProdectDetailActivity;
import com.cyrebex.www.ui.activity.TradingDetailActivity;
import com.cyrebex.www.ui.view.TabPageIndicator;
import com.cyrebex.www.ui.view.TopBar;
import com.cyrebex.www.ui.view.UnderlinePageIndicatorEx;

import java.util.ArrayList;

/**
 * 产品中心
 */
public class ProdectsCenterFragment extends BaseFragment{
	
	private TopBar topBar;
	private TabPageIndicator tabIndicator;
	private UnderlinePageIndicatorEx underIndicator;
	private ProdectsSortReceiver sortReceiver;
	
	ViewPager viewPager;
	
	/**
	 * Titles in page order. The first page is newProFragment, which matches the index 0 used by
	 * showProType.
	 */
	static final String[] tabTitles = new String[] {"新品中心", "活期中心", "交易中心"};
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	NewProCenterFragment newProFragment;
	HQCenterFragment hqFragment;
	TraProCenterFragment traFragment;
	
	/**
	 * Set by setProduct and read by openByType; they keep their values until the next setProduct
	 * call.
	 */
	public String proId;
	public String proCatId;
	
	/**
	 * Codes accepted by openByType: 1 opens product detail, 2 trading detail and 3 the hq detail
	 * screen.
	 */
	protected final int tabNewProId = 1;
	protected final int tabHqId = 2;
	protected final int tabTraId = 3;
	
	private void initViews(View v){
		topBar = (TopBar) v.findViewById(R.id.pro_center_topbar);
		topBar.setTopBarCenterText("产品中心");
		
		// Children are created only while still null, so a later view creation reuses the same
		// fragment objects.
		if (newProFragment == null) {
			newProFragment = new NewProCenterFragment();
		}
		if (hqFragment == null) {
			hqFragment = new HQCenterFragment();
		}
		if (traFragment == null) {
			traFragment = new TraProCenterFragment();
		}
		fragments.add(newProFragment);
		fragments.add(hqFragment);
		fragments.add(traFragment);
		// Paging through getChildFragmentManager keeps the page fragments owned by this fragment.
		ProdectsPagerAdapter adapter = new ProdectsPagerAdapter(this, getChildFragmentManager());
		
		viewPager = (ViewPager) v.findViewById(R.id.pro_center_viewpage);
		viewPager.setAdapter(adapter);
		
		tabIndicator = (TabPageIndicator) v.findViewById(R.id.tab_indicator);
		tabIndicator.setViewPager(viewPager);
		
		underIndicator = (UnderlinePageIndicatorEx) v.findViewById(R.id.under_indicator);
		underIndicator.setViewPager(viewPager);
		underIndicator.setFades(false);
		
		// 最后再将tabIndicator和underlinepageindicator联系起来
		tabIndicator.setOnPageChangeListener(underIndicator);
		
		// 按主页记录的页签显示相应页面
		if (((MainTabActivity)getActivity()).pendingTab > 0
				&& ((MainTabActivity)getActivity()).pendingTab < 3) {
			// pendingTab 1 or 2 selects the second or third page; 0 and out-of-range values leave
			// the pager on the first page.
			viewPager.setCurrentItem(((MainTabActivity)getActivity()).pendingTab);
		}
	}
	
	/**
	 * 设置产品id和类型id
	 * @param id
	 * @param typeId
	 */
	public void setProduct(String id, String typeId){
		proId = id;
		proCatId = typeId;
	}
	
	/**
	 * Reads proId and proCatId, so setProduct must come first; any other code does nothing.
	 */
	public void openByType(int tabId) {
		switch (tabId) {
		case 1:
			openProductDetail(proId, proCatId);
			break;
		case 2:
			openTradingDetail(proId, proCatId);
			break;
		case 3:
			openHqDetail(proId, proCatId);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 打开产品详情页
	 */
	private void openProductDetail(String aId, String aCatId) {
		Bundle budle = new Bundle();
		budle.putString("type", "pro");
		budle.putString("pro_id", aId);
		budle.putString("pro_cat_id", aCatId);
		openActivity(ProdectDetailActivity.class, budle, "products_bundle");
	}
	
	/**
	 * 打开产品交易详情页
	 */
	private void openTradingDetail(String aId, String aCatId) {
		Bundle budle = new Bundle();
		budle.putString("type", "tra");
		budle.putString("pro_id", aId);
		budle.putString("pro_cat_id", aCatId);
		openActivity(TradingDetailActivity.class, budle, "products_bundle");
	}
	
	private void openHqDetail(String aId, String aCatId) {
		Bundle bundle = new Bundle();
		bundle.putString("pro_id", aId);
		bundle.putString("pro_cat_id", aCatId);
		// The hq screen gets its ids under "hq_detail_bd" and no "type" entry, unlike the two
		// "products_bundle" screens.
		openActivity(HQCenterDetailActivity.class, bundle, "hq_detail_bd");
	}
	
	private void registerSortReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyrebex.www.app.prodect.center");
		filter.addAction("com.cyrebex.www.app.profit");
		sortReceiver = new ProdectsSortReceiver(this);
		getActivity().registerReceiver(sortReceiver, filter);
	}
	
	// 选择某个产品类型
	public void showProType(String type){
		viewPager.setCurrentItem(0);
		// Integer.valueOf throws NumberFormatException for non-numeric text. The parsed value goes
		// into the static field before loadData(true, true) reloads page 1, and it needs viewPager
		// and newProFragment, which are set only after onCreateView.
		NewProCenterFragment.proType = Integer.valueOf(type);
		newProFragment.loadData(true, true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerSortReceiver();
	}

	// titleIndicator需要使用可以改变指示器颜色的layout
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LayoutInflater extraInflater = inflater.cloneInContext(new ContextThemeWrapper(
				getActivity().getApplicationContext(), R.style.StyledIndicators));
		View v = extraInflater.inflate(R.layout.pro_center_layout, null);
		
		initViews(v);
		return v;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (sortReceiver != null) {
			getActivity().unregisterReceiver(sortReceiver);
		}
	}
	
}
