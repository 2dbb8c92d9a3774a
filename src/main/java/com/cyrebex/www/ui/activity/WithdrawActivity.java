/*
 * Withdrawal form that moves account balance to the user's bound bank card. onCreate fetches the
 * card and balance details (request 64) and displays them, including the fee text. The sure button
 * validates the amount and password, then submits the withdrawal (request 65). A successful reply
 * broadcasts a member refresh, sets RESULT_OK, opens WithdrawDetailActivity with the amount, and
 * finishes.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.DrawInfoBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class WithdrawActivity extends BaseActivity implements
		View.OnClickListener, EventListener {

	@ViewInject(id = R.id.iv_icon, click = "onClick")
	private ImageView bankIcon;

	@ViewInject(id = R.id.tv_bank_name)
	private TextView bankNameText;

	@ViewInject(id = R.id.tv_bank_num)
	private TextView bankNumText;

	@ViewInject(id = R.id.tv_amount_able)
	private TextView ableAmountText;

	/**
	 * Package-visible, so same-package classes such as the WithdrawAmountWatcher created in
	 * initViews can reach it.
	 */
	@ViewInject(id = R.id.tv_amount_real)
	TextView realAmountText;

	@ViewInject(id = R.id.tv_tips)
	private TextView tipsText;

	@ViewInject(id = R.id.et_amount)
	private EditText amountEdit;

	@ViewInject(id = R.id.et_pwd)
	private EditText pwdEdit;

	@ViewInject(id = R.id.tv_instruction, click = "onClick")
	private TextView instructionText;

	@ViewInject(id = R.id.btn_sure, click = "onClick")
	private Button sureButton;

	@ViewInject(id = R.id.llt_amount, click = "onClick")
	private LinearLayout layoutAmount;

	@ViewInject(id = R.id.llt_pwd, click = "onClick")
	private LinearLayout layoutPwd;

	/**
	 * Available balance parsed in showDrawInfo; checkInput compares inputAmount against it.
	 */
	private double accountMoney;
	private final int requestCode = 0x1001;
	private String bankName = "";
	/**
	 * Default to a deduction of 0 and a fee of 2 until showDrawInfo overwrites both with server
	 * values.
	 */
	double deductFee = 0, fee = 2;
	/**
	 * Null until request 64 succeeds; onChange refuses to submit while it is null, because the
	 * bank id comes from it.
	 */
	private DrawInfoBean drawInfo;
	/**
	 * Package-visible and only compared here in checkInput, never assigned in this class; the
	 * amount watcher has access to it.
	 */
	double inputAmount;

	/**
	 * Submits the withdrawal request. It sends the raw text of the amount and password fields,
	 * which checkInput has already normalised and validated. The reply arrives in onEvent under
	 * code 65.
	 */
	private void onChange() {
		if (drawInfo == null) {
			showToast("数据错误");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "user");
		params.put("a", "drawMoneyApply");
		params.put("amount", amountEdit.getText().toString());
		params.put("user_bank_id", drawInfo.getUser_bank_id());
		params.put("uid", app.getUid());
		params.put("pay_pwd", pwdEdit.getText().toString());
		params.put("token", Md5Utils.signParams((HashMap) params));
		RequestOptions options = new RequestOptions(
				65, params, this);
		TaskDispatcher.submit(options);
	}

	/**
	 * The member-refresh broadcast lets other screens, such as OrderConfirmActivity's receiver,
	 * mark themselves for reload. The bean's account_money is overwritten with the withdrawn
	 * amount, and WithdrawDetailActivity displays that value. RESULT_OK is set before finish so
	 * the caller receives it.
	 */
	private void onWithdrawSuccess(DrawInfoBean bean) {
		AppBroadcasts.sendMemberRefresh(this);
		setResult(RESULT_OK);
		bean.setAccount_money(amountEdit.getText().toString());
		Intent intent = new Intent(this, WithdrawDetailActivity.class);
		intent.putExtra(WithdrawDetailActivity.EXTRA_WITHDRAW_BEAN, bean);
		startActivityForResult(intent, requestCode);
		finish();
	}

	private void loadDrawInfo() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "user");
		params.put("a", "getDrawMoneyInfo");
		params.put("uid", app.getUid());
		params.put("token", Md5Utils.signParams((HashMap) params));
		RequestOptions options = new RequestOptions(
				64, params, this);
		TaskDispatcher.submit(options);
	}

	/**
	 * Stores the bean and parses its money strings into doubles for validation. The tips string is
	 * filled with the deduction amount first and the fee second, then its "温馨提示：" prefix is
	 * highlighted red.
	 */
	private void showDrawInfo(DrawInfoBean bean) {
		drawInfo = bean;
		accountMoney = StringUtils.toDouble(bean.getAccount_money());
		fee = StringUtils.toDouble(bean.getFee());
		deductFee = StringUtils.toDouble(bean.getDeduct_fee_money());
		bankName = bean.getBank_name();
		bankNameText.setText(bean.getBank_name());
		String num = StringUtils.maskMiddle(bean.getCard(), 4, 4, " **** **** ");
		bankNumText.setText(num);
		ableAmountText.setText(StringUtils.formatMoney(bean.getAccount_money()) + "元");
		String msg = String.format(getString(R.string.withdraw_tips),
				bean.getDeduct_fee_money(), bean.getFee());
		CharSequence msgTxt = SpanUtils.highlight(this, msg, "温馨提示：",
				R.color.red);
		tipsText.setText(msgTxt);
		ImageLoader.getInstance().displayImage(bean.getThumb(), bankIcon, BitmapUtils.buildImageOptions(0, 0, 0, true, true));
	}

	/**
	 * Validates in order, stopping at the first failure with a toast. The amount text is trimmed,
	 * normalised by formatAmount, and written back with the cursor at the end, so onChange sends
	 * the formatted value. The over-limit test uses inputAmount, not the text: with a balance of
	 * 100 and an inputAmount of 150, the request is rejected. The password must be non-empty and
	 * at least 6 characters.
	 */
	private boolean checkInput() {
		String txt = amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(txt)) {
			showToast("请输入提现金额");
			return false;
		}
		txt = StringUtils.formatAmount(txt);
		amountEdit.setText(txt);
		amountEdit.setSelection(txt.length());
		if (Double.valueOf(txt) <= 0) {
			showToast("提现金额不能小于0.01元");
			return false;
		}
		if (inputAmount > accountMoney) {
			showToast("您输入的金额已超限");
			return false;
		}
		String t = pwdEdit.getText().toString();
		if (StringUtils.isEmpty(t)) {
			showToast("请输入密码");
			return false;
		}
		if (t.length() < 6) {
			showToast("请输入不少于6位的密码");
			return false;
		}
		return true;
	}

	/**
	 * Request 64 fills the screen, and a failure or missing data shows the same card-info error.
	 * Request 65 with a missing bean shows a busy message and does not count as success.
	 */
	@Override
	public void onEvent(int code, Object... objects) {
		@SuppressWarnings("unchecked")
		Map<String, Object> data = (Map<String, Object>) objects[0];
		ResultBean result;
		switch (code) {
		case 64:
			result = (ResultBean) data.get("bean");
			if (checkResultWithMessage(data, "获取银行卡信息失败")) {
				DrawInfoBean bean = (DrawInfoBean) result.getData();
				if (bean == null) {
					showToast("获取银行卡信息失败");
					return;
				}
				showDrawInfo(bean);
			}
			break;
		case 65:
			result = (ResultBean) data.get("bean");
			if (checkResult(data)) {
				DrawInfoBean bean = (DrawInfoBean) result.getData();
				if (bean == null) {
					showToast("系统繁忙，请稍候再试");
					return;
				}
				onWithdrawSuccess(bean);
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
		topBar.setTopBarCenterText("提现");
		topBar.setLeftImageIsShow(true);
		amountEdit.requestFocus();
		amountEdit.addTextChangedListener(new WithdrawAmountWatcher(this));
	}

	@Override
	public void initData() {

	}

	/**
	 * Any result other than RESULT_OK is dropped. RESULT_OK from the detail screen is passed up
	 * and also closes this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 0x1001:
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	/**
	 * Tapping the amount or password row focuses its field and opens the keyboard. The instruction
	 * text opens AgreementActivity with a title and agreement type. The sure button submits only
	 * when checkInput passes.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llt_amount:
			// 金额
			amountEdit.requestFocus();
			DeviceUtils.showSoftInput2(this, amountEdit);
			break;
		case R.id.llt_pwd:
			// 密码
			pwdEdit.requestFocus();
			DeviceUtils.showSoftInput2(this, pwdEdit);
			break;
		case R.id.tv_instruction:
			// 打开提现到账说明
			DeviceUtils.hideSoftInput(this);
			Intent intent = new Intent(this, AgreementActivity.class);
			intent.putExtra("INTENT_AGREEMENT_TITLE", "提现到账说明");
			intent.putExtra("INTENT_AGREEMENT_TYPE",
					"agreement_withhold");
			startActivity(intent);
			break;
		case R.id.btn_sure:
			DeviceUtils.hideSoftInput(this);
			// 提交
			if (!checkInput()) {
				return;
			}
			onChange();
			break;
		}
	}

	/**
	 * Views must be injected before loadDrawInfo, because its reply writes into them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		initViews();
		loadDrawInfo();
	}
}
