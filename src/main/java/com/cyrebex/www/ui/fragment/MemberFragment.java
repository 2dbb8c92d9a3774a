/*
 * Shows the signed-in user's account summary (name, yesterday's profit, total assets, balance,
 * total profit, unread-message icon) and opens the screens for its entries. loadMemberData sends a
 * GET with request code 32; the reply comes back through onTaskResult into handleMemberResult,
 * which stores the MemberBean in the memberBean field and draws it with showMemberInfo. The
 * memberBean field is shared with onClick, which hands it to other activities, and it outlives
 * view recreation, so onCreateView can redraw from it without a new request. A broadcast receiver
 * is registered in onCreate and unregistered in onDestroy, and onResume checks the needsReload and
 * needsViewUpdate flags to decide whether to fetch again or only redraw.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.constants.AppConfig;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrebex.www.R;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.bean.MemberBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.DataCallback;
import com.cyrebex.www.callbacks.LifecycleCallback;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.ui.activity.AgentActivity;
import com.cyrebex.www.ui.activity.AssetsDetailActivity;
import com.cyrebex.www.ui.activity.BusinessRecordActivity;
import com.cyrebex.www.ui.activity.CommonWebActivity;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.activity.MyNewsActivity;
import com.cyrebex.www.ui.activity.MywealthActivity;
import com.cyrebex.www.ui.activity.RedEnvelopeOpenActivity;
import com.cyrebex.www.ui.activity.SafetyManageActivity;
import com.cyrebex.www.ui.activity.TicketListActivity;
import com.cyrebex.www.ui.view.TopBar;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MemberFragment extends BaseFragment implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView>, DataCallback, LifecycleCallback {

	private MemberReceiver refreshReceiver;

	@ViewInject(id = R.id.member_scrollView)
	PullToRefreshScrollView scrollView;

	@ViewInject(id = R.id.member_main_layout)
	LinearLayout mainLayout;

	@ViewInject(id = R.id.member_topbar)
	TopBar topBar;

	@ViewInject(id = R.id.member_head_layout, click = "onClick")
	private RelativeLayout headLayout;

	@ViewInject(id = R.id.member_name_tv)
	private TextView nameText;

	@ViewInject(id = R.id.member_yesterday_profit_tv)
	private TextView yesterdayProfitText;

	@ViewInject(id = R.id.member_assets_layout, click = "onClick")
	private LinearLayout assetsLayout;

	@ViewInject(id = R.id.member_total_assets_tv)
	private TextView totalAssetsText;

	@ViewInject(id = R.id.member_balance_tv)
	private TextView balanceText;

	@ViewInject(id = R.id.member_total_profit_tv)
	private TextView totalProfitText;

	@ViewInject(id = R.id.member_recharge_btn, click = "onClick")
	private TextView rechargeButton;

	@ViewInject(id = R.id.member_withdrawals_btn, click = "onClick")
	private TextView withdrawalsButton;

	@ViewInject(id = R.id.member_mypro_tv, click = "onClick")
	private LinearLayout myProLayout;

	@ViewInject(id = R.id.member_agent_tv, click = "onClick")
	private LinearLayout agentLayout;

	@ViewInject(id = R.id.member_ticket_tv, click = "onClick")
	private LinearLayout ticketLayout;

	@ViewInject(id = R.id.member_myredenvelope_tv, click = "onClick")
	private LinearLayout redEnvelopeLayout;

	@ViewInject(id = R.id.member_lvdt_tv, click = "onClick")
	private LinearLayout lvdtLayout;

	@ViewInject(id = R.id.member_mytrading_tv, click = "onClick")
	private LinearLayout tradingLayout;

	@ViewInject(id = R.id.rlt_member_income)
	RelativeLayout incomeLayout;

	@ViewInject(id = R.id.iv_member_envir_pro, click = "onClick")
	ImageView envirProImage;

	/**
	 * Last successfully parsed account data; null until the first good reply, and overwritten only
	 * by a non-null bean.
	 */
	MemberBean memberBean;

	/**
	 * Request code given to checkLogin in onCreateView when no cached data exists.
	 */
	private final int defaultCode = 1;

	/**
	 * When set, onResume fetches again instead of redrawing; loadMemberData clears it only once a
	 * request is actually sent, so it stays set while offline.
	 */
	boolean needsReload = false;

	boolean needsViewUpdate = false;

	/**
	 * MemberHandler gets this fragment; loadMemberData sends it message 1 when offline, and
	 * scheduleViewUpdate posts ViewUpdateTask through it after each good result.
	 */
	Handler handler = new MemberHandler(this);

	/**
	 * Needs a non-null memberBean and injected views; every amount goes through
	 * StringUtils.formatMoney, and the message icon follows the application-wide unread count, so
	 * an unread count of 0 gives the "false" drawable.
	 */
	private void showMemberInfo() {
		mainLayout.setVisibility(View.VISIBLE);
		nameText.setText("hi," + memberBean.getUsername());
		yesterdayProfitText.setText("+ " + StringUtils.formatMoney(memberBean.getYesterday_incoming()));
		totalAssetsText.setText(StringUtils.formatMoney(memberBean.getZi_zongzichan()));
		balanceText.setText(StringUtils.formatMoney(memberBean.getYu_e()));
		totalProfitText.setText(StringUtils.formatMoney(memberBean.getTotal_incoming()));
		if (CyrebexApplication.getInstance().getUnreadNewsCount() > 0) {
			topBar.setRightImage(R.drawable.member_msg_true);
		} else {
			topBar.setRightImage(R.drawable.member_msg_false);
		}
		topBar.setRightImageIsShow(true);
	}

	private void initViews(View view) {
		// Must run first: the @ViewInject fields stay null until FinalActivity fills them from
		// this view, and it also binds the click="onClick" entries.
		FinalActivity.initInjectedViewFragment(this, view);
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.setOnRefreshListener(this);
		topBar.setTopBarCenterText("我的账户");
		topBar.setOnTopBarListener(this);
	}

	/**
	 * showDialog is true for the first, login and resume loads and false for pull-to-refresh.
	 */
	private void loadMemberData(boolean showDialog) {
		// Offline: the handler gets message 1, a no-network dialog is shown, and needsReload keeps
		// its value.
		if (!NetworkUtils.isNetworkConnected(getActivity())) {
			handler.sendEmptyMessage(1);
			NetworkUtils.showNoNetworkDialog(getActivity(), null);
			return;
		}
		needsReload = false;
		Map<String, String> parameter = new HashMap<String, String>();
		parameter.put("m", "App");
		parameter.put("c", "User");
		parameter.put("a", "center");
		parameter.put("uid", CyrebexApplication.getInstance().getUid());
		// 32 must match the case in onTaskResult, or the reply is never parsed.
		RequestOptions request = new RequestOptions(32, "我的账户查询", parameter, getActivity());
		ResultRequest task = new ResultRequest(getActivity(), request, new MemberBeanType(this).getType());
		task.setListener(this);
		task.setShowLoading(showDialog);
		task.request(parameter, 32, AppConfig.BASE_URL, IConstant.GET);
	}

	@SuppressWarnings("unchecked")
	private void handleMemberResult(Map<String, Object> result) {

		// A failed check and a null data bean both end in the same failure toast, and memberBean
		// keeps its old value in both cases.
		if (checkResult(result, false)) {
			ResultBean rb = (ResultBean) result.get("bean");
			MemberBean memberBean = (MemberBean) rb.getData();
			if (null != memberBean) {
				this.memberBean = memberBean;
				// An empty count string skips the update; otherwise the count is parsed, and only
				// values of 0 or more reach the application and the tab activity's onChange.
				if (!"".equals(this.memberBean.getUnread_msg_count()) && Integer.valueOf(this.memberBean.getUnread_msg_count()) >= 0) {
					CyrebexApplication.getInstance().setUnreadNewsCount(Integer.valueOf(this.memberBean.getUnread_msg_count()));
					((MainTabActivity) getActivity()).onChange();
				}
				showMemberInfo();
				scheduleViewUpdate();
			} else {
				showToast("抱歉！查询失败！");
			}
		} else {
			showToast("抱歉！查询失败！");
		}

	}

	private void scheduleViewUpdate() {
		handler.post(new ViewUpdateTask(this));
	}

	/**
	 * All three actions go to the same MemberReceiver; this fragment is its target.
	 */
	private void registerRefreshReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyrebex.www.member.refresh");
		filter.addAction("com.cyrebex.www.app.cancel");
		filter.addAction("com.cyrebex.www.app.newsread");
		refreshReceiver = new MemberReceiver(this);
		getActivity().registerReceiver(refreshReceiver, filter);
	}

	/**
	 * Opens the web bill only when the bean's hongbao value is non-empty; the page address comes
	 * from getEp_bill_url.
	 */
	private void openEnvelopeBill() {
		if (!TextUtils.isEmpty(memberBean.getHongbao())) {
			Intent intent = new Intent(getActivity(), CommonWebActivity.class);
			intent.putExtra("INTENT_KEY_WEB_TITLE", "环保账单");
			intent.putExtra("INTENT_KEY_WEB_URL", memberBean.getEp_bill_url());
			startActivity(intent);
		}
	}

	/**
	 * Only result 546 (logged in) drops the waiting login request and reloads. Any other result
	 * switches to tab 0.
	 */
	@Override
	public void onSelected(int requestCode) {
		// LoginUtils 只在登录成功后回调，即登录页的结果 546
		onAuthResult(requestCode, IConstant.login_Success);
	}

	/**
	 * On success the stored login info is cleared before a reload that shows the loading dialog;
	 * any other result sends the tab activity to its home tab.
	 */
	public void onAuthResult(int requestCode, int resultCode) {
		if (resultCode == IConstant.login_Success) {
			LoginUtils.clearLoginInfo();
			loadMemberData(true);
		} else {
			((MainTabActivity) getActivity()).setCurrentTab(MainTabActivity.TAB_HOME);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskResult(int requestCode, Object... result) {
		super.onTaskResult(requestCode, result);
		switch (requestCode) {
		case 32:
			// If the view was never created, the reply is dropped and the refresh header is not
			// reset.
			if (null != scrollView) {
				scrollView.onRefreshComplete();
				handleMemberResult((Map<String, Object>) result[0]);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Pull-to-refresh reloads without the dialog; onTaskResult calls onRefreshComplete when
		// the reply arrives.
		loadMemberData(false);
	}

	@Override
	public void onPause2() {

	}

	@Override
	public void onResume2() {
		((MainTabActivity) getActivity()).onChange();
		// Runs after the tab activity's onChange and opens the message list screen.
		openActivity(MyNewsActivity.class);
	}

	@Override
	public void onDestroy2() {

	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.member_head_layout:
			// SafetyManageActivity receives the bean through the application's object store, while
			// MywealthActivity below gets it as a Serializable bundle extra.
			CyrebexApplication.getInstance().putObject("memberBean", memberBean);
			openActivity(SafetyManageActivity.class);
			break;
		case R.id.iv_member_envir_pro:
			openEnvelopeBill();
			break;
		case R.id.member_assets_layout:
			bundle = new Bundle();
			bundle.putSerializable("memberBean", memberBean);
			openActivity(MywealthActivity.class, bundle, "memberBundle");
			break;
		case R.id.member_recharge_btn:
			// Recharge, withdrawals and lvdt run only through UserStatusRequest, which invokes the
			// callback.
			UserStatusRequest.fetchUserStatus(getActivity(), 80, new RechargeCallback(this), true);
			break;
		case R.id.member_withdrawals_btn:
			UserStatusRequest.fetchUserStatus(getActivity(), 80, new WithdrawalsCallback(this), true);
			break;
		case R.id.member_mypro_tv:
			openActivity(AssetsDetailActivity.class);
			break;
		case R.id.member_mytrading_tv:
			openActivity(BusinessRecordActivity.class);
			break;
		case R.id.member_ticket_tv:
			openActivity(TicketListActivity.class);
			break;
		case R.id.member_myredenvelope_tv:
			openActivity(RedEnvelopeOpenActivity.class);
			break;
		case R.id.member_lvdt_tv:
			// Same status request as recharge and withdrawals, with one more false argument.
			UserStatusRequest.fetchUserStatus(getActivity(), 80, new LvdtCallback(this), true, false);
			break;
		case R.id.member_agent_tv:
			openActivity(AgentActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerRefreshReceiver();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.member_fragment_layout, null);
		initViews(view);
		// A bean kept from an earlier view is redrawn at once with no request; otherwise data is
		// fetched only if checkLogin passes.
		if (null != memberBean) {
			showMemberInfo();
		} else {
			if (checkLogin(defaultCode)) {
				loadMemberData(true);
			}
		}
		return view;
	}

	@Override
	public void onDestroy() {
		if (null != refreshReceiver) {
			getActivity().unregisterReceiver(refreshReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// A pending reload wins over a redraw; with both flags set, only the fetch runs, and its
		// result redraws the views.
		if (needsReload) {
			loadMemberData(true);
		} else if (needsViewUpdate) {
			showMemberInfo();
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Resets a pull that is still running so the header does not stay stuck in the refreshing
		// state after the fragment stops.
		if (scrollView.isRefreshing()) {
			scrollView.onRefreshComplete();
		}
	}
}
