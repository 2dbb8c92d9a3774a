/*
 * Screen that checks an SMS code while a password is being reset. It receives a CodeBean holding
 * the mobile number and expected code, shows the masked number, and lets the user resend the code
 * under a countdown. A matching input moves on to PwdResetInputNewActivity, and a successful reset
 * closes this screen with RESULT_OK. A resend reply replaces codeBean, so later checks use the
 * newest code.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.CodeBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.CountdownButton;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class VerifyInfoActivity extends BaseActivity implements
		View.OnClickListener, EventListener {
	@ViewInject(id = R.id.tv_tips)
	private TextView tipsText;

	@ViewInject(id = R.id.et_code)
	private ClearableEditText codeInput;

	@ViewInject(id = R.id.btn_code, click = "onClick")
	private TextView sendCodeButton;

	@ViewInject(id = R.id.btn_next, click = "onClick")
	private VerificationButton nextButton;

	/**
	 * Request code for the reset screen; onActivityResult tests the same value as the literal 1.
	 */
	private final int requestCode = 1;
	/**
	 * Guards onWindowFocusChanged so the countdown starts automatically only the first time the
	 * window gains focus.
	 */
	private boolean firstFocus = true;
	/**
	 * Arrives with the intent in onCreate and is replaced by each resend reply; supplies both the
	 * mobile number and the code to match.
	 */
	private CodeBean codeBean;
	/**
	 * Created lazily on the first countdown and reused afterwards; onDestroy cancels it and clears
	 * it.
	 */
	private CountdownButton countDownHelper;

	private void onChange() {
		topBar.getTopBarAncestralView().setBackgroundColor(
				getResources().getColor(android.R.color.white));
		topBar.getTopBarLeftView().setBackgroundColor(
				getResources().getColor(android.R.color.white));
		topBar.getTopBarRightView().setBackgroundColor(
				getResources().getColor(android.R.color.white));
		topBar.setLeftImage(R.drawable.icon_left_arrow_black);
		topBar.getTopBarCenterTextView().setTextColor(
				getResources().getColor(android.R.color.black));
		topBar.setTopBarCenterText("验证信息");
		topBar.setLeftImageIsShow(true);
	}

	// ========================================================
	// 发送验证码
	// ========================================================
	private void sendVerifyCode() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "forget");
		params.put("a", "sendFindPwdMobileCode");
		params.put("mobile", codeBean.getMobile());
		params.put("token", Md5Utils.signParams((HashMap) params));
		RequestOptions options = new RequestOptions(68,
				params, this);
		TaskDispatcher.submit(options);
	}

	// ========================================================
	// 开始倒计时
	// ========================================================
	private void startCountDown() {
		if (countDownHelper == null) {
			countDownHelper = new CountdownButton(sendCodeButton, 0, 0,
					getResources().getColor(R.color.new_tips_blue),
					getResources().getColor(R.color.text_hint_color));
			countDownHelper.setCountdownFormat("重新获取 (%ss)");
		}
		countDownHelper.start();
	}

	// ========================================================
	// 跳转到重置密码界面
	// ========================================================
	private void goToResetPassword() {
		Intent intent = new Intent(this, PwdResetInputNewActivity.class);
		intent.putExtra("INTENT_CODE_BEAN", codeBean);
		startActivityForResult(intent, this.requestCode);
	}

	/**
	 * A reply that passes checkResult but carries no data shows a busy message and keeps the old
	 * codeBean. Only a reply with a new CodeBean restarts the countdown.
	 */
	@Override
	public void onEvent(int code, Object... objects) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>) objects[0];
		switch (code) {
		case 68:
			ResultBean result = (ResultBean) map.get("bean");
			if (checkResult(map)) {
				if (result.getData() == null) {
					showToast("系统繁忙，请稍候再试");
					return;
				}
				codeBean = (CodeBean) result.getData();
				startCountDown();
			}
			break;
		}
	}

	@Override
	public void onClose() {

	}

	/**
	 * Needs a mobile number of at least 7 characters to format. For example, 12345678901 becomes
	 * 123-4567-8901. The tips text says the code has already been sent, which is why no request
	 * goes out here.
	 */
	@Override
	public void initViews() {
		onChange();
		FinalActivity.initInjectedView(this);
		String m = codeBean.getMobile();
		m = m.substring(0, 3) + "-" + m.substring(3, 7) + "-" + m.substring(7);
		tipsText.setText("短信验证码已发送至 " + m);
		nextButton.addWatchView(codeInput);
	}

	@Override
	public void initData() {

	}

	/**
	 * Only RESULT_OK from the reset screen is passed up, which closes this screen as well.
	 * Cancelling the reset leaves the user here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The keyboard is hidden first for either button. The code check ignores case and compares
	 * against the code from the most recent CodeBean.
	 */
	@Override
	public void onClick(View v) {
		DeviceUtils.hideSoftInput(this);
		switch (v.getId()) {
		case R.id.btn_next:
			if (codeInput.getText().toString().equalsIgnoreCase(codeBean.getCode())) {
				goToResetPassword();
			} else {
				showToast("验证码不匹配");
			}
			break;
		case R.id.btn_code:
			// 发送验证码
			sendVerifyCode();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_info);
		codeBean = (CodeBean) getIntent().getSerializableExtra("INTENT_CODE_BEAN");
		initViews();
	}
	
	/**
	 * The countdown is cancelled before super.onDestroy, so it cannot keep updating the button of
	 * a destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		if (countDownHelper != null) {
			countDownHelper.cancel();
			countDownHelper = null;
		}
		super.onDestroy();
	}
	
	/**
	 * The countdown waits for first focus, not onCreate, so it begins once the screen is shown.
	 * firstFocus keeps it from restarting when focus returns, for example after coming back from
	 * the reset screen.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (firstFocus && hasFocus) {
			firstFocus = false;
			// 程序启动，开始一次倒计时
			startCountDown();
		}
	}
}
