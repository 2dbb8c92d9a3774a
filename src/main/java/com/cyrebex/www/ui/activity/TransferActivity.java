/*
 * Shows a product-transfer form. onChange reads a TransferBean from the launching intent, fills
 * the labels through bindBean and showTips, and attaches watchers built with this activity to the
 * quantity and price fields. Pressing next runs checkInput and, if it passes, a user-status
 * request. startPwdInput hands a trimmed bean to TransferPwdInputActivity. A RESULT_OK from that
 * screen is passed back by onActivityResult, which closes this screen too.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.TransferBean;
import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class TransferActivity extends BaseActivity implements android.view.View.OnClickListener {

	public static final String EXTRA_TRANSFER_BEAN = "INTENT_TRANSFER_BEAN";
	/**
	 * Tags the password-screen launch, so onActivityResult ignores results from any other request.
	 */
	private final int REQUEST_CODE = 8193;

	/** data from previous activity **/
	private TransferBean transferBean;
	/**
	 * True when the bean's center type is "2". Only then is the price field editable, and
	 * startPwdInput writes the type back as "2" or "1".
	 */
	private boolean isSpecialCenter;
	private String orderId;
	private String useRoll;
	private double price; // current price
	private double minPrice; // minimum transfer price
	private double maxPrice; // maximum transfer price
	private int quantity; // transferable volume
	private double feeRate = 0; // fee rate
	private String unit = "";
	/**
	 * The unit with a leading slash, for price labels: unit "g" gives "/g", and an empty unit
	 * gives "".
	 */
	private String unitSuffix = "";

	/** counted values **/
	private double feeAmount = 0; // counted fee
	private double netAmount; // counted net amount
	private double totalPrice; // price * num
	/**
	 * Package-private, so classes in this package that hold this activity, such as the watchers
	 * built in onChange, can update it. checkInput, calculate and startPwdInput read it.
	 */
	int transferNum; // how many volume to transfer
	double transferPrice = 0; // this transfer's price

	/** ui widgets **/
	@ViewInject(id = R.id.rlt_tips)
	private RelativeLayout tipsLayout;
	@ViewInject(id = R.id.iv_line)
	private ImageView lineView;
	@ViewInject(id = R.id.tv_pro_name)
	private TextView proNameView;
	@ViewInject(id = R.id.tv_rates_status)
	private TextView ratesStatusView;
	@ViewInject(id = R.id.tv_label_income)
	private TextView incomeLabelView;
	@ViewInject(id = R.id.tv_price)
	private TextView priceView;
	@ViewInject(id = R.id.tv_num)
	private TextView numView;
	@ViewInject(id = R.id.tv_income)
	private TextView incomeView;
	@ViewInject(id = R.id.et_num)
	private EditText numEdit;
	@ViewInject(id = R.id.tv_fee)
	private TextView feeView;
	@ViewInject(id = R.id.tv_amount)
	private TextView amountView;
	@ViewInject(id = R.id.tv_income_tips)
	private TextView incomeTipsView;
	@ViewInject(id = R.id.tv_tips)
	private TextView tipsView;
	@ViewInject(id = R.id.tv_label_price)
	private TextView priceLabelView;
	@ViewInject(id = R.id.et_price)
	private EditText priceEdit;
	@ViewInject(click = "onClick", id = R.id.tv_sub)
	private TextView subView;
	@ViewInject(click = "onClick", id = R.id.tv_sum)
	private TextView sumView;
	@ViewInject(click = "onClick", id = R.id.btn_next)
	private VerificationButton nextButton;

	/**
	 * Cleared when the intent carries no bean. The next button then does nothing, but the screen
	 * stays open.
	 */
	private boolean dataValid = true;

	private void onChange() {
		transferBean = (TransferBean) getIntent().getSerializableExtra(
				EXTRA_TRANSFER_BEAN);

		if (transferBean == null) {
			showToast("数据错误");
			dataValid = false;
		} else {
			isSpecialCenter = "2".equals(transferBean.getCenter_type());
			orderId = transferBean.getOrder_id();
			useRoll = transferBean.getIs_use_roll();
			price = transferBean.getPrice();
			minPrice = transferBean.getMin_price();
			maxPrice = transferBean.getMax_price();
			quantity = transferBean.getQuantity();
			unit = transferBean.getUnit();
			unitSuffix = TextUtils.isEmpty(unit) ? "" : "/" + unit;
			// The fee arrives as a percent string: "0.5" becomes a rate of 0.005.
			feeRate = StringUtils.toDouble(transferBean.getFee()) / 100;

			// bindBean reads the useRoll field, so it must run after the assignments above.
			bindBean(transferBean);
			showTips(transferBean);

			// Watchers are attached before the text is set below, so they also see the initial "0"
			// and the prefilled price.
			nextButton.addWatchView(numEdit);
			nextButton.addWatchView(priceEdit);
			numEdit.addTextChangedListener(new TransferNumWatcher(this));
			priceEdit.addTextChangedListener(new TransferPriceWatcher(this));

			numEdit.setText("0");
			numEdit.requestFocus();
			numEdit.setSelection(numEdit.length());
			priceEdit.setText(StringUtils.formatDecimal("##0.00", price + ""));
			// Outside center type "2" the price is fixed. The field loses its minimum width and
			// background so it reads as plain text, and it is then disabled.
			if (!isSpecialCenter) {
				priceEdit.setMinEms(0);
				priceEdit.setBackgroundResource(0);
			}
			priceEdit.setEnabled(isSpecialCenter);
		}
	}

	private void bindBean(TransferBean bean) {
		proNameView.setText(bean.getSubject());

		// The status line, with the remaining days in red, appears only when useRoll is "1" and a
		// day count is present; otherwise it is removed from the layout.
		if ("1".equals(useRoll) && !TextUtils.isEmpty(bean.getRoll_rst())) {
			ratesStatusView.setText(SpanUtils.highlight(this, null, "（加息中，剩余"
					+ bean.getRoll_rst() + "天）", bean.getRoll_rst(),
					R.color.red));
			ratesStatusView.setVisibility(View.VISIBLE);
		} else {
			ratesStatusView.setVisibility(View.GONE);
		}

		incomeLabelView.setText("年化收益率"
				+ ("1".equals(bean.getIs_fp()) ? "（浮动）" : "") + "：");
		incomeView.setText(bean.getProfit());

		priceView.setText(StringUtils.formatMoney(price + "") + "元"
				+ unitSuffix);
		numView.setText(quantity + unit);

		priceLabelView.setText("元" + unitSuffix);
	}

	/**
	 * Step 0 decrements but not below 0, step 1 increments up to 999999. The text is always
	 * rewritten, so unparseable input such as "abc" becomes "0".
	 */
	private void stepNum(int step) {
		int num = parseNum(numEdit.getText().toString());
		if (step == 0 && num > 0) {
			num--;
		} else if (step == 1 && num < 999999) {
			num++;
		}
		numEdit.setText(num + "");
		numEdit.setSelection(numEdit.length());
	}

	private void showTips(TransferBean bean) {
		String cash = StringUtils.formatMoney(bean.getPredict_profit() + "");
		String more = StringUtils.formatMoney(bean.getMore_than_bank_profit()
				+ "");
		// Both amounts were formatted and then parsed back. The tip row and its divider show only
		// when the predicted profit is positive and the extra over bank profit is not negative.
		if (StringUtils.toDoubleSafe(cash) > 0
				&& StringUtils.toDoubleSafe(more) >= 0) {
			String tips = "继续持有则预计下月收益<font color=#ff5a00>" + cash
					+ "</font>元，比银行活期多<font color=#ff5a00>" + more
					+ "</font>元";
			incomeTipsView.setText(Html.fromHtml(tips));
			tipsLayout.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
		} else {
			tipsLayout.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
		}

		// An empty notice leaves tipsView with whatever text the layout gives it.
		if (!TextUtils.isEmpty(bean.getTransfer_notice())) {
			tipsView.setText(SpanUtils.highlight(this,
					"温馨提示：" + bean.getTransfer_notice(), "温馨提示：",
					R.color.red));
		}
	}

	/**
	 * Probing some rules
	 * 
	 * block: transfer num is ZERO, transfer num is greater than quantity,
	 * transfer price is ZERO, transfer price is less than minimum price,
	 * transfer price is greater than a valid maximum price
	 * 
	 * @return true if passed
	 */
	private boolean checkInput() {
		boolean pass = false;

		if (transferNum == 0) {
			showToast("转让数量不能小于1");
		} else if (transferNum > quantity) {
			showToast("转让数量不能超过" + quantity);
		} else if (transferPrice == 0 || transferPrice < minPrice) {
			showToast("转让单价不能低于" + StringUtils.formatMoney(minPrice + "")
					+ "元");
		} else if (transferPrice > maxPrice && maxPrice >= minPrice
				&& maxPrice != 0) {
			showToast("转让单价不能超过" + StringUtils.formatMoney(maxPrice + "")
					+ "元");
		} else {
			pass = true;
		}

		return pass;
	}

	final void startPwdInput() {
		// A fresh bean carries just the fields TransferPwdInputActivity reads. Quantity and price
		// are the entered values, not the bean's originals.
		TransferBean bean = new TransferBean();
		bean.setQuantity(transferNum);
		bean.setOrder_id(orderId);
		bean.setPrice(transferPrice);
		bean.setCenter_type(isSpecialCenter ? "2" : "1");
		bean.setIs_use_roll(useRoll);
		bean.setRoll_notice(transferBean.getRoll_notice());

		Intent intent = new Intent(this, TransferPwdInputActivity.class);
		intent.putExtra(EXTRA_TRANSFER_BEAN, bean);
		startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Returns 0 for empty or non-integer text, including values beyond the int range such as
	 * "9999999999", so callers never see an exception.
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
	 * Calculate transferring payment amount<br>
	 * total = transfer price * num<br>
	 * fee = (current price * num) * fee rate<br>
	 * amount = total - fee
	 */
	final void calculate() {
		// Example: transfer price 102, quantity 3, current price 100 and rate 0.005 give a total
		// of 306, a fee of 100 × 3 × 0.005 = 1.5 and a net of 304.5.
		totalPrice = transferPrice * transferNum;

		// A zero total, such as quantity 0, forces a zero fee, so the net shows 0 rather than a
		// negative amount.
		if (totalPrice == 0) {
			feeAmount = 0;
		} else {
			// The fee is based on the current price, not the entered transfer price, and is passed
			// through StringUtils.round with 4.
			feeAmount = price * transferNum * feeRate;
			feeAmount = StringUtils.round(String.valueOf(feeAmount), 4);
		}

		netAmount = totalPrice - feeAmount;

		String feeStr = StringUtils.formatMoney(feeAmount + "");
		String amountStr = StringUtils.formatMoney(netAmount + "");

		feeView.setText(SpanUtils.highlight(this, null, feeStr + "元", feeStr,
				R.color.red));
		amountView.setText(SpanUtils.highlight(this, null, amountStr + "元（"
				+ transferNum + unit + "）", amountStr, R.color.red));
	}

	@Override
	public void initViews() {
		// Injection must come first: the view fields stay unset until this binds them to the
		// layout set in onCreate.
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("产品转让");
		topBar.setLeftImageIsShow(true);

		onChange();
	}

	@Override
	public void initData() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful password step also closes this screen and reports RESULT_OK to whoever
		// opened it.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sub:
			stepNum(0);
			break;
		case R.id.tv_sum:
			stepNum(1);
			break;
		case R.id.btn_next:
			if (NetworkUtils.isFastClick(v.getId())) {
				return;
			}
			DeviceUtils.hideSoftInput(this);

			// The status request runs only with a bean present and valid input; its callback is
			// given this activity.
			if (dataValid && checkInput()) {
				UserStatusRequest.fetchUserStatus(this, 80,
						new TransferUserStatusCallback(this), false, true);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews injects views from it.
		setContentView(R.layout.activity_transfer);
		initViews();
	}
}
