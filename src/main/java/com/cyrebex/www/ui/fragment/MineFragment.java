/*
 * Shows the member-centre screen: it fetches the user-centre record from the server, keeps it in
 * userBean, and redraws the login state, masked display name, money figures, expiry notice, detail
 * list and activity entry from it. requestUserCenter sends request 32 with this fragment as
 * listener, and onTaskResult routes the reply to onUserCenterResult. That method stores the bean
 * and calls refreshContent, which fans out to the update helpers. The lifecycle drives reloads:
 * onCreateView reuses a cached bean or requests one, onResume reloads or redraws according to the
 * needReload and needUpdate flags, and the broadcast receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.constants.AppConfig;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrebex.www.R;
import com.cyrebex.www.api.PageRouter;
import com.cyrebex.www.bean.HomeBannerBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.UserCenterBean;
import com.cyrebex.www.bean.UserCenterBean.ActivityEntity;
import com.cyrebex.www.bean.UserCenterBean.BoxEntity;
import com.cyrebex.www.callbacks.LifecycleCallback;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.ui.activity.AccumulativeProfitActivity;
import com.cyrebex.www.ui.activity.AssetsDetailActivity;
import com.cyrebex.www.ui.activity.AssetsStatisticsActivity;
import com.cyrebex.www.ui.activity.BusinessRecordActivity;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.NewsCenterActivity;
import com.cyrebex.www.ui.activity.RedEnvelopeOpenActivity;
import com.cyrebex.www.ui.activity.SafetyManageActivity;
import com.cyrebex.www.ui.activity.TicketListActivity;
import com.cyrebex.www.ui.adapter.UserCenterBoxAdapter;
import com.cyrebex.www.ui.view.MineSwitchMoneyView;
import com.cyrebex.www.ui.view.ProListView;
import com.cyrebex.www.ui.view.TopBar;
import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * [我的 fragment]
 *
 */
public class MineFragment extends BaseFragment implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView>, LifecycleCallback {

	// 定义常量
	private final int defaultState = 1;// 默认状态

	// 视图组件
	@ViewInject(id = R.id.member_topbar)
	private TopBar topBar; // 头部topbar
	@ViewInject(id = R.id.member_scrollView)
	PullToRefreshScrollView memberScrollView; // 下拉刷新view
	@ViewInject(id = R.id.msmv_switch_money_view)
	private MineSwitchMoneyView switchMoneyView;
	@ViewInject(id = R.id.btn_login_register, click = "onClick")
	private TextView loginRegisterButton; // 登录 注册
	@ViewInject(id = R.id.llt_recharge_withdraw)
	private LinearLayout rechargeWithdrawLayout; // 充值提现布局
	@ViewInject(id = R.id.member_recharge_btn, click = "onClick")
	private TextView rechargeButton; // 充值按钮
	@ViewInject(id = R.id.member_withdrawals_btn, click = "onClick")
	private TextView withdrawalsButton; // 提现按钮
	@ViewInject(id = R.id.llt_mine_pro_tips, click = "onClick")
	private LinearLayout proTipsLayout; // 服务通知布局
	@ViewInject(id = R.id.iv_mine_pro_bell)
	private ImageView proBellIcon; // 服务通知小图标
	@ViewInject(id = R.id.tv_mine_pro_tips)
	private TextView proTipsText; // 服务通知文字
	@ViewInject(id = R.id.lv_boxlist)
	private ProListView boxListView; // 明细列表
	@ViewInject(id = R.id.llt_mine_activity_content, click = "onClick")
	private LinearLayout activityLayout; // 活动内容布局
	@ViewInject(id = R.id.iv_activity_icon)
	private ImageView activityIcon; // 活动小图标
	@ViewInject(id = R.id.tv_activity_name)
	private TextView activityNameText; // 活动标题文字
	@ViewInject(id = R.id.llt_member_container)
	private LinearLayout memberContainer; // 整体内容布局

	// 类变量
	private MineStatusBroadcastReceiver receiver;
	/**
	 * Null until the first successful response; refreshContent returns early while it is null, and
	 * the helpers it calls read it without checking.
	 */
	UserCenterBean userBean; // 会员中心bean
	private UserCenterBoxAdapter boxAdapter; // listview适配器
	/**
	 * Set in onCreate and cleared by updateLoggedInView after the first animated display, so the
	 * rolling-number effect plays once per fragment instance.
	 */
	boolean pendingRaise;// 首次显示时滚动金额数字
	boolean needReload = false; // 恢复时刷新数据
	boolean needUpdate = false;// 可见时刷新数据

