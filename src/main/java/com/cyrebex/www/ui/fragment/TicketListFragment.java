/*
 * Lists a user's tickets of one status, given at creation, in a paged pull-to-refresh list; for
 * status 2 it also shows the undrawn amount and used count, with a transfer action. Each request
 * builds m/c/a parameters plus uid, signs them with Md5Utils into a token, and tags the call with
 * a request type (96 list, 99 account, 100 transfer) that onTaskResult switches on. The list loads
 * on the first onVisible after the view exists, while the account loads in initView. A confirmed
 * transfer dialog calls withdraw through WithdrawConfirmListener.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.constants.AppConfig;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TicketAccountBean;
import com.cyrebex.www.bean.TicketBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.request.ResultListRequest;
import com.cyrebex.www.request.ResultRequest;
import com.cyrebex.www.ui.adapter.TicketAdapter;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class TicketListFragment extends BaseFragment implements CyreBexListView.OnRefreshListener {
	/**
	 * Argument key for the ticket status; newInstance writes it and onCreate reads it, so the
	 * fragment must be created through newInstance.
	 */
	private final static String TICKETS_TYPE_KEY = "KEY_TICKETS_TYPE";
	@ViewInject(id = R.id.tv_amount)
	private TextView amountText;
	/**
	 * Last loaded account summary: null until request 99 succeeds, and edited locally after a
	 * transfer.
	 */
	private TicketAccountBean account;
	@ViewInject(id = R.id.tv_num)
	private TextView countText;

	private TicketAdapter adapter;
	/**
	 * Ticket status, sent as the "status" parameter and passed to the adapter; the value 2 also
	 * turns on the account section.
	 */
	private int ticketType;
	/**
	 * The adapter and the list view both receive this same list instance in initView.
	 */
	private List<TicketBean> tickets;
	/**
	 * Guards onVisible so that the first automatic refresh happens once.
	 */
	private boolean refreshed;
	@ViewInject(id = R.id.listview)
	private CyreBexListView listView;
	@ViewInject(id = R.id.llt_userd)
	private LinearLayout usedLayout;
	/**
	 * Items per page, sent as page_size and given to the list view for paging.
	 */
	private final int pageSize = 8;

	private void initView(View view) {
		FinalActivity.initInjectedView(this, view);
		adapter = new TicketAdapter(getActivity(), tickets, ticketType);
		listView.setAdapter(adapter);
		// 10 dp converted to pixels for this device, so item spacing stays the same across screen
		// densities.
		listView.getListView().setDividerHeight(DeviceUtils.dpToPx(getActivity(), 10));
		// The list view calls back onPullDownToRefresh and onPullUpToRefresh with a page number,
		// and both load that page.
		listView.setListener(this);
		listView.setPageSize(pageSize);
		listView.setList(tickets);
		// the account summary is shown only for ticket type 2, loaded with the page so that 转入账户 knows it
		if (ticketType == 2) {
			usedLayout.setVisibility(View.VISIBLE);
			loadAccount();
		} else {
			usedLayout.setVisibility(View.GONE);
		}
	}

	private void showAccount(TicketAccountBean account) {
		// A null data payload shows an error toast and keeps the previous account.
		if (account == null) {
			showToast("数据错误");
			return;
		}
		this.account = account;
		// The double is turned into a string before formatMoney, e.g. 12.5 becomes "12.5".
		amountText.setText(StringUtils.formatMoney(account.getUndraw_money() + ""));
		countText.setText(account.getUsed_count());
	}

	public static TicketListFragment newInstance(int type) {
		TicketListFragment fragment = new TicketListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(TICKETS_TYPE_KEY, type);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void loadTickets(int page) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "roll");
		params.put("a", "userRollList");
		params.put("uid", CyrebexApplication.getInstance().getUid());
		params.put("status", ticketType + "");
		params.put("page", page + "");
		params.put("page_size", pageSize + "");
		// The token is computed over every parameter added so far and put in last, so it does not
		// sign itself; any parameter added after this line would be left out of the signature.
		String token = Md5Utils.signParams((HashMap) params);
		params.put("token", token);
		// Request type 96 comes back as message.what and selects the list branch in onTaskResult.
		RequestOptions task = new RequestOptions(96, params, getActivity());
		task.setUrl("获取用户加息券列表");
		ResultListRequest request = new ResultListRequest(getActivity(), task, (new TicketListTypeToken(this)).getType());
		request.setListener(this);
		// List loads run without the loading dialog; the list's refresh indicator is ended in
		// onTaskResult instead.
		request.setShowLoading(false);
		request.request(params, task.getRequestType(), AppConfig.BASE_URL, IConstant.GET);
	}

	private void loadAccount() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "roll");
		params.put("a", "userUndrawRollMoney");
		params.put("uid", CyrebexApplication.getInstance().getUid());
		String token = Md5Utils.signParams((HashMap) params);
		params.put("token", token);
		RequestOptions task = new RequestOptions(99, params, getActivity());
		task.setUrl("加息券用户未提取金额");
		// The account call keeps the request's default loading behaviour and parses into
		// ResultBean<TicketAccountBean>.
		ResultRequest request = new ResultRequest(getActivity(), task, (new TicketAccountTypeToken(this)).getType());
		request.setListener(this);
		request.request(params, task.getRequestType(), AppConfig.BASE_URL, IConstant.GET);
	}

	/**
	 * Asks the server to move the undrawn amount into the account balance; it is reached from the
	 * confirm button of showTransferDialog.
	 */
	final void withdraw() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "roll");
		params.put("a", "drawMoney");
		params.put("uid", CyrebexApplication.getInstance().getUid());
		String token = Md5Utils.signParams((HashMap) params);
		params.put("token", token);
		RequestOptions task = new RequestOptions(100, params, getActivity());
		task.setUrl("提取加息金额");
		ResultRequest request = new ResultRequest(getActivity(), task, new ResultTypeToken(this).getType());
		request.setListener(this);
		request.request(params, task.getRequestType(), AppConfig.BASE_URL, IConstant.GET);
	}

	@Override
	public void onTaskResult(int requestType, Object... args) {
		// args[0] is the result map from the request layer, which holds the parsed response under
		// "bean".
		Map<String, Object> map = (Map<String, Object>) args[0];
		switch (requestType) {
		case 96:
			// The refresh indicator is ended before any check, so it stops even when the result is
			// an error.
			listView.onRefreshComplete();
			ResultListBean<TicketBean> bean = (ResultListBean<TicketBean>) map.get("bean");
			// When the check fails, the method returns without touching the shown items.
			if (!checkListResult(listView, map)) {
				return;
			}
			List<TicketBean> data = bean.getData();
			listView.notifyDataSetChanged(data);
			break;
		case 99:
			ResultBean<TicketAccountBean> result = (ResultBean<TicketAccountBean>) map.get("bean");
			if (checkResult(map)) {
				showAccount(result.getData());
			}
			break;
		case 100:
			ResultBean<Object> resultBean = (ResultBean<Object>) map.get("bean");
			if (checkResult(map)) {
				showToast("转入成功");
				// After a successful transfer the amount is set to zero locally instead of being
				// reloaded, so both the display and the next dialog check see 0.
				account.setUndraw_money(0.0);
				showAccount(account);
			}
			break;
		}
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// listView is null until onCreateView has run; refreshed stops the refresh from repeating
		// on later visibility changes.
		if (!refreshed && listView != null) {
			listView.refresh(false);
			refreshed = true;
		}
	}

	public void showTransferDialog() {
		// A missing account, or an amount of exactly 0.0, shows the no-bonus dialog instead of
		// offering a transfer.
		if (account == null || account.getUndraw_money() == 0.0) {
			showNoBonusDialog();
			return;
		}
		CommonDialog dialog = new CommonDialog(getActivity());
		String amount = StringUtils.formatMoney(account.getUndraw_money() + "");
		// The title is HTML so that the amount shows in red, e.g. an amount of "100.00" appears as
		// a red 100.00 between the label and the unit.
		dialog.setTitle(Html.fromHtml("转入资金：<font color=#ff0000>" + amount + "</font>元"));
		dialog.setContentText("奖励资金转入账户余额后，可用于购买和提现");
		// The left button confirms and runs withdraw; the right button only closes the dialog,
		// with no callback.
		dialog.setLeftButton("确认", new WithdrawConfirmListener(this));
		dialog.setRightButton("取消", null);
		dialog.show();
	}

	public void showNoBonusDialog() {
		CommonDialog dialog = new CommonDialog(getActivity(), "", "亲,当前您还没有奖励资金。", "确认", "", null, null);
		dialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before onCreateView, so ticketType and tickets are ready when initView builds
		// the adapter.
		ticketType = getArguments().getInt(TICKETS_TYPE_KEY);
		tickets = new ArrayList<TicketBean>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ticket_list, null);
		initView(view);
		return view;
	}

	@Override
	public void onPullDownToRefresh(int page) {
		// Both pull directions load the page number supplied by the list view.
		loadTickets(page);
	}

	@Override
	public void onPullUpToRefresh(int page) {
		loadTickets(page);
	}
}
