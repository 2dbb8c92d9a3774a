/*
 * Drives an order confirmation screen. It takes an OrderDetailBean from the launching intent,
 * shows its price and quantity, and asks the server (request 24) for the balance, coupon groups,
 * usable interest ticket count and contract link. Chosen coupon groups, an optional interest
 * ticket and one of two mutually exclusive payment checkboxes feed packetAmount, ticketNumber and
 * getPayType, which refreshPayAmount and the order requests read. Submitting checks the amounts,
 * may first fetch user status through a listener, then sends a signed create-order request
 * (request 34). Its reply opens a success web page, moves to the payment screen, or offers card
 * binding on status 317.
 */
package com.cyrebex.www.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.OrderBean;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.bean.OrderPacketsBean;
import com.cyrebex.www.bean.PayTypeBean;
import com.cyrebex.www.bean.ProductPayInfoBean;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.TicketBean;
import com.cyrebex.www.bean.TicketOrderBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.constants.PaymentChannel;
import com.cyrebex.www.constants.ProductType;
import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.ui.adapter.PacketTypeAdapter;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.ArithUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class OrderConfirmActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, EventListener {
	/**
	 * Intent extra key under which the caller must put a Serializable OrderDetailBean; without it
	 * initViews shows an error and stops setup.
	 */
	public static final String ORDER_BEAN_KEY = "INTENT_ORDER_BEAN";
	@ViewInject(id = R.id.tv_name)
	private TextView nameText;
	@ViewInject(id = R.id.tv_price)
	private TextView priceText;
	@ViewInject(id = R.id.tv_date)
	private TextView dateText;
	@ViewInject(id = R.id.tv_num)
	private TextView numText;
	@ViewInject(id = R.id.tv_sum)
	private TextView sumText;
	@ViewInject(id = R.id.tv_count)
	private TextView countText;
	@ViewInject(id = R.id.tv_ticket_num)
	private TextView ticketNumText;
	@ViewInject(id = R.id.tv_ticket)
	private TextView ticketText;
	@ViewInject(id = R.id.tv_ticket_cancel, click = "onClick")
	private TextView ticketCancelText;
	@ViewInject(id = R.id.tv_pay_count)
	private TextView payCountText;
	@ViewInject(id = R.id.iv_balance, click = "onClick")
	private ImageView balanceIcon;
	/** 余额 */
	@ViewInject(id = R.id.tv_balance, click = "onClick")
	private TextView balanceText;

	/** 快钱支付 */
	@ViewInject(id = R.id.cb_kuaiqian)
	private CheckBox kuaiqianCheck;
	/** 余额支付 */
	@ViewInject(id = R.id.cb_balance)
	private CheckBox balanceCheck;
	@ViewInject(id = R.id.tv_charge, click = "onClick")
	private TextView chargeText;
	@ViewInject(id = R.id.btn_submit, click = "onClick")
	private Button submitButton;
	@ViewInject(id = R.id.lv_packet)
	private ListView packetList;

	@ViewInject(id = R.id.rlt_paytype_kuaiqian)
	private RelativeLayout kuaiqianPayLayout;
	@ViewInject(id = R.id.rlt_ticket, click = "onClick")
	private RelativeLayout ticketLayout;
	@ViewInject(id = R.id.llt_ticket)
	private LinearLayout ticketInfoLayout;
	@ViewInject(id = R.id.llt_packet)
	private LinearLayout packetLayout;
	@ViewInject(id = R.id.agree_tv, click = "onClick")
	private TextView agreeText;
	@ViewInject(id = R.id.pro_agree_layout)
	private LinearLayout agreeLayout;

	/**
	 * Built in initViews over the packets list; refreshPayAmount calls notifyDataSetChanged on it,
	 * so it must exist before any amount refresh.
	 */
	private PacketTypeAdapter packetAdapter;

	/**
	 * Unit price times quantity from initTotalPrice, e.g. a price of 100 and num 3 give 300.
	 */
	private double totalPrice; // 订单总费用
	/**
	 * Sum of getAmount over every group in packets, recomputed from zero by sumPacketAmount; when
	 * it equals totalPrice the coupons cover the whole order.
	 */
	private double packetAmount; // 已选红包总额

	/**
	 * Parsed from the server's zhye field in showPayInfo; checkAndSubmit compares it with the
	 * unpaid remainder when balance payment is chosen.
	 */
	private double balanceAmount; // 账户余额
	/**
	 * Zero makes openTicketSelect return without opening anything.
	 */
	private int enableRollCount; // 可用加息券张数
	/**
	 * Null when no ticket is chosen; submitOrder sends it as roll_number only when non-empty.
	 */
	private String ticketNumber; // 已选加息券编号
	/**
	 * Old price times quantity from loadProductPayInfo; this, not totalPrice, is the money sent to
	 * the pay-info request and the ticket screen.
	 */
	private double originalPrice;

	/**
	 * Request codes for startActivityForResult; onActivityResult acts only on REQUEST_PACKET and
	 * REQUEST_TICKET.
	 */
	private final int REQUEST_PACKET = 1;
	private final int REQUEST_RECHARGE = 2;
	private final int REQUEST_TICKET = 3;

	private OrderDetailBean orderDetail;
	/** 绑定银行卡确认框 */
	private Dialog bindCardDialog;
	/**
	 * Product kind parsed from the order type; 4 hides coupons and tickets and forces balance
	 * payment, and 1 and 2 add an extra id to createOrder.
	 */
	private int payType;
	/**
	 * Coupon groups with at least one entry, filled in place by showCoupons and read by the
	 * adapter, the amount sum, the id list and the pay type list.
	 */
	private List<OrderPacketsBean> packets = new ArrayList<OrderPacketsBean>();
	private OrderConfirmMemberRefreshReceiver refreshReceiver;
	/**
	 * Index of the chosen ticket as reported by the ticket screen, -1 for none; sent back to that
	 * screen when it is reopened.
	 */
	private int selectedPosition = -1;

	/**
	 * Applies the ticket screen's result: a position of -1 or a missing bean clears any selection,
	 * otherwise the ticket number is kept and the rate is shown with its percentage in red.
	 */
	private void applyTicket(Intent data) {
		if (data != null) {
			selectedPosition = data.getIntExtra(
					"INTENT_KEY_SELECTED_POSITION", -1);
			TicketBean bean = (TicketBean) data
					.getSerializableExtra("INTENT_KEY_TICKET_BEAN");
			if (selectedPosition == -1 || bean == null) {
				clearTicket();
			} else {
				ticketNumber = bean.getNumber();
				ticketInfoLayout.setVisibility(View.VISIBLE);
				ticketText.setText(SpanUtils.buildColorSpan(this, null,
						"已选择使用加息" + bean.getYear_rate() + "%", bean.getYear_rate()
								+ "%", R.color.red));
			}
		}
	}

	/**
	 * Analytics are reported before the null check. If coupons exactly cover totalPrice nothing is
	 * left to pay and the success URL opens in a web page; otherwise the payment screen gets
	 * money, order id and pay type, with the pay type list stored in app. This screen finishes in
	 * both cases.
	 */
	private void handleOrderCreated(OrderBean orderBean) {
		reportOrderCreate(); // 统计下单金额

		if (orderBean == null) {
			showToast("数据错误");
			return;
		}
		Intent intent = new Intent();

		if (packetAmount == totalPrice) {
			intent.setClass(this, CommonWebActivity.class);
			intent.putExtra("INTENT_KEY_WEB_URL",
					orderBean.getSuccess_url());
			intent.putExtra("INTENT_KEY_WEB_TITLE", "买入成功");
		} else {
			intent.setClass(this, OrderToPayActivity.class);
			intent.putExtra("INTENT_ORDER_MONEY", orderBean.getMoney());
			intent.putExtra("INTENT_ORDER_ID", orderBean.getOrderid());
			intent.putExtra("INTENT_PAY_TYPE", getPayType());
			app.putObject("INTENT_PAY_TYPE_LIST",
					buildPayTypeList(orderBean.getMoney()));
		}

		startActivity(intent);
		finish();
	}

	/**
	 * 显示可选红包和账户余额
	 */
	private void showPayInfo(ProductPayInfoBean productPayInfoBean) {
		if (productPayInfoBean == null) {
			showToast("数据错误");
		} else {
			// The agreement row shows only when show_contract is "1" and contract_url is
			// non-empty; otherwise it is hidden.
			if ("1".equals(productPayInfoBean.getShow_contract())
					&& !TextUtils.isEmpty(productPayInfoBean.getContract_url())) {
				agreeLayout.setVisibility(View.VISIBLE);
				// the agreement link (agree_tv) opens the contract from the order
				orderDetail.setContract_url(productPayInfoBean.getContract_url());
			} else {
				agreeLayout.setVisibility(View.GONE);
			}
			String formatBalance = StringUtils.formatAmount(productPayInfoBean
					.getZhye());
			// The formatted string is for display; the parsed number is kept for the balance check
			// in checkAndSubmit.
			balanceAmount = StringUtils.parseAmount(productPayInfoBean.getZhye());
			balanceText.setText(SpanUtils.buildColorSpan(this, "（余额 : "
					+ formatBalance + "）", formatBalance, R.color.red));
			enableRollCount = productPayInfoBean.getEnable_roll_count();
			ticketNumText.setText("使用加息券（" + enableRollCount + "张可用）");
			showCoupons(productPayInfoBean.getCoupons()); // 可选红包
		}
	}

	/**
	 * Clears and refills packets in place, dropping groups whose list is null or empty, toggles
	 * the list's visibility, then refreshPayAmount redraws the adapter and the payable amount.
	 */
	private void showCoupons(List<OrderPacketsBean> coupons) {
		packets.clear();

		if (coupons != null) {
			for (OrderPacketsBean packeTypeBean : coupons) {
				if (packeTypeBean.getList() != null
						&& packeTypeBean.getList().size() != 0) {
					packets.add(packeTypeBean);
				}
			}
		}

		if (packets == null || packets.size() == 0) {
			packetList.setVisibility(View.GONE);
		} else {
			packetList.setVisibility(View.VISIBLE);
		}

		refreshPayAmount();
	}

	/**
	 * Builds the rows for the payment screen: one deduction row per coupon group with a positive
	 * amount, then a final online payment row for the server-returned amount. For groups with
	 * amounts 20 and 0 and amount "80", the result has two rows: the 20 deduction and online 80.
	 */
	private List<PayTypeBean> buildPayTypeList(String amount) {
		List<PayTypeBean> payTypeList = new ArrayList<PayTypeBean>();

		for (OrderPacketsBean packetType : packets) {
			double sum = packetType.getAmount();
			if (sum > 0) {
				payTypeList.add(new PayTypeBean(
						packetType.getTitle() + "抵扣", StringUtils
								.formatAmount(sum + "")));
			}
		}

		payTypeList.add(new PayTypeBean("在线支付", StringUtils.formatAmount(amount
				+ "")));

		return payTypeList;
	}

	/**
	 * 订单总额＝单价＊数量
	 */
	private void initTotalPrice() {
		int num = orderDetail.getNum();
		totalPrice = ArithUtils.multiply2(
				StringUtils.parsePrice(orderDetail.getPrice()), num);
	}

	/**
	 * Each label keeps its layout text as a prefix and gets the value appended; it runs from
	 * initViews. Both sum and count show totalPrice.
	 */
	private void showOrderInfo() {
		nameText.setText(nameText.getText() + orderDetail.getSubject());
		priceText.setText(priceText.getText()
				+ StringUtils.formatAmount(orderDetail.getPrice()) + "元");
		dateText.setText(dateText.getText() + orderDetail.getDate() + "天");
		numText.setText(numText.getText().toString() + orderDetail.getNum()
				+ orderDetail.getUnit());
		sumText.setText(sumText.getText()
				+ StringUtils.formatAmount(totalPrice + "") + "元");
		countText.setText(countText.getText()
				+ StringUtils.formatAmount(totalPrice + "") + "元");

		refreshPayAmount();
	}

	/**
	 * Listeners are attached before any setChecked, so onCheckedChanged keeps the two boxes
	 * exclusive while type 4 applies its default.
	 */
	private void initPayType() {
		kuaiqianCheck.setOnCheckedChangeListener(this);
		balanceCheck.setOnCheckedChangeListener(this);
		payType = StringUtils.parseType(orderDetail.getType());
		switch (payType) {
		case 4:
			packetLayout.setVisibility(View.GONE);
			ticketLayout.setVisibility(View.GONE);
			balanceCheck.setChecked(true); // 默认为余额支付
			kuaiqianCheck.setChecked(false);
			kuaiqianPayLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Recomputes packetAmount, then shows totalPrice minus it; e.g. a total of 300 with 350 in
	 * coupons gives -50, which is shown as 0 with a warning toast.
	 */
	private void refreshPayAmount() {
		packetAdapter.notifyDataSetChanged();
		sumPacketAmount();

		double payAmount = ArithUtils.subtract2(totalPrice, packetAmount);
		if (payAmount < 0) {
			payAmount = 0;
			showToast("红包金额不能超出订单金额");
		}
		String formatPayAmount = StringUtils.formatAmount(payAmount + "");
		payCountText.setText(SpanUtils.buildColorSpan(this, "您需为订单支付 "
				+ formatPayAmount + " 元", formatPayAmount,
				R.color.text_red_color));
	}

	/**
	 * 查询可用红包等信息
	 */
	private void loadProductPayInfo() {
		if (orderDetail == null) {
			return;
		}
		if (!isLoggedIn())
			return;

		showLoading(this, null);

		// If old_price does not parse, oldPrice stays 0, so originalPrice and the money sent
		// become 0 after the error toast.
		int num = 0;
		double oldPrice = 0;
		try {
			num = orderDetail.getNum();
			oldPrice = Double.parseDouble(orderDetail.getOld_price());
		} catch (Throwable e) {
			showToast("订单信息错误");
		}
		originalPrice = oldPrice * num;

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "orderapi");
		map.put("a", "getProductPayInfo");
		map.put("uid", app.getUid());
		map.put("proid", orderDetail.getPro_id());
		map.put("money", originalPrice + "");
		map.put("type", ProductType.getTypeCode(payType));
		// The signature covers every parameter put so far, so token must be added last; both order
		// requests follow the same rule.
		map.put("token", Md5Utils.signParams(map));

		// 24 is the request id that onEvent routes to showPayInfo.
		TaskDispatcher.submit(new RequestOptions(
				24, map, this));
	}

	/**
	 * Creates an order for every product type except 4. Coupons and the interest ticket are sent
	 * only when chosen; type 2 adds transfer_id and type 1 adds currentid, both from getZr_id.
	 */
	private void submitOrder() {
		if (!isLoggedIn())
			return;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("a", "createOrder");
		map.put("m", "App");
		map.put("c", "orderapi");
		map.put("uid", app.getUid());
		map.put("order_type", ProductType.toBinaryFlag(payType));
		map.put("paypal_type", getPayType() + "");
		map.put("proid", orderDetail.getPro_id());
		map.put("number", orderDetail.getNum() + "");
		if (!TextUtils.isEmpty(ticketNumber)) { // 如果有选择加息券
			map.put("roll_number", ticketNumber);
		}

		String ids = getCouponIds();
		if (!TextUtils.isEmpty(ids)) {
			map.put("user_coupons", ids);
		}

		if (payType == 2) {
			map.put("transfer_id", orderDetail.getZr_id());
		} else if (payType == 1) {
			map.put("currentid", orderDetail.getZr_id());
		}

		map.put("token", Md5Utils.signParams(map));

		// The reply comes back to onEvent as event 34, the same as for submitNewOrder.
		TaskDispatcher.submit(new RequestOptions(
				34, map, this));
	}

	/**
	 * Type-4 orders use a separate endpoint with only product, quantity and pay type; no coupon or
	 * ticket fields are sent, matching the sections initPayType hides.
	 */
	private void submitNewOrder() {
		if (!isLoggedIn())
			return;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("m", "App");
		map.put("c", "Product");
		map.put("a", "newCreateOrder");
		map.put("uid", app.getUid());
		map.put("proid", orderDetail.getPro_id());
		map.put("number", orderDetail.getNum() + "");
		map.put("paypal_type", getPayType() + "");
		map.put("token", Md5Utils.signParams(map));

		TaskDispatcher.submit(new RequestOptions(
				34, map, this));
	}

	/**
	 * Joins the cp_id of every selected entry across groups, using each group's positions as
	 * indexes into its list. Selections with ids 7 and 9 build ",7,9", trimmed to "7,9"; no
	 * selection returns an empty string, which submitOrder leaves out.
	 */
	private String getCouponIds() {
		String ids = "";
		if (packets != null && packets.size() != 0) {
			for (OrderPacketsBean packeTypeBean : packets) {
				for (int position : packeTypeBean.getPositions()) {
					ids += "," + ((RedListBean) packeTypeBean.getList().get(position)).getCp_id();
				}
			}
		}

		if (!TextUtils.isEmpty(ids) && ids.length() > 1) {
			ids = ids.substring(1);
		}

		return ids;
	}

	/**
	 * Resets before summing so repeated refreshes do not add onto the old total.
	 */
	private void sumPacketAmount() {
		packetAmount = 0;
		for (OrderPacketsBean packeType : packets) {
			packetAmount = ArithUtils.add2(packetAmount, packeType.getAmount());
		}
	}

	/**
	 * Sends an "order_create" analytics event weighted by the amount left after coupons, cast to
	 * int, so 950.75 is reported as 950.
	 */
	private void reportOrderCreate() {
		double amount = StringUtils.parseAmount(totalPrice
				- packetAmount + "");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("order_type", ProductType.getProductTypeName(payType));
		map.put("product_name", orderDetail.getSubject());
		map.put("pay_type", PaymentChannel.getChannelName(getPayType()));
		MobclickAgent.onEventValue(this, "order_create", map, (int) amount);
	}

	/**
	 * When money is still owed, a payment method must be chosen, and balance payment needs
	 * balanceAmount at least equal to the remainder. E.g. total 1000, coupons 50 and balance 900
	 * fails, since 900 < 950. Coupons above the total are rejected, and exact coverage skips the
	 * method checks. Balance payment with a remainder first fetches user status (request 80) and
	 * hands the result to the check listener. Every other case submits at once.
	 */
	private void checkAndSubmit() {
		if (packetAmount < totalPrice) {
			if (kuaiqianCheck.isChecked() == false
					&& balanceCheck.isChecked() == false) {
				showToast("请选择支付方式");
				return;
			} else if (balanceCheck.isChecked()) {
				if (balanceAmount < totalPrice - packetAmount) {
					showToast("您的账户余额不足，请充值");
					return;
				}
			}
		} else if (packetAmount > totalPrice) {
			showToast("红包金额不能超出订单金额");
			return;
		}

		if (balanceCheck.isChecked() && packetAmount < totalPrice) {
			UserStatusRequest.fetchUserStatus(this,
					80,
					new OrderConfirmStatusCheckListener(this), true);
		} else {
			doSubmit();
		}
	}

	/**
	 * Package-visible entry to submission; type 4 goes to newCreateOrder, every other type to
	 * createOrder.
	 */
	final void doSubmit() {
		if (payType != 4) {
			submitOrder();
		} else {
			submitNewOrder();
		}
	}

	/**
	 * Opens recharge for a result; onActivityResult has no branch for REQUEST_RECHARGE, so its
	 * result changes nothing on this screen.
	 */
	final void goToRecharge() {
		Intent intent = new Intent(this, RechargeActivity.class);
		startActivityForResult(intent, REQUEST_RECHARGE);
	}

	/**
	 * Sends the order amount (originalPrice), product id, sub-type code and current selection
	 * index. Returns without opening when no order is loaded or no tickets are usable.
	 */
	private void openTicketSelect() {
		if (orderDetail == null || enableRollCount == 0) { // 没有可用加息券
			return;
		}
		Intent intent = new Intent(this, TicketSelectActivity.class);
		TicketOrderBean ticketOrder = new TicketOrderBean();
		ticketOrder.setOrder(true);
		ticketOrder.setOrder_money(originalPrice);
		ticketOrder.setPosition(selectedPosition);
		ticketOrder.setPro_id(orderDetail.getPro_id());
		ticketOrder.setTrade_type(ProductType.getSubTypeCode(payType));
		intent.putExtra("INTENT_KEY_TICKET_ORDER_BEAN", ticketOrder);
		startActivityForResult(intent, REQUEST_TICKET);
	}

	/**
	 * Clears the visible ticket info, the number and the index, so the next order request omits
	 * roll_number and the ticket screen reopens with nothing chosen.
	 */
	private void clearTicket() {
		ticketInfoLayout.setVisibility(View.GONE);
		ticketNumber = null;
		selectedPosition = -1;
	}

	private void registerRefreshReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyrebex.www.member.refresh");
		refreshReceiver = new OrderConfirmMemberRefreshReceiver(this);
		registerReceiver(refreshReceiver, filter);
	}

	/**
	 * Shows the bind-card prompt used for server status 317. The dialog is built on first need and
	 * reused; exceptions while creating or showing it are caught and ignored.
	 */
	public void onChange() {
		try {
			if (bindCardDialog == null) {
				bindCardDialog = new CommonDialog(this, null, "您尚未绑卡，是否去绑卡？",
						"是", "否", new OrderConfirmBindBankListener(this), null);
			}
			bindCardDialog.show();
		} catch (Exception e) {

		}
	}

	/**
	 * objects[0] must be the result map. Event 24 ends the loading shown by loadProductPayInfo and
	 * shows pay info on success. Event 34 passes a successful reply to handleOrderCreated, offers
	 * card binding on status "317", and otherwise shows the server message.
	 */
	@Override
	public void onEvent(int event, Object... objects) {
		Map<String, Object> paramsMap = (Map<String, Object>) objects[0];
		switch (event) {
		case 24:
			dismissLoading();
			if (checkResultWithMessage(paramsMap, "获取账户信息失败")) {
				ResultBean resultBean = (ResultBean) paramsMap.get("bean");
				showPayInfo((ProductPayInfoBean) resultBean.getData());
			}
			break;
		case 34:
			ResultBean resultBean = (ResultBean) paramsMap.get("bean");
			if (checkResultWithFlag(paramsMap, false)) {
				handleOrderCreated((OrderBean) resultBean.getData());
			} else {
				String result = (String) paramsMap.get("status");
				if ("317".equals(result)) {
					onChange();
				} else {
					showErrorToast(resultBean.getMsg());
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The group is passed through app's object store rather than the intent; on RESULT_OK,
	 * refreshPayAmount re-reads the amounts from packets.
	 */
	public void openPacketSelect(OrderPacketsBean packetType) {
		Intent intent = new Intent(this, PacketSelectActivity.class);
		app.putObject("INTENT_KEY_PACKET_BEAN", packetType);
		startActivityForResult(intent, REQUEST_PACKET);
	}

	/**
	 * 当前选中支付方式
	 */
	public int getPayType() {
		// Returns 5 (balance) only when balance alone is checked; any other state, including
		// neither box, gives 3.
		if (!kuaiqianCheck.isChecked() && balanceCheck.isChecked()) {
			return 5; // 5.余额
		}
		return 3;
	}

	@Override
	public void onClose() {
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("订单确认");
		topBar.setLeftImageIsShow(true);

		orderDetail = (OrderDetailBean) getIntent().getSerializableExtra(
				ORDER_BEAN_KEY);
		// Without an order nothing else is set up; loadProductPayInfo also returns early when
		// orderDetail is null.
		if (orderDetail == null) {
			showToast("数据错误");
			return;
		}

		// Order matters: totalPrice must exist before showOrderInfo prints it, and the adapter
		// must exist before showOrderInfo's refreshPayAmount notifies it.
		initTotalPrice();
		initPayType();
		packetAdapter = new PacketTypeAdapter(this, packets);
		packetList.setAdapter(packetAdapter);
		showOrderInfo();
	}

	@Override
	public void initData() {
	}

	@Override
	public void onPause2() {
		// Leaving the screen through onPause2 closes it.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as backing out of the ticket screen, leave the
		// current selection untouched.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_PACKET:
				refreshPayAmount();
				break;
			case REQUEST_TICKET:
				applyTicket(data);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a check acts: checking one box unchecks the other, whose own callback then sees
		// false and does nothing. Unchecking leaves both off, which checkAndSubmit rejects if
		// money is owed.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.cb_kuaiqian:
				balanceCheck.setChecked(!isChecked);
				break;
			case R.id.cb_balance:
				kuaiqianCheck.setChecked(!isChecked);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Repeat taps on the same view that NetworkUtils.isFastClick flags are dropped.
		if (NetworkUtils.isFastClick(v.getId())) {
			return;
		}

		switch (v.getId()) {
		case R.id.iv_balance:
		case R.id.tv_balance:
			// Tapping the balance fetches user status (request 80) with the refresh listener.
			UserStatusRequest.fetchUserStatus(this,
					80,
					new OrderConfirmStatusRefreshListener(this), true);
			break;
		case R.id.btn_submit:
			checkAndSubmit();
			break;
		case R.id.rlt_ticket:
			openTicketSelect();
			break;
		case R.id.tv_ticket_cancel:
			clearTicket();
			break;
		case R.id.agree_tv:
			Bundle bundle = new Bundle();
			bundle.putString("show_type", "agree");
			// contract_url was copied into orderDetail by showPayInfo and stays unset if the
			// server sent none.
			bundle.putString("url",
					orderDetail.getContract_url());
			openActivityWithBundle(QualificationsActivity.class, bundle,
					"data");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_confirm);

		// initViews must run first so orderDetail and payType are set before the pay-info request
		// uses them.
		initViews();
		loadProductPayInfo();
		registerRefreshReceiver();
	}

	@Override
	protected void onDestroy() {
		// The null check skips unregistering when no receiver was registered.
		if (refreshReceiver != null) {
			unregisterReceiver(refreshReceiver);
		}

		super.onDestroy();
	}

	/**
	 * Package-visible flag; when it is true, the next onResume clears it and reloads the pay info.
	 */
	boolean needsReload;

	@Override
	protected void onResume() {
		super.onResume();
		if (needsReload) {
			needsReload = false;
			loadProductPayInfo();
		}
	}
}
