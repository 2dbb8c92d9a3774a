/*
 * Shows the investment center screen: a pull-to-refresh scroll view holding a notice ticker, a
 * grid of product tags and a list of recommended products. onCreateView binds the views, then
 * either re-shows an InvestBean already held by the fragment or requests one. The server reply
 * arrives in onResult, which stores it and calls applyInvestData. That method copies its parts
 * into the lists and fields the adapters and notice view read, then refreshes each section.
 * Pulling down repeats the request without a loading dialog, and taps on tags, products or notices
 * open other screens.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.constants.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrebex.www.R;
import com.cyrebex.www.api.PageRouter;
import com.cyrebex.www.bean.HomeBannerBean;
import com.cyrebex.www.bean.InvestBean;
import com.cyrebex.www.bean.InvestNoticeBean;
import com.cyrebex.www.bean.ProListDetailBean;
import com.cyrebex.www.bean.ProductCatMenuBean;
import com.cyrebex.www.bean.RecommendProductBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.ui.adapter.ProListAdapter;
import com.cyrebex.www.ui.adapter.ProductCatMenuAdapter;
import com.cyrebex.www.ui.activity.ProductDetailActivity;
import com.cyrebex.www.ui.activity.ProductListActivity;
import com.cyrebex.www.ui.view.NoticeView;
import com.cyrebex.www.ui.view.TopBar;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 投资中心fragemnt
 */
public class InvestFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		OnRefreshListener<ScrollView>, NoticeView.OnNoticeClickListener {
	public static final String aboutBeanKey = "about_bean";

	/**
	 * Fields marked ViewInject are filled by FinalActivity.initInjectedViewFragment in initViews,
	 * so they stay null until onCreateView has run.
	 */
	@ViewInject(id = R.id.topbar)
	private TopBar topBar;

	@ViewInject(id = R.id.sv_invest)
	private PullToRefreshScrollView pullToRefreshScrollView;

	@ViewInject(id = R.id.gv_invest)
	//标签列表
	private GridView investGrid;

	@ViewInject(id = R.id.llt_invest)
	//整个投资列表
	private LinearLayout investLayout;

	@ViewInject(id = R.id.llt_notice)
	//公告栏
	private LinearLayout noticeLayout;

	@ViewInject(id = R.id.iv_notice)
	//图标
	private ImageView noticeIcon;

	@ViewInject(id = R.id.tv_notice, click = "onClick")
	//文字
	private NoticeView noticeView;

	@ViewInject(id = R.id.llt_hot)
	//热门推荐的标题及图标
	private LinearLayout hotLayout;

	@ViewInject(id = R.id.iv_hot)
	//图标
	private ImageView hotIcon;

	@ViewInject(id = R.id.tv_hot)
	//标题
	private TextView hotTitle;

