/*
 * Asks for the trading password and submits the transfer described by the TransferBean that
 * TransferActivity passes in. initViews reads the bean and prepares the notice. The next button
 * checks the password length, then onChange sends a signed request tagged 81. On success onEvent
 * returns RESULT_OK, which TransferActivity passes on to its own caller.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.TransferBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SpanUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class TransferPwdInputActivity extends BaseActivity implements
		View.OnClickListener, EventListener {

	/** data from previous activity **/
	private TransferBean transferBean;
	/**
	 * True when the center type is "2". It only changes the success toast.
	 */
	private boolean isListing;

	/** ui widgets **/
	@ViewInject(id = R.id.tv_tips)
	private TextView tipsView; // for rate change notice
	@ViewInject(id = R.id.et_pwd)
	private ClearableEditText pwdEdit; // password
	@ViewInject(click = "onClick", id = R.id.btn_next)
	private VerificationButton nextButton; // next step

	/**
	 * Sends the bean's quantity, order id and price with the entered password. The token is added
	 * last, after every other entry is in the map.
	 */
	private void onChange() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "orderapi");
		params.put("a", "transfer");
		params.put("uid", app.getUid());
		params.put("transfer_num", transferBean.getQuantity() + "");
		params.put("oid", transferBean.getOrder_id());
		params.put("pay_pwd", pwdEdit.getText().toString());
		params.put("transfer_price", transferBean.getPrice() + "");
		params.put("token", Md5Utils.signParams((HashMap) params));

		TaskDispatcher.submit(new RequestOptions(81, params, this));
	}

	private boolean checkPassword() {
		boolean pass = false;
		// Only the length is checked: fewer than 6 characters blocks the request.
		if (pwdEdit.getText().toString().length() < 6) {
			showToast("密码应不少于6位");
		} else {
			pass = true;
		}
		return pass;
	}

	@Override
	public void onEvent(int requestCode, Object... objects) {
		Map data = (Map) objects[0];
		switch (requestCode) {
		case 81:
			// On success RESULT_OK goes back to TransferActivity, which then finishes as well.
			if (checkResult(data)) {
				showToast(isListing ? "上架成功" : "转让成功");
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
		topBar.setTopBarCenterText("交易密码");
		topBar.setLeftImageIsShow(true);
		// Reads the same key as TransferActivity.EXTRA_TRANSFER_BEAN, written here as a literal.
		transferBean = (TransferBean) getIntent().getSerializableExtra(
				"INTENT_TRANSFER_BEAN");
		if (transferBean == null) {
			showToast("数据错误");
		} else {
			isListing = "2".equals(transferBean.getCenter_type());
			nextButton.addWatchView(pwdEdit);

			// The notice shows only when is_use_roll is "1" and a roll notice is present;
			// otherwise the view is hidden.
			if ("1".equals(transferBean.getIs_use_roll())
					&& !TextUtils.isEmpty(transferBean.getRoll_notice())) {
				tipsView.setText(SpanUtils.highlight(this, null, "温馨提示 : "
						+ transferBean.getRoll_notice(), "温馨提示 : ", R.color.red));
			} else {
				tipsView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden on every click, before the password check.
		DeviceUtils.hideSoftInput(this);
		switch (v.getId()) {
		case R.id.btn_next:
			if (checkPassword()) {
				onChange();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_pwd_input);
		initViews();
	}
}
