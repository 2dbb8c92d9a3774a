/*
 * Lets the user set up a batch of change packets: a count, a per-packet amount and a message,
 * checked against the limits and balance in a ChangeStatusBean from the launching Intent. Two text
 * watchers keep packetNum, packetPrice and the displayed total current as the user types, and
 * checkInput validates everything again before confirmation. A valid entry goes to
 * ShareChangePwdActivity, and when that screen returns RESULT_OK this one finishes. Returning from
 * recharge re-queries the balance through a signed request whose reply arrives in onEvent. A card
 * that is not bound triggers a bind popup the first time the window gains focus.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.ChangeStatusBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ShareChangeActivity extends BaseActivity implements OnClickListener, EventListener {
	
	@ViewInject(id=R.id.tv_total_amount) private TextView totalAmountText;
	@ViewInject(id=R.id.tv_tips1) private TextView tipsOneText;
	@ViewInject(id=R.id.tv_tips2) private TextView tipsTwoText;
	@ViewInject(id=R.id.tv_account, click="onClick") private TextView accountText;
	@ViewInject(id=R.id.et_num) private EditText numEdit;
	@ViewInject(id=R.id.et_amount) private EditText amountEdit;
	@ViewInject(id=R.id.et_message) private EditText messageEdit;
	
	@ViewInject(id=R.id.btn_sure, click="onClick") private Button sureButton;
	@ViewInject(id=R.id.llt_num, click="onClick") private LinearLayout numLayout;
	@ViewInject(id=R.id.llt_price, click="onClick") private LinearLayout priceLayout;
	@ViewInject(id=R.id.llt_message, click="onClick") private LinearLayout messageLayout;
	@ViewInject(id=R.id.tv_recharge, click="onClick") private TextView rechargeText;

	/**
	 * Limits set by applyStatus; checkInput rejects a count outside minNum..maxNum or a per-packet
	 * amount outside minPrice..maxPrice.
	 */
	private double minPrice;
	private double maxPrice;
	private int minNum;
	private int maxNum;
	/**
	 * Last known balance, set by showBalance and compared with totalPrice in checkInput.
	 */
	private double balance;
	private double totalPrice;
	private String defaultMessage;
	/**
	 * Set when the bean reports no bound card; onWindowFocusChanged clears it so the bind popup
	 * appears only once.
	 */
	private boolean needBind;
	
	public static final String EXTRA_CHANGE_BEAN = "INTENT_CHANGE_BEAN";
	private final int REQUEST_RECHARGE = 0x1001;//充值结果返回
	private final int REQUEST_PWD = 0x1002;//输入密码后的后退回来
	private final int REQUEST_BIND = 0x1003;//绑定银行卡返回
	
	/**
	 * Cleared when no bean arrived, which makes the confirm button do nothing.
	 */
	private boolean canSubmit = true;
	
	private PopupWindow bindPopup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_change);
		initViews();
	}
	
	/**
	 * Queries the current status for this user. The token is computed over the other four entries
	 * before it is added, and event id 82 routes the reply to the matching case in onEvent.
	 */
	private void onChange() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("m", "App");
		data.put("c", "Changeredpacket");
		data.put("a", "getStatus");
		data.put("uid", app.getUid());
		data.put("token", Md5Utils.signParams((HashMap<String, String>)data));
		TaskDispatcher.submit(new RequestOptions(82, data,
				this));
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(int eventId, Object... params) {
		ResultBean result;
		ChangeStatusBean statusBean;
		// The dispatcher's reply arrives as a map whose "bean" entry holds the parsed ResultBean.
		Map<String, Object> _data = (Map<String, Object>) params[0];

		switch (eventId) {
		case 82:
			result = (ResultBean) _data.get("bean");
			if (checkResult(_data)) {
				if (result.getData() == null) {
					showToast("系统繁忙，请稍候再试");
				} else {
					statusBean = (ChangeStatusBean) result.getData();
					// Only the balance is refreshed here; the limits from the original bean stay
					// in effect.
					showBalance(statusBean.getZhye());
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Stores the balance for checkInput and shows it with the formatted amount highlighted in red;
	 * both format calls take the same input, so the highlighted substring matches the text.
	 */
	private void showBalance(double balance) {
		this.balance = balance;
		String balanceText = "账户现金余额：" + StringUtils.formatAmountText(String.valueOf(balance)) + "元";
		accountText.setText(SpanUtils.highlight(this, 
				null, 
				balanceText, 
				StringUtils.formatAmountText(String.valueOf(balance)), 
				R.color.red));
	}
	
	/**
	 * Copies the limits and repairs bad ones: a minimum count below 1 becomes 1, a minimum amount
	 * below 0.01 becomes 0.01, and a maximum below its minimum becomes 100. For example, min_num 0
	 * and max_num 0 give minNum 1, then maxNum 100 because 0 < 1.
	 */
	private void applyStatus(ChangeStatusBean bean) {
		maxNum = bean.getMax_num();
		minNum = bean.getMin_num();
		minPrice = bean.getMin_price();
		maxPrice = bean.getMax_price();
		if (minNum < 1) {
			minNum = 1;
		}
		if (maxNum < minNum) {
			maxNum = 100;
		}
		if (minPrice < 0.01d) {
			minPrice = 0.01d;
		}
		if (maxPrice < minPrice) {
			maxPrice = 100d;
		}
	}
	
	/**
	 * An empty first note leaves the first tip blank. An empty second note hides the second tip;
	 * otherwise it is shown after a highlighted heading line.
	 */
	private void showTips(String one, String two) {
		String newOne = TextUtils.isEmpty(one) ? "" : "* "+one;
		tipsOneText.setText(newOne);
		if (TextUtils.isEmpty(two)) {
			tipsTwoText.setVisibility(View.GONE);
		} else {
			tipsTwoText.setText(
					SpanUtils.highlight(this, 
							null, 
							"温馨提示：\n"+two, 
							"温馨提示：", 
							R.color.packet_change_tips_color));
		}
	}
	
	@Override
	public void onClose() {
		
	}

	@Override
	public void initViews() {
		// Injection must run first, since every annotated field is null until it does.
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("零钱红包");
		topBar.setLeftImageIsShow(true);
		if (topBar.getTopBarLeftView() != null) {
			topBar.getTopBarLeftView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
		if (topBar.getTopBarRightView() != null) {
			topBar.getTopBarRightView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
		if (topBar.getTopBarAncestralView() != null) {
			topBar.getTopBarAncestralView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
		
		numEdit.requestFocus();
		ChangeStatusBean bean = (ChangeStatusBean) getIntent().getSerializableExtra(EXTRA_CHANGE_BEAN);
		if (bean == null) {
			showToast("数据错误");
			canSubmit = false;
		} else {
			// Any value other than "1", including null, counts as no bound card.
			if (!"1".equals(bean.getIs_bind_card())) {
				needBind = true;
			}
			// Limits are applied before updateTotal, and the watchers are registered last. Without
			// a bean no watcher is attached, so typing never recalculates.
			applyStatus(bean);
			showBalance(bean.getZhye());
			updateTotal();
			showTips(bean.getNote_1(), bean.getNote_2());
			defaultMessage = bean.getDefault_msg();
			messageEdit.setText(defaultMessage);
			numEdit.addTextChangedListener(numWatcher);
			amountEdit.addTextChangedListener(priceWatcher);
		}
	}
	
	
	private TextWatcher numWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// A leading zero clears the field. The setText call re-enters this watcher with empty
			// text, which falls through and resets packetNum to 0.
			if (start == 0 && s.toString().startsWith("0")) {
				numEdit.setText("");
				return;
			}
			//限制单次输入最大数量为[max_num]的数字长度
			String text = s.toString();
			// Caps the digit count at that of maxNum: with maxNum 100, three digits are allowed,
			// so "1234" is cut to "123". A value like 999 still passes here and is rejected later
			// by checkInput.
			String textMax = String.valueOf(maxNum);
			if (text.length() > textMax.length()) {
				text = text.substring(0, textMax.length());
				// Rewriting the text re-enters this watcher with the shortened value, which then
				// parses and updates the total.
				numEdit.setText(text);
				numEdit.setSelection(numEdit.getText().length());
				showToast("最多可分享" + maxNum + "个红包");
				return;
			}
			packetNum = parseIntSafe(text);
			if (getIntent() != null) {
				updateTotal();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * Returns 0 for null, empty or non-numeric text, so a cleared field counts as zero packets.
	 */
	final int parseIntSafe(String str) {
		int result = 0;
		
		if (!TextUtils.isEmpty(str)) {
			try {
				result = Integer.parseInt(str);
			} catch (Exception e) {
				result = 0;
				e.printStackTrace();
			}
		}
		return result;
	}
	
	
	private TextWatcher priceWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Clears text that begins with 0 followed by anything other than a dot, such as "05";
			// a lone "0" or "0.5" is kept.
			if (start == 0 && s.length() > 1 && s.toString().startsWith("0") && !s.toString().startsWith("0.")) {
				amountEdit.setText("");
				return;
			}
			//限制单次输入最大数量为[max_price]的数字长度
			String text = s.toString();
			// Limits only the integer part, to the digit count of the truncated maxPrice. With
			// maxPrice 100, "1234.5" has four digits before the dot, so it is cut to its first
			// three characters, "123", and the fraction is dropped.
			int textmax = (int)maxPrice;
			String strMax = String.valueOf(textmax);
			if ((text.indexOf('.') < 0 ? text.length() : text.indexOf('.')) > strMax.length()) {
				text = text.substring(0, strMax.length());
				amountEdit.setText(text);
				amountEdit.setSelection(amountEdit.getText().length());
				showToast("单个红包最大金额不可超过"
						.concat(StringUtils.formatAmountText(String.valueOf(maxPrice)))
						.concat("元"));
				return;
			}
			packetPrice = StringUtils.parseNumber(text);
			if (getIntent() != null) {
				updateTotal();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	/**
	 * Current input values, written by the watchers and read by updateTotal, checkInput and
	 * openPwdPage.
	 */
	int packetNum;
	double packetPrice;
	
	/**
	 * Writes the parsed values back into both fields first; each setText fires the watchers, so
	 * the count, amount and total are recomputed from the rewritten text. The checks then run in
	 * order and only the first failure is toasted. For example, 4 packets of 2.5 give a total of
	 * 10.0, which is rejected when the balance is 8.0.
	 */
	private boolean checkInput() {
		boolean result = false;

		numEdit.setText(String.valueOf(packetNum));
		amountEdit.setText(StringUtils.formatAmount(packetPrice));
		numEdit.setSelection(numEdit.getText().length());
		amountEdit.setSelection(amountEdit.getText().length());
		if (packetNum < minNum) {
			showToast("红包数量不能小于"+minNum+"个");
		} else if (packetNum > maxNum) {
			showToast("红包数量不能超过"+maxNum+"个");
		} else if (packetPrice < minPrice) {
			showToast("单个红包金额不能低于"
					+ StringUtils.formatAmountText(String.valueOf(minPrice))
					+ "元");
		} else if (packetPrice > maxPrice) {
			showToast("单个红包金额不能超过"
					+ StringUtils.formatAmountText(String.valueOf(maxPrice))
					+ "元");
		} else if (totalPrice > balance) {
			showToast("对不起，您的账户现金余额不足以支付此红包");
		} else {
			result = true;
		}
		return result;
	}
	
	final void updateTotal() {
		// Plain product of count and per-packet amount, e.g. 4 × 2.5 = 10.0; the watchers call it
		// on every edit.
		totalPrice = packetNum * packetPrice;
		totalAmountText.setText(StringUtils.formatAmountText(String.valueOf(totalPrice)) + "元");
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View v) {
		// Returns early when NetworkUtils.isRepeatClick flags this view id, before the keyboard is
		// hidden.
		if (NetworkUtils.isRepeatClick(v.getId())) {
			return;
		}
		DeviceUtils.hideSoftInput(this);

		switch (v.getId()) {
		case R.id.btn_sure:
			// Only a screen that received a bean, with input that passes checkInput, reaches the
			// password page.
			if (canSubmit) {
				if (checkInput()) {
					openPwdPage();
				}
			}
			break;
		case R.id.tv_recharge:
			startActivityForResult(new Intent(this, RechargeActivity.class), REQUEST_RECHARGE);
			break;
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.llt_num:
			numEdit.requestFocus();
			DeviceUtils.showSoftInput2(this, numEdit);
			break;
		case R.id.llt_price:
			amountEdit.requestFocus();
			DeviceUtils.showSoftInput2(this, amountEdit);
			break;
		case R.id.llt_message:
			messageEdit.requestFocus();
			DeviceUtils.showSoftInput2(this, messageEdit);
			break;
		// This id belongs to the button in the bind popup, whose listener showBindPopup sets to
		// this activity.
		case R.id.tv_bind_card:
			openBindBank();
			break;
		default:
			break;
		}
	}
	
	private void openPwdPage() {
		// The message falls back from the trimmed typed text to the bean's default message and
		// then to a fixed text, so the extra is never empty.
		String message = messageEdit.getText().toString().trim();
		if (TextUtils.isEmpty(message)) {
			message = defaultMessage;
		}
		if (TextUtils.isEmpty(message)) {
			message = "晴川，邀您共建蓝天";
		}
		Intent intent = new Intent(this, ShareChangePwdActivity.class);
		intent.putExtra(ShareChangePwdActivity.EXTRA_PACKET_NUM, packetNum);
		intent.putExtra(ShareChangePwdActivity.EXTRA_PACKET_PRICE, packetPrice);
		intent.putExtra(ShareChangePwdActivity.EXTRA_MESSAGE, message);
		// Started for a result so that a RESULT_OK reply closes this screen in onActivityResult.
		startActivityForResult(intent, REQUEST_PWD);
	}
	
	private void openBindBank() {
		startActivityForResult(new Intent(this, BindBankActivity.class), REQUEST_BIND);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK returns are ignored. A recharge triggers a balance re-query, a completed payment
		// closes this screen, and a bind closes the popup if it is showing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_RECHARGE:
				onChange();
				break;
			case REQUEST_PWD:
				finish();
				break;
			case REQUEST_BIND:
				if (bindPopup != null && bindPopup.isShowing()) {
					bindPopup.dismiss();
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Waits until the window has focus, when the top bar that anchors the popup is attached.
		// needBind is cleared first so later focus changes do not show the popup again.
		if (hasFocus && needBind) {
			needBind = false;
			showBindPopup();
		}
	}
	
	/**
	 * Shows a full-size popup below the top bar that takes no focus but receives touches; its bind
	 * button reaches openBindBank through onClick.
	 */
	private void showBindPopup() {
		View popupView = LayoutInflater.from(this).inflate(R.layout.layer_share_change_no_bind, null);
		popupView.findViewById(R.id.tv_bind_card).setOnClickListener(this);
		bindPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		bindPopup.setFocusable(false);
		bindPopup.setTouchable(true);
		bindPopup.setBackgroundDrawable(new BitmapDrawable());
		bindPopup.showAsDropDown(topBar);
	}
}