	@ViewInject(id = R.id.lv_hot)
	//热门推荐列表
	private ListView hotListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_invest, null);
		initViews(view);
		// investBean is a fragment field, so it outlives the view; when the view is rebuilt the
		// held data is re-shown without a new request, and only a fragment with no data requests
		// with the loading dialog.
		if (investBean != null) {
			applyInvestData();
		}else{
			requestInvestData(true);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		// Every click is recorded before dispatch, including ids the switch does not handle.
		NetworkUtils.recordClick(v.getId());

		switch (v.getId()) {
		case R.id.tv_unstander: // 了解
			showToast("了解");
			break;
		}
	}

	// //////////////////////////////////////////////////UI////////////////////////////////////////////////////////////

	private final int stateIdle = 1;

	private final int stateMax = 2;

	private void initViews(View view) {
		FinalActivity.initInjectedViewFragment(this, view);

		topBar.setTopBarCenterText("投资");
		// PULL_FROM_START allows refreshing only by pulling down from the top.
		pullToRefreshScrollView.setMode(Mode.PULL_FROM_START);

		//每一次刷新后操作完成后的回调函数
		pullToRefreshScrollView.setOnRefreshListener(this);

		// Each adapter is created once around the tagMenus or recommendProducts list itself; later
		// refreshes clear and refill those same lists and call notifyDataSetChanged, so assigning
		// new list objects would leave the adapters showing stale data.
		if (gridAdapter == null) {
			gridAdapter = new ProductCatMenuAdapter(getContext(), tagMenus);
		}
		investGrid.setAdapter(gridAdapter);
		// The grid and the hot list share one listener; onItemClick tells them apart by view id.
		investGrid.setOnItemClickListener(this);

		if (hotAdapter == null) {
			hotAdapter = new ProListAdapter(getContext(), recommendProducts);
		}
		hotListView.setAdapter(hotAdapter);
		hotListView.setOnItemClickListener(this);
	}

	// ////////////////////////////ACTION/////////////////////////////////////////////////////////////

	public static final int TASK_ACTION = 119;

	/**
	 * 请求投资信息
	 */
	private void requestInvestData(boolean showdialog) {
		// With no network there is no request and so no onResult call, so the refresh indicator
		// has to be finished here or the pull-to-refresh spinner would stay visible.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			pullToRefreshScrollView.onRefreshComplete();
			NetworkUtils.showNoNetworkDialog(getActivity(), null);
			return;
		}
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("c", "product");
		params.put("a", "investmentCenter");
		// uid is sent only for a non-empty uid. The token is signed over the params before it is
		// added, so it covers c, a and the optional uid but not itself.
		if(!"".equals(CyrebexApplication.getInstance().getUid())) {
			params.put("uid", CyrebexApplication.getInstance().getUid());
		}
		String token = Md5Utils.signParams((HashMap<String, String>) params);
		params.put("token", token);
		RequestOptions options = new RequestOptions(TASK_ACTION,
				"投资中心", params, getActivity());
		// This type tells ResultRequest how to parse the reply; onResult later casts the bean's
		// data to InvestBean.
		Type type = new InvestResultTypeToken(this).getType();
		ResultRequest request = new ResultRequest(this.getActivity(), options,
				type);
		request.setShowLoading(showdialog);
		// The fragment is the listener, so the reply comes back to onResult under TASK_ACTION.
		request.setListener(this);
		request.request(params, options, AppConfig.BASE_URL, IConstant.GET);
	}

	/**
	 * 打开产品详情
	 */
	private void openProductDetail(String productId, String productType) {
		Bundle bundle = new Bundle();
		bundle.putString("key_product_type", productType);
		bundle.putString("key_product_id", productId);
		openActivity(ProductDetailActivity.class, bundle, "pro_bd");
	}

	// //////////////////////////////RESULT LISTENER//////////////////////////////////////////////////////////

	@Override
	public void onResult(int requestCode, Object... values) {
		// values[0] is expected to be a map whose "bean" entry holds the parsed ResultBean.
		Map<String, Object> map = (Map<String, Object>) values[0];
		switch (requestCode) {
		case TASK_ACTION:
			// The refresh is completed before the success check, so the spinner also stops on a
			// failed request.
			pullToRefreshScrollView.onRefreshComplete();
			if (isResultSuccess(map)) {
				ResultBean bean = (ResultBean) map.get("bean");
				// With no data a toast is shown and the previously held investBean stays on
				// screen.
				if (bean.getData() == null) {
					showToast("数据错误");
					return;
				}
				investBean = (InvestBean) bean.getData();
				applyInvestData();
			}
			break;
		}
	}

	/**
	 * 下拉刷新回调
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		requestInvestData(false);
	}

	// //////////////////INIT DATA////////////////////////////////////////////////////////////
	private List<ProductCatMenuBean> tagMenus = new ArrayList<ProductCatMenuBean>();

	private List<ProListDetailBean> recommendProducts = new ArrayList<ProListDetailBean>();

	private ProductCatMenuAdapter gridAdapter;

	private ProListAdapter hotAdapter;
	
	//投资中心数据
	private InvestBean investBean;
	
	//推荐产品
	private RecommendProductBean recommendProductBean;
	
	//公告
	private InvestNoticeBean noticeBean;

	/**
	 * 构造测试数据
	 */
	private void buildTestData() {
		List<ProductCatMenuBean> tagMenus = new ArrayList<ProductCatMenuBean>();
		for (int i = 0; i < 6; i++) {
			ProductCatMenuBean item = new ProductCatMenuBean();
			item.setName("投资" + i);
			tagMenus.add(item);
		}

		InvestNoticeBean notice = new InvestNoticeBean();
		List<HomeBannerBean> list = new ArrayList<HomeBannerBean>();
		for (int i = 0; i < 2; i++) {
			HomeBannerBean item = new HomeBannerBean();
			item.setNotice_title("投资标题" + i);
			list.add(item);
		}
		notice.setList(list);

		this.investBean = new InvestBean();
		investBean.setNotice(notice);
		investBean.setTagMenu(tagMenus);
	}

	/**
	 * 应用投资标签信息
	 */
	private void applyInvestData() {
		if(this.investBean != null) {
			investLayout.setVisibility(View.VISIBLE);
			// tagMenus is cleared and refilled rather than replaced because gridAdapter holds this
			// list; a null tag menu leaves it empty, which later hides the grid.
			this.tagMenus.clear();
			if(this.investBean.getTagMenu() != null) {
				this.tagMenus.addAll(this.investBean.getTagMenu());
			}
			this.recommendProductBean = this.investBean.getRecommendProduct();
			this.noticeBean = this.investBean.getNotice();
		}
		refreshNotice();
		refreshTagGrid();
		refreshHotList();
	}

	private void refreshNotice(){
		//是否有公告
		if (noticeBean==null || noticeBean.getList() == null || noticeBean.getList().size() == 0) {
			noticeLayout.setVisibility(View.GONE);
			noticeView.stopTimer();
		} else {
			noticeLayout.setVisibility(View.VISIBLE);
			List<HomeBannerBean> noticeList = noticeBean.getList();
			// Titles are copied in list order, so an index reported back to noticeClick matches
			// the same position in noticeBean.getList(); for example, two notices give an array of
			// two titles, indexes 0 and 1.
			String[] notices = new String[noticeList.size()];
			for (int i = 0; i < noticeList.size(); i++) {
				notices[i] = noticeList.get(i).getNotice_title();
			}
			noticeView.start(getActivity(), notices,
					3500);
			noticeView.setOnNoticeClickListener(this);
		}
	}
	private void refreshTagGrid() {
		if (tagMenus == null || tagMenus.size() == 0) {
			investGrid.setVisibility(View.GONE);
		} else {
			investGrid.setVisibility(View.VISIBLE);
			gridAdapter.notifyDataSetChanged();
		}
		
	}
	private void refreshHotList() {
		// Cleared first so that, when there is nothing to recommend, the adapter's list is empty
		// as well as the section hidden.
		this.recommendProducts.clear();
		if (recommendProductBean == null || recommendProductBean.getList() == null
				|| recommendProductBean.getList().size() == 0) {
			// The title row and the list are hidden and shown together.
			hotLayout.setVisibility(View.GONE);
			hotListView.setVisibility(View.GONE);
		} else {
			this.recommendProducts.addAll(recommendProductBean.getList());
			hotLayout.setVisibility(View.VISIBLE);
			hotListView.setVisibility(View.VISIBLE);
			hotTitle.setText(recommendProductBean.getTitle());
			hotAdapter.notifyDataSetChanged();
		}
	}

	// ////////////////////ACTIONS///////////////////////////////////////////////////////////

	/**
	 * 公告点击回调
	 */
	@Override
	public void noticeClick(int index) {
		// PageRouter.openBanner chooses the destination from the data of the clicked
		// HomeBannerBean.
		List<HomeBannerBean> list = noticeBean.getList();
		if(this.noticeBean != null && list != null && list.size() != 0) {
			//根据数据跳转
			PageRouter.openBanner(this, list.get(index));
		}
	}

	/**
	 * 标签和热销点击回调
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long arg3) {
		switch (adapterView.getId()) {
		case R.id.gv_invest:
			// size >= position + 1 is the same as position < size; with six tags, positions 0 to 5
			// are accepted.
			if (tagMenus != null && tagMenus.size() >= position + 1) {
				Intent intent = new Intent(getActivity(),
						ProductListActivity.class);
				// The tag's name becomes the list screen title and its tag_id selects the
				// products.
				intent.putExtra("key_title", tagMenus.get(position).getName());
				intent.putExtra("key_product_label", tagMenus.get(position).getTag_id());
				startActivity(intent);
			}

			break;
		case R.id.lv_hot:
			if (recommendProducts != null && recommendProducts.size() >= position + 1) {
				Intent intent = new Intent(getActivity(),
						ProductDetailActivity.class);
				// Uses the same extra keys that openProductDetail puts in its bundle.
				intent.putExtra("key_product_id", recommendProducts.get(position)
						.getPro_id());
				intent.putExtra("key_product_type", recommendProducts.get(position)
						.getCenter_type());
				startActivity(intent);
			}
		}

	}

}
