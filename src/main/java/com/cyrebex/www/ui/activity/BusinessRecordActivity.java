/*
 * Lists the user's orders in a pull-to-refresh list and lets each order be paid or cancelled.
 * Pages come from a signed getOrderList request tagged 20. payBill, payOrder and cancelOrder send
 * requests tagged 41, 70 and 42, and onEvent routes each reply by that id. selectedIndex records
 * which row a payment is for, so the reply handlers can read that row's amount and pay type from
 * records. A successful payment or cancellation refreshes the list and sends a member refresh
 * broadcast. An order-detail reply opens the identify-code screen for a result, and its return
 * triggers another refresh.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.OrderPayDetailBean;
import com.cyrebex.www.bean.PayBalanceBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TransactionManagementBean;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.ui.adapter.TransactionAdapter;
import com.cyrebex.www.ui.dialog.PayPasswordDialog;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.CyreBexListView.OnRefreshListener;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的交易界面
 */
public class BusinessRecordActivity extends BaseActivity implements EventListener, OnRefreshListener {
	@ViewInject(id = R.id.busi_reco_listview)
	private CyreBexListView recordListView;

	private final int firstPage = 1;

	/**
	 * The same list instance is handed to the adapter and to the list view in initViews; every
	 * action looks up its row by position in this list.
	 */
	private List<TransactionManagementBean> records;

	private TransactionAdapter adapter;

	/**
	 * Written by payOrder and payBill before they send, and read when their replies arrive. A
	 * second payment started before the first reply comes back overwrites it.
	 */
	private int selectedIndex;

	// 支付后打开结果页面
	private void openSuccessWeb(PayBalanceBean bean) {
		// Tracking reads the selected row, so it runs even when the reply bean is null; in that
		// case the web screen opens with no URL and no title.
		NetworkUtils.trackPayment(this, records.get(selectedIndex).getMoney(), records.get(selectedIndex).getPaypal_type());
		Intent intent = new Intent(this, CommonWebActivity.class);
		if (bean != null) {
			intent.putExtra(CommonWebActivity.WEB_URL_KEY, bean.getSuccess_url());
			intent.putExtra(CommonWebActivity.WEB_TITLE_KEY, "买入成功");
		}
		startActivity(intent);
	}

	/**
	 * 打开订单详细
	 * @param bean
	 */
	private void handleOrderDetail(ResultCodeBean<OrderPayDetailBean> bean) {
		// The reply must have the bean, its details and its sign; the sign is checked for presence
		// but is not forwarded.
		if (bean == null || bean.getDetails() == null || bean.getSign() == null) {
			showToast("数据错误");
			return;
		}

		Intent identifyIntent = new Intent(this, IdentifyCodeActivity.class);
		identifyIntent.putExtra("INTENT_ORDER_DETAIL", bean.getDetails());
		// These extra keys are the ones BindResultActivity reads, and type 1 is its TYPE_PAY.
		identifyIntent.putExtra("INTENT_IDENTIFY_TYPE", 1);
		identifyIntent.putExtra("INTENT_PAY_TYPE", records.get(selectedIndex).getPaypal_type());
		identifyIntent.putExtra("INTENT_PAY_AMOUNT", records.get(selectedIndex).getMoney());
		// Request code 1 is the one onActivityResult checks before refreshing the list.
		startActivityForResult(identifyIntent, 1);
	}

	// 打开新用户支付完成页面
	private void openNewUserSuccess(PayBalanceBean bean) {
		Intent intent = new Intent(this, PaySuccessOfNewUserActivity.class);
		intent.putExtra("INTENT_PAY_TYPE", records.get(selectedIndex).getPaypal_type());
		intent.putExtra("INTENT_PAY_AMOUNT", records.get(selectedIndex).getMoney());
		intent.putExtra("INTENT_KEY_PAY_BALANCE_BEAN", bean);
		startActivity(intent);
	}

	/**
	 * 加载订单
	 * @param page
	 */
	private void loadOrders(int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "User");
		params.put("a", "getOrderList");
		params.put("uid", app.getUid());
		// The page number is sent as a decimal string; the list view supplies it through the two
		// refresh callbacks.
		params.put("p", page + "");
		params.put("token", Md5Utils.signParams((HashMap) params));