	/**
	 * The adapter is built over this same list instance, so updateBoxList refills it in place
	 * instead of replacing it.
	 */
	private ArrayList<BoxEntity> boxEntities = new ArrayList<BoxEntity>(); // listview数据源

	/**
	 * Bound to this fragment; requestUserCenter posts what=1 to it when there is no network.
	 */
	Handler handler = new MineFragmentHandler(this);

	public MineFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine, null);
		initView(view);
		// When the view is recreated but the instance still holds data, the screen is redrawn from
		// the cache without a network call; otherwise the first request shows a loading indicator.
		if (userBean != null) {
			refreshContent();
		} else {
			requestUserCenter(true);
		}
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView, so the flag is already set when the first data is
		// drawn.
		pendingRaise = true;
		// Registered on the host activity, so the receiver lives from onCreate to onDestroy rather
		// than only as long as the view.
		registerReceiver2();
	}

	@Override
	public void onDestroy() {
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {

		// A reload takes priority over a redraw; when neither flag is set, the screen keeps its
		// current content.
		if (needReload) {
			requestUserCenter(true);
		} else if (needUpdate) {
			refreshContent();
		}

		super.onResume();
		// The login state is recomputed from the stored uid on every resume, so a login or logout
		// made while paused shows even when no reload runs.
		updateLoginState(!StringUtils.isEmpty(CyrebexApplication.getInstance().getUid()));
	}

	@Override
	public void onStop() {
		super.onStop();

		// Ends a pull refresh that is still running when the fragment leaves the screen, so the
		// header is not left spinning on return.
		if (memberScrollView.isRefreshing()) {
			memberScrollView.onRefreshComplete();
		}
	}

	/**
	 * [初始化各View]
	 * 
	 * View view @return void
	 */
	private void initView(View view) {

		// Must run first: every @ViewInject field stays null until this call binds it to the
		// inflated view.
		FinalActivity.initInjectedViewFragment(this, view);
		// 设置左侧会员图标
		TextView tv = topBar.getTopBarLeftTextView();
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_member, 0, 0,
				0);
		// The 6 dp gap is converted to pixels for the current screen density.
		tv.setCompoundDrawablePadding(DeviceUtils.dpToPx(getContext(), 6));

		// Only a pull down from the top starts onRefresh.
		memberScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		bindListeners();
	}

	/**
	 * [更新服务宣传图]
	 * 
	 * HomeBannerBean bannerBean @return void
	 */
	private void updateBanner(HomeBannerBean bannerBean) {

		// A null banner hides the whole notice row.
		if (bannerBean != null) {
			proTipsLayout.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(bannerBean.getImg(),
					proBellIcon,
					BitmapUtils.buildImageOptions(
							R.drawable.ic_mine_bell_default, 0, 0, true, true));
			proTipsText.setText(bannerBean.getNotice_title());
		} else {
			proTipsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * [更新消息个数]
	 * 
	 * UserCenterBean userCenterBean @return void
	 */
	private void updateUnreadCount(UserCenterBean userCenterBean) {

		// An empty string is skipped. A count such as "3" passes the >= 0 test, is stored app-wide
		// as 3, and MainTabActivity.onChange is told to redraw its badge. The host must be a
		// MainTabActivity or the cast throws ClassCastException.
		String msgCountString = userCenterBean.getUnReadMsgCount();// 获得未读消息的数量
		if (!"".equals(msgCountString)
				&& StringUtils.parseInt(msgCountString) >= 0) {
			CyrebexApplication.getInstance().setUnreadNewsCount(StringUtils.parseInt(msgCountString));
			((MainTabActivity) getActivity()).onChange();// 更新新闻的小圆点
		}

	}

	/************************** 网络请求 ***************************************/
	// 请求会员中心
	private void requestUserCenter(boolean showLoad) {

		// When offline it returns before needReload is cleared, so a pending reload stays pending
		// for the next resume.
		if (!NetworkUtils.isNetworkConnected(getActivity())) {
			handler.sendEmptyMessage(1);
			NetworkUtils.showNetworkDialog(getActivity(), null);
			return;
		}

		// Cleared before sending, so a failed response does not start another reload on resume.
		needReload = false;

		// The m, c and a entries select the server action; the uid comes from application state
		// and is sent as-is.
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "Usercenter");
		params.put("a", "userCenter");
		params.put("uid", CyrebexApplication.getInstance().getUid());

		// 32 is the task id that onTaskResult matches to route the reply here.
		RequestOptions requestBean = new RequestOptions(32, "我的账户查询", params,
				getActivity());

		// The type token supplies the Type used to parse the response. onUserCenterResult casts
		// the parsed "bean" entry to ResultBean<UserCenterBean>, so the two must agree.
		ResultRequest request = new ResultRequest(getActivity(), requestBean,
				new MineUserCenterTypeToken(this).getType());
		request.setListener(this);
		request.setShowLoading(showLoad);
		request.request(params, 32, AppConfig.BASE_URL, IConstant.GET);
	}

	/**
	 * [请求会员中心返回]
	 * 
	 * @param --
	 *            void
	 */
	private void onUserCenterResult(Map<String, Object> map) {

		// A rejected result and null data both show the same toast and keep the previous userBean,
		// so the screen keeps its old figures.
		if (checkResult(map, false)) {
			ResultBean<UserCenterBean> bean = (ResultBean<UserCenterBean>) map
					.get("bean");
			UserCenterBean userCenterBean = bean.getData();// 获得最外层大括号中的内容
			if (userCenterBean != null) {
				// The field is assigned before refreshContent because refreshContent and every
				// helper it calls read userBean rather than a parameter.
				userBean = userCenterBean;
				updateUnreadCount(userBean);
				refreshContent();
			} else {
				showToast("抱歉！查询失败！");
			}
		} else {
			showToast("抱歉！查询失败！");
		}
	}

	/************************************************************/

	/**
	 * [切换未登录 登录 登录后的界面切换]
	 * 
	 * void
	 */
	void updateLoginState(boolean isLogged) {

		if (isLogged) { // 已经登录

			// When logged in with no data yet, the container stays hidden until updateLoggedInView
			// shows it with real figures.
			if (userBean == null) {
				memberContainer.setVisibility(View.GONE);
			}

			switchMoneyView.setVisibility(View.VISIBLE);
			loginRegisterButton.setVisibility(View.GONE);
			rechargeWithdrawLayout.setVisibility(View.VISIBLE); // 充值提现布局
			updateMessageIcon();// 消息
			topBar.setRightImageIsShow(true);

			topBar.setLeftTextViewIsShow(true); // 显示左侧昵称
			topBar.setTopBarCenterText(""); // 不显示标题，改为显示昵称

		} else { // 未登录

			memberContainer.setVisibility(View.VISIBLE);

			// INVISIBLE rather than GONE keeps the money view's space, so the layout does not
			// shift between states.
			switchMoneyView.setVisibility(View.INVISIBLE);
			loginRegisterButton.setVisibility(View.VISIBLE);
			rechargeWithdrawLayout.setVisibility(View.GONE);

			topBar.setRightImageIsShow(false);
			topBar.setLeftTextViewIsShow(false);
			topBar.setTopBarCenterText("未登录");
		}

	}

	/**
	 * 星号处理(姓名 号码 )规则 : 1.手机号, 保留前3位和后3位. 2.中文名, 保留第1位和最后1位.
	 * 3.其他, 保留最后1位.
	 * 
	 * @param str
	 *            :传参
	 * @return
	 */
	private String maskName(String str) {

		String result = "";
		// Examples, assuming NetworkUtils classifies the input as named: "ab" becomes "***", phone
		// "13812345678" becomes "138****678", name "张三丰" becomes "张***丰", and "alice" becomes
		// "***e". The length check comes first, so later branches always have at least 3
		// characters for substring and charAt.
		if (StringUtils.isEmpty(str)) {
			result = "";
		} else if (str.length() <= 2) {
			result = "***";
		} else if (NetworkUtils.isPhoneNumber(str)) {
			result += str.substring(0, 3) + "****"
					+ str.substring(str.length() - 3, str.length());
		} else if (NetworkUtils.isChineseName(str)) {
			result += str.charAt(0) + "***" + str.charAt(str.length() - 1);
		} else {
			result = "***" + str.charAt(str.length() - 1);
		}
		return result;
	}

	/**
	 * [进入对应功能的界面]
	 * 
	 * int index @return void
	 */
	void openFunction(int index) {
		// Index 0 to 3 opens the flow, bid record, card-voucher or red-envelope page; any other
		// index does nothing.
		switch (index) {
		case 0: // 流水
			openActivity(AssetsDetailActivity.class);
			break;
		case 1: // 投标记录
			openActivity(BusinessRecordActivity.class);
			break;
		case 2: // 卡券
			openActivity(TicketListActivity.class);
			break;
		case 3: // 红包
			openActivity(RedEnvelopeOpenActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * The three money-view hooks receive this fragment; their clicks reach onClick, which handles
	 * llt_accumulative_profit and llt_hold_assets.
	 */
	private void bindListeners() {

		memberScrollView.setOnRefreshListener(this);
		topBar.setOnTopBarListener(this); // 设置topbar监听器
		switchMoneyView.gotoYesterdayProfit(this);
		switchMoneyView.gotoAccumulativeProfit(this);
		switchMoneyView.gotoAssetsStatistics(this);
	}

	/**
	 * [统一处理活动区域]
	 * 
	 * @param --
	 *            void
	 */
	private void refreshContent() {

		if (userBean != null) {

			updateLoginState(!StringUtils.isEmpty(CyrebexApplication.getInstance().getUid()));
			// 登录则才更新信息，否则不更新
			if (!StringUtils.isEmpty(CyrebexApplication.getInstance().getUid())) {
				updateLoggedInView(); // 会员中心的更新
			} else {
				showGuestView();
			}

			// 更新服务提醒view
			updateBanner(userBean.getOrderExpireMsg()); // 服务器更新小图标和文字
			updateBoxList(); // 更新明细列表
			updateActivityBanner(); // 更新活动区域
		}
	}

	/**
	 * [未登录内容显示]
	 * 
	 * @param --
	 *            void
	 */
	private void showGuestView() {

	}

	/**
	 * [更新已登录用户中心内容显示,包括昵称、昨日收益、总资产、余额、累计收益]
	 * 
	 * @param --
	 *            void
	 */
	private void updateLoggedInView() {

		// 显示已登录内容
		memberContainer.setVisibility(View.VISIBLE);
		// 更新头部昵称显示
		topBar.setTopLeftText(getDisplayName());
		// 更新顶部4大金额显示
		switchMoneyView.setGainsTodayMoney(userBean.getYesterdayIncoming());
		switchMoneyView.setAllMoney(userBean.getTotalAssets());
		switchMoneyView.setBalanceMoney(userBean.getTotalBalance());
		switchMoneyView.setAccuProfits(userBean.getTotalIncoming());
		// 更新显示隐藏按钮
		switchMoneyView.switchVisibleMoney(switchMoneyView.isHideMoney());

		// 首次显示时滚动数字
		if (pendingRaise) {
			// Shown with the rolling animation only the first time; later refreshes set the
			// figures directly.
			switchMoneyView.showWithRaiseNumber();
			pendingRaise = false;
		}

		// The unread count may have changed in updateUnreadCount, so the top-bar icon is redrawn
		// here.
		updateMessageIcon();
		topBar.setRightImageIsShow(true);
	}

	/**
	 * [获得展示给用户的昵称]
	 * 
	 * @param --
	 *            void
	 * @return String
	 */
	private String getDisplayName() {
		String nick = ""; // 昵称
		// Priority is real name, then a valid phone number, then the masked username. For example,
		// "李小明" becomes "*小明", and a one-letter name becomes "***".
		if (userBean == null) {
			nick = "";
		} else {
			String realname = userBean.getRealName();
			String cellphone = userBean.getCellphone();
			if (!StringUtils.isEmpty(realname)) {
				if (realname.length() <= 1) {
					nick = "***";
				} else {
					nick = "*" + realname.substring(1);
				}
			} else if (!StringUtils.isEmpty(cellphone)
					&& NetworkUtils.isPhoneNumber(cellphone)) {
				// A phone number is masked by StringUtils.mask with keep-counts 3 and 4 and the
				// "****" filler.
				nick = StringUtils.mask(cellphone, 3, 4, "****");
			} else {// 其他使用用户名
				nick = maskName(userBean.getUsername());
			}
		}
		return nick;
	}

	/**
	 * 更新listview 1.加载布局 2.使用会员中心bean的boxList
	 */
	private void updateBoxList() {

		// A null or empty list hides the list view and leaves the previous entries in boxEntities.
		if (userBean.getBoxList() != null && userBean.getBoxList().size() > 0) {
			boxListView.setVisibility(View.VISIBLE);
			// Refills the list in place so the adapter, which is created only once, sees the new
			// entries.
			boxEntities.clear();
			boxEntities.addAll(userBean.getBoxList());
			if (boxAdapter == null) {
				boxAdapter = new UserCenterBoxAdapter(getContext(),
						boxEntities);
			}
			// The adapter and a fresh item-click listener are set again on every refresh.
			boxListView.setAdapter(boxAdapter);
			boxListView.setOnItemClickListener(new MineItemClickListener(this));
		} else {
			boxListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载活动区域
	 */
	private void updateActivityBanner() {

		ActivityEntity bean = userBean.getActivityList();
		// A null activity entry hides the whole activity row.
		if (userBean.getActivityList() != null) {
			activityLayout.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(bean.getIcon(),
					activityIcon,
					BitmapUtils.buildImageOptions(
							R.drawable.ic_mine_list_default, 0, 0, true, true));
			activityNameText.setText(bean.getName());
		} else {
			activityLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定广播
	 */
	private void registerReceiver2() {

		IntentFilter intentFilter = new IntentFilter();
		// MineStatusBroadcastReceiver receives these three actions: refresh, logout and news-read.
		intentFilter.addAction("com.cyrebex.www.member.refresh"); // 刷新界面消息
		intentFilter.addAction("com.cyrebex.www.app.cancel"); // 退出登录消息
		intentFilter.addAction("com.cyrebex.www.app.newsread"); // 通知新闻状态
		receiver = new MineStatusBroadcastReceiver(this);
		getActivity().registerReceiver(receiver, intentFilter);
	}

	/**
	 * [登录或者注册]
	 * 
	 * @param --
	 *            void
	 */
	private void openLogin() {
		openActivity(LoginOrRegisterActivity.class);
	}

	/**
	 * [打开到期提醒]
	 * 
	 * @param --
	 *            void
	 */
	private void openExpireMessage() {

		HomeBannerBean order = userBean.getOrderExpireMsg();
		if (order != null) {
			// PageRouter decides where the banner leads, based on the HomeBannerBean.
			PageRouter.openBanner(this, order);
		}
	}

	/**
	 * [更新消息图标]
	 * 
	 * @param --
	 *            void
	 */
	final void updateMessageIcon() {

		// Reads the app-wide count that updateUnreadCount stores.
		if (CyrebexApplication.getInstance().getUnreadNewsCount() > 0) {
			topBar.setRightImage(R.drawable.member_msg_true);
		} else {
			topBar.setRightImage(R.drawable.member_msg_false);
		}
	}

	/**
	 * 处理服务端返回的结果
	 * 
	 * @param taskId
	 *            请求标识
	 * @param result
	 *            结果对象
	 */
	@Override
	public void onTaskResult(int taskId, Object... result) {

		super.onTaskResult(taskId, result);
		switch (taskId) {
		case 32:
			// The refresh header is stopped on every reply, success or failure, before the result
			// is handled. result[0] must be the response map.
			if (memberScrollView != null) {
				// 请求完成后停止下拉刷新
				memberScrollView.onRefreshComplete();
				onUserCenterResult((Map<String, Object>) result[0]);
			}
			break;
		default:
			break;
		}

	}

	/*************************************** 监听处理 ***********************************************/
	/**
	 * [下拉刷新]
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// No loading dialog, since the pull header already shows progress.
		requestUserCenter(false);
	}

	@Override
	public void onPause2() {

		// The current bean is stored in the application under "memberBean" before the safety page
		// opens.
		CyrebexApplication.getInstance().putObject("memberBean", userBean); // 保存bean数据
		openActivity(SafetyManageActivity.class); // 点击按钮,进入安全管理页面
	}

	@Override
	public void onResume2() {

		((MainTabActivity) getActivity()).onChange(); // 刷新新闻数量
		openActivity(NewsCenterActivity.class); // 点击进入消息页面
	}

	@Override
	public void onDestroy2() {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_login_register: // 登录 注册
			openLogin();
			break;
		case R.id.member_recharge_btn: // 充值按钮
			// Recharge and withdraw both fetch user status as request 80; the listener passed in
			// receives the result.
			UserStatusRequest.fetchUserStatus(getActivity(),
					80, new MineRechargeStatusListener(
							this), true);
			break;
		case R.id.member_withdrawals_btn: // 提现按钮
			UserStatusRequest.fetchUserStatus(getActivity(),
					80, new MineWithdrawStatusListener(
							this), true);
			break;
		case R.id.llt_mine_pro_tips: // 到期
			// Expiry and activity clicks can arrive before the first response, so a null userBean
			// ignores them.
			if (userBean != null) {
				openExpireMessage();
			}
			break;
		case R.id.llt_mine_activity_content: // 活动区域，跳转到对应页面
			if (userBean != null) {
				ActivityEntity banner = userBean.getActivityList();
				if (banner != null) {
					openWebPage(banner.getTitle(), banner.getUrl());
				}
			}
			break;
		case R.id.llt_accumulative_profit: // 累积收益
			openActivity(AccumulativeProfitActivity.class);
			break;
		case R.id.llt_hold_assets: // 持有资产
			openActivity(AssetsStatisticsActivity.class);
			break;
		default:
			break;
		}
	}

}
