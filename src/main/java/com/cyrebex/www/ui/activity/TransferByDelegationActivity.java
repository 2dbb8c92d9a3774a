/*
 * Shows a delegated transfer form whose confirm button submits the transfer straight to the
 * server, with no password step. onChange reads the TransferBean from the intent. It decides
 * whether the quantity is user-entered or fixed at the transferable volume, and attaches watchers
 * built with this activity to the fields. Confirm runs checkInput, then submitTransfer sends a
 * signed request tagged 81. onEvent handles the reply by broadcasting a member refresh and closing
 * with RESULT_OK.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.TransferBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class TransferByDelegationActivity extends BaseActivity implements
		View.OnClickListener, EventListener {

	public static final String EXTRA_TRANSFER_BEAN = "INTENT_TRANSFER_BEAN";

	/** data from previous activity **/
	private String orderId;
	private double price; // current price
	private double minPrice; // min price to transfer
	private double maxPrice; // max price to transfer
	private double feeRate = 0; // fee rate for transfer
	private int maxNum; // transferable volume
	private int spareCount;
	private int spareQuantity;
	private int spareTotal;
	/**
	 * True when the bean's transfer-number flag is "1". It decides both the field setup in
	 * onChange and whether checkInput tests the quantity.
	 */
	private boolean numEditable;

	/** counted values **/
	private double feeAmount = 0; // counted fee
	private double netAmount; // counted net amount
	private double totalPrice; // price * num
	/**
	 * Package-private, so classes in this package that hold this activity, such as the watchers,
	 * can update it. It starts at 0 or at maxNum depending on numEditable.
	 */
	int transferNum; // how many volume to transfer
	double transferPrice = 0; // this transfer's price

	/** ui widgets **/
	@ViewInject(id = R.id.et_num)
	private EditText numEdit;
	@ViewInject(id = R.id.et_date)
	private EditText dateEdit;
	@ViewInject(id = R.id.et_price)
	private EditText priceEdit;
	@ViewInject(id = R.id.tv_tips)
	private TextView tipsView;
	@ViewInject(id = R.id.tv_amount_real)
	private TextView realAmountView;

	@ViewInject(click = "onClick", id = R.id.btn_sure)
	private Button sureButton;
	@ViewInject(click = "onClick", id = R.id.btn_cancel)
	private Button cancelButton;

	private boolean dataValid = true;

	private void onChange() {
		TransferBean extra = (TransferBean) getIntent().getSerializableExtra(
				EXTRA_TRANSFER_BEAN);

		if (extra == null) {
			showToast("数据错误");
			dataValid = false;
		} else {
			orderId = extra.getOrder_id();
			price = extra.getPrice();
			minPrice = extra.getMin_price();
			maxPrice = extra.getMax_price();
			maxNum = extra.getQuantity();
			feeRate = StringUtils.toDouble(extra.getFee()) / 100;

			// can edit transfer volume
			if ("1".equals(extra.getEnable_transfer_num())) {
				numEditable = true;
				transferNum = 0;
				numEdit.setEnabled(true);
				numEdit.requestFocus();
				numEdit.setHint("最大转让数量为" + maxNum + "块");
				numEdit.addTextChangedListener(new DelegationNumWatcher(this));
			} else {
				numEditable = false;
				transferNum = maxNum;
				numEdit.setEnabled(false);
				numEdit.setText(transferNum + "");
				priceEdit.requestFocus();
			}
			tipsView.setText(SpanUtils.highlight(this,
					"温馨提示：" + extra.getTransfer_notice(), "温馨提示：",
					R.color.red));

			// bind price
			priceEdit.setHint(StringUtils.formatMoney(minPrice + "") + " - "
					+ StringUtils.formatMoney(maxPrice + "") + "元");

			priceEdit.addTextChangedListener(new DelegationPriceWatcher(this));
		}
	}

	private void submitTransfer() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "orderapi");
		params.put("a", "ctocTransfer");
		params.put("uid", app.getUid());
		params.put("orderid", orderId);
		params.put("transfer_num", transferNum + "");
		params.put("transfer_price", transferPrice + "");
		// Signed after every other entry is in the map. transferPrice uses Java's double text, so
		// 102 is sent as "102.0".
		params.put("token", Md5Utils.signParams((HashMap) params));

		// Tag 81 routes the reply to the matching case in onEvent.
		TaskDispatcher.submit(new RequestOptions(81, params, this));
	}

	/**
	 * Empty or non-integer text, including values beyond the int range, yields 0.
	 */
	final int parseNum(String s) {
		int num = 0;
		if (!TextUtils.isEmpty(s)) {
			try {
				num = Integer.parseInt(s);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return num;
	}

	/**
	 * Probing some rules
	 * 
	 * block: transfer num is ZERO or greater than the transferable volume
	 * (only when the num is editable), transfer price is ZERO, transfer price
	 * is less than minimum price, transfer price is greater than a valid
	 * maximum price
	 * 
	 * @return true if passed
	 */
	private boolean checkInput() {
		boolean pass = false;

		// The quantity is checked only when editable, because a fixed quantity already equals
		// maxNum.
		if (numEditable && transferNum == 0) {
			showToast("请输入转让数量");
		} else if (numEditable && transferNum > maxNum) {
			showToast("转让数量不能超过" + maxNum + "块");
		} else if (transferPrice == 0) {
			showToast("请输入转让单价");
		} else if (transferPrice < minPrice) {
			showToast("转让单价不能低于" + StringUtils.formatMoney(minPrice + "") + "元");
		} else if (transferPrice > maxPrice && maxPrice >= minPrice
				&& maxPrice != 0) {
			showToast("转让单价不能超过" + StringUtils.formatMoney(maxPrice + "") + "元");
		} else {
			pass = true;
		}

		return pass;
	}

	/**
	 * Calculate transferring payment amount<br>
	 * total = transfer price * num<br>
	 * fee = (current price * num) * fee rate<br>
	 * amount = total - fee
	 */
	final void calculate() {
		// Example: 50.5 entered for 4 units, with current price 50 and rate 0.01, gives a total of
		// 202, a fee of 2 and a net of 200 shown as the real amount.
		totalPrice = transferPrice * transferNum;

		// A zero total forces a zero fee, so the net shows 0 instead of a negative amount.
		if (totalPrice == 0) {
			feeAmount = 0;
		} else {
			feeAmount = price * transferNum * feeRate;
			feeAmount = StringUtils.round(String.valueOf(feeAmount), 4);
		}

		netAmount = totalPrice - feeAmount;

		String amountStr = StringUtils.formatMoney(netAmount + "");
		realAmountView.setText(amountStr + "元");
	}

	@Override
	public void onEvent(int requestCode, Object... objects) {
		// The first argument is taken as the reply map. checkResult decides success, and replies
		// with other codes are ignored.
		Map data = (Map) objects[0];
		switch (requestCode) {
		case 81:
			if (checkResult(data)) {
				showToast("转让成功");
				// Success asks other screens to refresh member data before closing with RESULT_OK.
				AppBroadcasts.sendMemberRefresh(this);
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
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("产品转让");
		topBar.setLeftImageIsShow(true);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		// The fast-click guard and keyboard hiding apply to both buttons.
		if (NetworkUtils.isFastClick(v.getId())) {
			return;
		}
		DeviceUtils.hideSoftInput(this);
		switch (v.getId()) {
		case R.id.btn_sure:

			if (dataValid && checkInput()) {
				submitTransfer();
			}
			break;
		case R.id.btn_cancel:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_delegation);
		initViews();
		// onChange runs after initViews because it uses the injected views.
		onChange();
	}
}
