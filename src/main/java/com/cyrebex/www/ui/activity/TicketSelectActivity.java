/*
 * Lets the user pick a ticket in one of two modes, chosen by the TicketOrderBean passed in the
 * intent. In order mode it lists the tickets usable for a new purchase and hands the chosen ticket
 * and its index back to the caller. Otherwise it lists the tickets usable for an existing order
 * and submits the chosen one to that order, closing with RESULT_OK on success. Each request is
 * sent through TaskDispatcher with a request code, and the reply comes back to onEvent under the
 * same code. selectedPosition is shared by the click handler, the list reply and onResume2.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TicketBean;
import com.cyrebex.www.bean.TicketOrderBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.TicketSelectAdapter;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class TicketSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener,EventListener,CyreBexListView.OnRefreshListener {

	/**
	 * The caller must supply this extra; without it the screen only shows an error toast and never
	 * sets up its views.
	 */
	public static final String TICKET_ORDER_KEY = "INTENT_KEY_TICKET_ORDER_BEAN";
	
	public static final String TICKET_KEY = "INTENT_KEY_TICKET_BEAN";
	
	public static final String SELECTED_POSITION_KEY = "INTENT_KEY_SELECTED_POSITION";
	
	@ViewInject(id = R.id.listview)
	private CyreBexListView listView;
	
	private List<TicketBean> tickets;
	
	private TicketSelectAdapter adapter;
	
	/**
	 * Set from orderBean.isOrder(): true returns the choice to the caller, false applies the
	 * ticket to the order from this screen.
	 */
	private boolean isOrderMode;
	
	/**
	 * Index into tickets of the chosen ticket, or -1 for none; in order mode it starts from the
	 * caller's earlier choice.
	 */
	private int selectedPosition = -1;
	
	private TicketOrderBean orderBean;
	
	/**
	 * Asks for the tickets usable for a purchase, keyed by trade type, product id and order
	 * amount; the reply comes back as code 97. The token is signed over the map before it is
	 * added, so it is not part of its own signature.
	 */
	private void onChange() {
		HashMap<String,String> parameterMap = new HashMap<String,String>();
		parameterMap.put("m", "App");
		parameterMap.put("c", "roll");
		parameterMap.put("a", "productEnableUseList");
		parameterMap.put("uid", app.getUid());
		parameterMap.put("trade_type", orderBean.getTrade_type());
		parameterMap.put("pro_id", orderBean.getPro_id());
		parameterMap.put("order_money", orderBean.getOrder_money() + "");
		String token = Md5Utils.signParams(parameterMap);
		parameterMap.put("token", token);
		RequestOptions options = new RequestOptions(97,parameterMap,this);
		TaskDispatcher.submit(options);
	}
	
	/**
	 * Asks for the tickets usable on the existing order; the reply comes back as code 98 and is
	 * handled the same way as 97.
	 */
	private void requestOrderTickets() {
		HashMap<String,String> parameterMap = new HashMap<String,String>();
		parameterMap.put("m", "App");
		parameterMap.put("c", "roll");
		parameterMap.put("a", "OrderEnableUseList");
		parameterMap.put("uid", app.getUid());
		parameterMap.put("order_id", orderBean.getOrder_id());
		String token = Md5Utils.signParams(parameterMap);
		parameterMap.put("token", token);
		RequestOptions options = new RequestOptions(98,parameterMap,this);
		TaskDispatcher.submit(options);
	}
	
	/**
	 * Applies the ticket at selectedPosition to the order, so that index must be valid; the reply
	 * comes back as code 101.
	 */
	private void submitUseTicket() {
		HashMap<String,String> parameterMap = new HashMap<String,String>();
		parameterMap.put("m", "App");
		parameterMap.put("c", "Roll");
		parameterMap.put("a", "OrderUseRoll");
		parameterMap.put("uid", app.getUid());
		parameterMap.put("roll_number", tickets.get(selectedPosition).getNumber());
		parameterMap.put("order_id", orderBean.getOrder_id());
		String token = Md5Utils.signParams(parameterMap);
		parameterMap.put("token", token);
		RequestOptions options = new RequestOptions(101,parameterMap,this);
		TaskDispatcher.submit(options);
	}
	
	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("使用加息券");
		topBar.setLeftImageIsShow(true);
		topBar.setRightTextViewIsShow(true);
		topBar.setTopRightText("确认使用");
		tickets = new ArrayList<TicketBean>();
		adapter = new TicketSelectAdapter(this, tickets);
		
		listView.setAdapter(adapter);
		((ListView) listView.getRefreshListView().getRefreshableView()).setDividerHeight(DeviceUtils.dpToPx(this, 10));
		listView.setListener(this);
		listView.setList(tickets);
		listView.getEmptyView().setEmptyStr("暂无可用加息券");
		listView.getRefreshListView().setOnItemClickListener(this);
		listView.setCanLoadMore(false);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onResume2() {
		// Acts only when a ticket is chosen and the list is not empty.
		if (selectedPosition != -1 && tickets != null && tickets.size() != 0) {
			//如果是购买模式，需要直接返回到购买界面
			if (isOrderMode) {
				Intent intent = new Intent();
				intent.putExtra(SELECTED_POSITION_KEY, selectedPosition);
				intent.putExtra(TICKET_KEY, tickets.get(selectedPosition));
				setResult(RESULT_OK, intent);
				finish();
			} else {
				//如果是持有模式，需要直接使用加息券
				submitUseTicket();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_select_list);
		
		// orderBean must be read before initViews and the first refresh, because both request
		// methods use it.
		orderBean = (TicketOrderBean) getIntent().getSerializableExtra(TICKET_ORDER_KEY);
		if (orderBean == null) {
			showToast("数据错误");
		} else {
			isOrderMode = orderBean.isOrder();
			if (isOrderMode) {
				selectedPosition = orderBean.getPosition();
			}
			initViews();
			// Starts the first load, and onPullDownToRefresh picks the request by mode.
			listView.refresh(false);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(int eventCode, Object... objects) {
		Map<String,Object> result = (Map<String,Object>)objects[0];
		switch (eventCode) {
			case 97:
			case 98:
				listView.onRefreshComplete();
				ResultListBean listBean = (ResultListBean) result.get("bean");
				
				// 状态20030按201处理，交给列表检查
				if ("20030".equals(result.get("status"))) {
					result.put("status", "201");
				}
	
	
				if (checkListResult(listView, result)) {
					List array = listBean.getData();
					listView.notifyDataSetChanged(array);
					
					// Drops a selection that no longer fits the loaded list. For example, with 3
					// tickets and selectedPosition 3, the test 3 < 4 holds, so the selection
					// resets to -1. A value of -1 never meets this test, and the next check skips
					// it.
					if (tickets == null || tickets.size() < selectedPosition + 1) {
						selectedPosition = -1;
						return;
					}
					
					if (selectedPosition >= 0) {
						// Marks the earlier choice again so its row shows as selected after the
						// reload.
						tickets.get(selectedPosition).setSelect(true);
					}
				}
				break;
			case 101:
				if (checkResult(result)) {
					showToast("加息券使用成功");
					// Tells the caller the ticket was applied; no data is attached in this mode.
					setResult(RESULT_OK);
					finish();
				}
				break;
		}
	}

	@Override
	public void onClose() {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clears the old mark first, so no more than one ticket is flagged as selected.
		if (selectedPosition != -1) {
			tickets.get(selectedPosition).setSelect(false);
		}
		// List position p maps to tickets index p - 1, so the row at position 1 is the first
		// ticket.
		tickets.get(position - 1).setSelect(true);
		selectedPosition = position - 1;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPullDownToRefresh(int currentPage) {
		// Paging is turned off in initViews, so currentPage is ignored and every refresh reloads
		// the whole list.
		if (isOrderMode) {	
			onChange();
		} else {
			requestOrderTickets();
		}
	}

	@Override
	public void onPullUpToRefresh(int currentPage) {
		
	}

}
