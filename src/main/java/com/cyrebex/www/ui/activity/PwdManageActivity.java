/*
 * Password management menu. One row opens the login-password screen, and the other opens
 * PayPwdActivity for result. hasPayPwd starts from the INTENT_KEY_HAS_SET_PWD extra (false if
 * absent) and is passed on so PayPwdActivity knows whether to set or change. It becomes true when
 * that screen returns RESULT_OK, and the row label changes with it.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 密码管理账户
 */
public class PwdManageActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(id = R.id.tv_pay_pwd)
	private TextView payPwdText;

	@ViewInject(id = R.id.rlt_pwd_login, click = "onClick")
	private RelativeLayout loginPwdLayout; //修改密码
	@ViewInject(id = R.id.rlt_pwd_pay, click = "onClick")
	private RelativeLayout payPwdLayout;//设置支付密码

	/**
	 * Request code used to match the pay-password result in onActivityResult.
	 */
	private final int REQUEST_SET_PAY_PWD = 0x2001;

	private boolean hasPayPwd;

	private void onChange() {
		Intent intent = new Intent(this, PayPwdActivity.class);
		intent.putExtra("INTENT_IS_MODIFY_PAY_PWD", hasPayPwd);
		startActivityForResult(intent, REQUEST_SET_PAY_PWD);
	}

	/**
	 * Updates the field and the row label together so they cannot disagree.
	 */
	private void updatePayPwdText(boolean hasPayPwd) {
		this.hasPayPwd = hasPayPwd;
		payPwdText.setText(hasPayPwd ? "修改支付密码" : "设置支付密码");
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);

		//Top
		topBar.setTopBarCenterText("密码管理");
		topBar.setLeftImageIsShow(true);

		hasPayPwd = getIntent().getBooleanExtra("INTENT_KEY_HAS_SET_PWD", false);
		updatePayPwdText(hasPayPwd);
	}

	@Override
	public void initData() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK is ignored, and nothing here sets hasPayPwd back to
		// false.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_SET_PAY_PWD:
				updatePayPwdText(true);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//修改登录密码
		case R.id.rlt_pwd_login:
			openActivity(PwdLoginModifyActivity.class);
			break;
		//设置/修改支付密码
		case R.id.rlt_pwd_pay:
			onChange();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd_manage);
		initViews();
	}

}
