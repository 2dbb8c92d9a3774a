/*
 * Lists the user's investment orders in a paged pull-to-refresh list and starts follow-up actions
 * for a chosen order. Response codes route onEvent: 21 fills the list, 84 carries transfer details
 * that open TransferActivity, and 87 confirms a cancellation and reloads. onOrderClick chooses
 * between the 84 and 87 requests from the order's transfer state, and openTicketSelect opens
 * ticket selection. Transfer and ticket screens are started for a result, so onActivityResult can
 * reload the list when they report success.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.DetailsAssetsBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TicketOrderBean;
import com.cyrebex.www.bean.TransferBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.constants.TransferState;
import com.cyrebex.www.ui.adapter.DetailsAssetsAdapter;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.CyreBexListView.OnRefreshListener;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AssetsDetailActivity extends BaseActivity implements EventListener, OnRefreshListener {

	@ViewInject(id = R.id.assets_detail_listview)
	CyreBexListView listView;

	/**
	 * Request codes for startActivityForResult, matched in onActivityResult; they are separate
	 * from the network codes 21, 84 and 87 handled in onEvent.
	 */
	public final int requestTransfer = 4097;
	public final int requestTicket = 4098;

	private List<DetailsAssetsBean> orders;

	private DetailsAssetsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assets_detail_layout);
		initViews();
		listView.refresh(false);
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("我的投资");
		topBar.setLeftImageIsShow(true);

		orders = new ArrayList<DetailsAssetsBean>();

		adapter = new DetailsAssetsAdapter(this, orders);

		listView.setAdapter(adapter);
		// Adds a 10 dp gap between order cards, converted to pixels for the device.
		listView.getListView().setDividerHeight(
				DeviceUtils.dpToPx(this, 10));
		listView.setListener(this);
		listView.setList(orders);
	}

	@Override
	public void initData() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed child screen leaves the list as it is.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case requestTransfer:
			// Posts AssetsDetailRefreshRunnable with a 200 ms delay on a Handler created here on
			// the main thread, instead of reloading at once.
			new Handler().postDelayed(new AssetsDetailRefreshRunnable(this), 200);
			break;
		case requestTicket:
			listView.refreshUpAnim();
			break;
		default:
			break;
		}
	}

	private void loadOrders(int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "User");
		params.put("a", "getTypeOrder");
		params.put("uid", app.getUid());
		// This endpoint takes the page number as p, and no page size is sent.
		params.put("p", page + "");
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(
				21, params, this));
	}

	@Override
	public void onPullDownToRefresh(int startIndex) {
		loadOrders(startIndex);
	}

	@Override
	public void onPullUpToRefresh(int startIndex) {
		loadOrders(startIndex);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(int requestCode, Object... data) {
		Map<String, Object> result = (Map<String, Object>) data[0];
		ResultListBean listBean;
		ResultBean resultBean;
		switch (requestCode) {
		case 21:
			dismissLoading();
			// Loading and pull state end before the result check, so they also clear when the
			// request failed.
			listView.onRefreshComplete();
			listBean = (ResultListBean) result.get("bean");
			if (checkListResult(listView, result)) {
				List<DetailsAssetsBean> list = listBean.getData();
				listView.notifyDataSetChanged(list);
			}
			break;
		case 84:
			resultBean = (ResultBean) result.get("bean");
			if (checkResult(result)) {
				TransferBean bean = (TransferBean) resultBean.getData();
				openTransfer(bean);
			}
			break;
		case 87:
			resultBean = (ResultBean) result.get("bean");
			if (checkResult(result)) {
				showToast("取消成功");
				// After a successful cancel the list is reloaded.
				listView.refreshUpAnim();
			}
			break;
		default:
			break;
		}
	}

	private void openTransfer(TransferBean bean) {
		// A successful response with no data shows an error toast instead of opening an empty
		// transfer screen.
		if (bean == null) {
			showToast("数据错误");
			return;
		}
		Intent intent = new Intent(this, TransferActivity.class);
		intent.putExtra("INTENT_TRANSFER_BEAN", bean);
		startActivityForResult(intent, requestTransfer);
	}

	public void onOrderClick(int position) {
		// position must be a valid index into orders; a null entry is ignored.
		DetailsAssetsBean order = orders.get(position);
		if (order == null)
			return;
		// The state combines the order's transfer flag and market value; states other than the
		// three handled below do nothing.
		int state = TransferState.resolveTransferState(
				order.getEnable_transfer(),
				order.getTransfer_market());
		// 1 and 2 open the transfer info, 3 cancels the listed transfer
		switch (state) {
		case TransferState.TRANSFER_ALLOWED:
		case TransferState.TRANSFER_ENTRUSTED:
			requestTransferInfo(position);
			break;
		case TransferState.TRANSFER_CANCELLED:
			cancelOrder(position);
			break;
		default:
			break;
		}
	}

	private void requestTransferInfo(int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "appV2");
		params.put("c", "orderapi");
		params.put("a", "transferOrderInfo");
		params.put("uid", app.getUid());
		params.put("oid", orders.get(position).getOrder_id());
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(
				84, params, this));
	}

	private void cancelOrder(int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "orderapi");
		params.put("a", "cancelCtocOrder");
		params.put("uid", app.getUid());
		// Cancelling uses the transfer order id, not the order id that requestTransferInfo sends.
		params.put("transfer_order_id", orders.get(position).getTransfer_order_id());
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(
				87, params, this));
	}

	public void openTicketSelect(int position) {
		Intent intent = new Intent(this, TicketSelectActivity.class);
		TicketOrderBean bean = new TicketOrderBean();
		// The bean carries order set to false and this order's id; the ticket screen receives it
		// under INTENT_KEY_TICKET_ORDER_BEAN.
		bean.setOrder(false);
		bean.setOrder_id(orders.get(position).getOrder_id());
		intent.putExtra("INTENT_KEY_TICKET_ORDER_BEAN", bean);
		startActivityForResult(intent, requestTicket);
	}

	@Override
	public void onClose() {

	}

}