		TaskDispatcher.submit(new RequestOptions(20, params, this));
	}

	final void showPayPasswordDialog(int position) {
		PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this, new BusinessRecordPasswordCallback(this,
				position));
		payPasswordDialog.show();
	}

	public void payOrder(final int position, String pwd) {
		if (!isLoggedIn()) {
			return;
		}

		// The row is recorded before the request goes out, so the reply handler and openSuccessWeb
		// read this order.
		selectedIndex = position;
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "product");
		params.put("a", "account_pay");
		params.put("pay_pwd", pwd);
		params.put("uid", app.getUid());
		params.put("order_id", records.get(position).getOrder_id());
		params.put("token", Md5Utils.signParams((HashMap) params));

		TaskDispatcher.submit(new RequestOptions(70, params, this));
	}

	@Override
	public void onEvent(int eventID, Object... params) {
		ResultBean bean;
		ResultCodeBean beancode;
		// Every handled reply is a map passed as the first argument, with its parsed object stored
		// under "bean".
		Map<String, Object> result = (Map<String, Object>) params[0];

		switch (eventID) {
			case 20:
				// The loading indicator and the refresh animation are stopped before the result is
				// checked, so they also end when the load fails.
				dismissLoading();
				recordListView.onRefreshComplete();
				if (checkListResult(recordListView, result)) {
					ResultListBean listBean = (ResultListBean) result.get("bean");
					List<TransactionManagementBean> data = listBean.getData();
					recordListView.notifyDataSetChanged(data);
				}
				break;
			case 70:
				bean = (ResultBean) result.get("bean");
				if (checkResult(result)) {
					recordListView.refreshUpAnim();
					// On success the list refresh, the member broadcast and the result page run in
					// that order.
					AppBroadcasts.sendMemberRefresh(this);
					openSuccessWeb((PayBalanceBean) bean.getData());// 支付成功打开结果界面
				}
				break;
			case 42:
				bean = (ResultBean) result.get("bean");
				if (checkResult(result)) {
					AppBroadcasts.sendMemberRefresh(this);
					showToast("取消订单成功");
					recordListView.refreshUpAnim();
				}
				break;
			case 41:
				beancode = (ResultCodeBean) result.get("bean");
				if (checkResult(result)) {
					handleOrderDetail(beancode);
				}
				break;
		}
	}

	@Override
	public void onClose() {
	}

	/**
	 * 取消订单
	 * @param position
	 */
	public void cancelOrder(int position) {
		if (!isLoggedIn()) {
			// When the user is not logged in, the row is still remembered but no request is sent.
			selectedIndex = position;
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "product");
		params.put("a", "removeOrder");
		params.put("uid", app.getUid());
		// This request names the order "oid", while the payment request uses "order_id".
		params.put("oid", records.get(position).getOrder_id());
		params.put("token", Md5Utils.signParams((HashMap) params));

		TaskDispatcher.submit(new RequestOptions(42, params, this));
	}

	// 按订单的支付方式发起支付
	public void payByType(int position) {
		if (!isLoggedIn()) {
			return;
		}

		// Type 3 goes through the billing request. Type 5 first fetches the user status with
		// request id 80 and hands over a callback holding this row. Any other type only shows a
		// toast.
		switch (records.get(position).getPaypal_type()) {
			case 3:
				payBill(position);
				break;
			case 5:
				UserStatusRequest.fetchUserStatus(this, 80, new BusinessRecordStatusCallback(this,
						position), true);
				break;
			default:
				showToast("未知支付方式");
				break;
		}
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("我的交易");
		topBar.setLeftImageIsShow(true);

		records = new ArrayList<TransactionManagementBean>();
		adapter = new TransactionAdapter(this, records);
		recordListView.setAdapter(adapter);
		recordListView.setListener(this);
		recordListView.setList(records);
	}

	@Override
	public void initData() {
	}

	/**
	 * 请求账单支付
	 * @param position
	 */
	public void payBill(int position) {
		if (!isLoggedIn()) {
			return;
		}

		selectedIndex = position;
		Map<String, String> params = new HashMap<String, String>();
		// This request uses its own signing. Only appid, userId and orderId are signed, by
		// SignUtils.signOrder, leaving out the m/c/a routing keys. The result goes under "sign"
		// instead of "token".
		params.put("m", "app");
		params.put("c", "payapi");
		params.put("a", "billpaystart");
		params.put("appid", "app");
		params.put("userId", app.getUid());
		params.put("orderId", records.get(position).getOrder_id());

		Map<String, String> signParams = new HashMap<String, String>();
		signParams.put("appid", "app");
		signParams.put("userId", app.getUid());
		signParams.put("orderId", records.get(position).getOrder_id());

		params.put("sign", SignUtils.signOrder(signParams));

		TaskDispatcher.submit(new RequestOptions(41, params, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				// Only a RESULT_OK return refreshes the list; any other return from the identify
				// screen leaves it as it is.
				if (resultCode == RESULT_OK) {
					recordListView.refreshUpAnim();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_record_layout);
		initViews();
		// The first load starts here, after initViews has set this activity as the list view's
		// listener.
		recordListView.refresh(false);
	}

	@Override
	public void onPullDownToRefresh(int refreshView) {
		// Both pull directions load whatever page number the list view passes in as refreshView.
		loadOrders(refreshView);
	}

	@Override
	public void onPullUpToRefresh(int refreshView) {
		loadOrders(refreshView);
	}
}
