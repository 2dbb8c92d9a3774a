/*
 * Read-only receipt shown after a withdrawal. It takes the DrawInfoBean from WithdrawActivity and
 * displays the bank name, the masked card number, and the withdrawn amount with the figure
 * highlighted red. The sure button only closes it.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.DrawInfoBean;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class WithdrawDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Extra key shared with WithdrawActivity, which puts the bean under this name.
	 */
	public static final String EXTRA_WITHDRAW_BEAN = "INTENT_WITHDRAW_BEAN";

	@ViewInject(id = R.id.tv_bank_name)
	private TextView bankNameText;

	@ViewInject(id = R.id.tv_card)
	private TextView cardText;

	@ViewInject(id = R.id.tv_amount)
	private TextView amountText;

	@ViewInject(id = R.id.tv_date)
	private TextView dateText;

	@ViewInject(id = R.id.btn_sure, click = "onClick")
	private Button sureButton;

	/**
	 * Comes from the intent in onCreate and must be set before initViews, which reads it directly.
	 */
	private DrawInfoBean drawInfo;

	/**
	 * account_money here holds the withdrawn amount, which WithdrawActivity wrote into the bean,
	 * not the balance. Only the formatted figure inside "amount元" is colored red.
	 */
	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("提现详情");
		topBar.setLeftImageIsShow(true);
		bankNameText.setText(drawInfo.getBank_name());
		cardText.setText(StringUtils.maskMiddle(drawInfo.getCard(), 4, 4, " **** **** "));
		String amount = StringUtils.formatMoney(drawInfo.getAccount_money());
		amountText.setText(SpanUtils.highlight(this, amount + "元", amount,
				R.color.red));
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		DeviceUtils.hideSoftInput(this);
		switch (v.getId()) {
		case R.id.btn_sure:
			finish();
			break;
		}
	}

	/**
	 * The bean is read before initViews because initViews reads it straight away.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_detail);
		drawInfo = (DrawInfoBean) getIntent().getSerializableExtra(
				EXTRA_WITHDRAW_BEAN);
		initViews();
	}
}
