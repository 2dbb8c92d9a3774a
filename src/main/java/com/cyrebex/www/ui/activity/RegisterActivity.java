/*
 * Completes sign-up for a mobile number passed in by intent: initViews checks the number, shows it
 * hyphenated and wires the form, and the first window focus starts the resend countdown on the
 * code button. Clicks either request a new SMS code (task 22) or validate and submit the
 * registration (task 3), both through TaskDispatcher with this activity as the EventListener.
 * onEvent routes each reply by that task id: a good code reply restarts the countdown, and a good
 * register reply stores the user, sends refresh broadcasts and opens the main tabs. The countdown
 * helper is shared state, created lazily and cancelled in onDestroy.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.PwdVisibleSwitchLayout;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.CountdownButton;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RegisterActivity extends BaseActivity implements
		View.OnClickListener, EventListener {

	/**
	 * Intent extra key holding the mobile number; initViews reads it and rejects values that are
	 * empty or shorter than 11 characters.
	 */
	public static final String KEY_MOBILE_EXTRA = "INTENT_MOBILE";

	@ViewInject(id = R.id.et_referrer)
	private ClearableEditText referrerEdit;

	@ViewInject(id = R.id.et_code)
	private ClearableEditText codeEdit;

	@ViewInject(id = R.id.pvl_pwd)
	private PwdVisibleSwitchLayout pwdLayout;

	@ViewInject(click = "onClick", id = R.id.btn_code)
	private TextView codeButton;

	@ViewInject(click = "onClick", id = R.id.btn_register)
	private VerificationButton registerButton;

	@ViewInject(id = R.id.tv_tips)
	private TextView tipsText;

	@ViewInject(click = "onClick", id = R.id.tv_agreement)
	private TextView agreementText;

	/**
	 * Sent as both mobile and username; it is null or too short when initViews showed the
	 * data-error toast.
	 */
	private String mobile;
	/**
	 * Created on the first startCountdown call and reused after that, so repeated code requests
	 * restart one helper instead of making new ones; onDestroy cancels and clears it.
	 */
	private CountdownButton countdownHelper;
	/**
	 * 窗口是否第一次获得焦点
	 */
	private boolean firstFocus = true;

	/**
	 * Resources.getColor(int) is deprecated on newer APIs, hence the suppression; the bar gets a
	 * white background, black arrow and black title.
	 */
	@SuppressWarnings("deprecation")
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
		topBar.setTopBarCenterText("注册");
		topBar.setLeftImageIsShow(true);
	}

	/**
	 * A null bean is skipped, with no prefs, broadcasts or login-state refresh. The user id goes
	 * both to the session and to preferences.
	 */
	private void saveLoginInfo(LoginBean userBean) {
		if (userBean != null) {
			app.setUserId(userBean.getUserid());
			PreferenceHelper.putString2("user_id",
					userBean.getUserid());
			PreferenceHelper.putString2("userName",
					userBean.getUsername());
			AppBroadcasts.sendHomeRefresh(this);
			AppBroadcasts.sendMemberRefresh(this);
			LoginUtils.notifyLoginSuccess();
		}
	}

	private void setupAgreement() {
		// Only the bracketed agreement title inside the sentence is made clickable, through
		// RegisterAgreementSpan.
		SpannableStringBuilder style = SpanUtils.buildClickableText(this,
				null, "同意《示例平台注册协议》", "《示例平台注册协议》",
				new RegisterAgreementSpan(this));
		// LinkMovementMethod is what lets a TextView pass taps to clickable spans; without it the
		// agreement link would not respond.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		agreementText.setHighlightColor(android.R.color.transparent);
		agreementText.setText(style);
	}

	private void requestSmsCode() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "Index");
		params.put("a", "getSms");
		params.put("mobile", mobile);
		// signParams receives the map holding all other entries, so the token is put last; the
		// cast holds because params was created as a HashMap.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

		// Task id 22 is the key onEvent matches to treat the reply as the SMS-code result.
		TaskDispatcher.submit(new RequestOptions(
				22, params, this));
	}

	private void submitRegister() {
		String referrer = referrerEdit.getText().toString().trim();

		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "Index");
		params.put("a", "register");
		params.put("password", pwdLayout.getPwd());
		params.put("code", codeEdit.getText().toString().trim());
		params.put("mobile", mobile);
		params.put("username", mobile);
		// The invite code is sent only when the trimmed referrer field is non-empty; blank input
		// leaves the key out.
		if (!TextUtils.isEmpty(referrer)) {
			params.put("invite_code", referrer);
		}
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

		TaskDispatcher.submit(new RequestOptions(
				3, params, this));
	}

	private void startCountdown() {
		if (countdownHelper == null) {
			countdownHelper = new CountdownButton(codeButton, 0, 0, getResources()
					.getColor(R.color.new_tips_blue), getResources().getColor(
					R.color.text_hint_color));
			countdownHelper.setCountdownFormat("重新获取 (%ss)");
		}
		// Called both on the first window focus and after each successful code request; the format
		// string shows the remaining seconds on the code button.
		countdownHelper.start();
	}

	private void trackRegisterEvent() {
		MobclickAgent.onEvent(this, "register");
	}

	/**
	 * Checks in order and toasts only the first problem: empty code, then empty password, then a
	 * password under 6 characters, e.g. "abc12" (length 5) gets the length message. Returns true
	 * only when all checks pass.
	 */
	private boolean validateInput() {
		boolean result = false;
		String code = codeEdit.getText().toString().trim();
		if (StringUtils.isEmpty(code)) {
			showToast("请输入验证码");
		} else {
			String pwd = pwdLayout.getPwd();
			if (StringUtils.isEmpty(pwd)) {
				showToast("请输入密码");
			} else if (pwd.length() < 6) {
				showToast("请输入不少于6位的密码");
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public void onEvent(int taskId, Object... args) {
		// args[0] is taken as the response map; checkResult must accept it before either task
		// acts.
		Map<String, Object> resultMap = (Map<String, Object>) args[0];
		switch (taskId) {
		case 22:
			if (checkResult(resultMap)) {
				startCountdown();
			}
			break;
		case 3:
			if (checkResult(resultMap)) {
				// The register reply's bean carries a LoginBean as its data, which saveLoginInfo
				// stores before the result is set and the main tabs open.
				ResultBean ret = (ResultBean) resultMap.get("bean");
				LoginBean userBean = (LoginBean) ret.getData();
				showToast("注册成功");
				saveLoginInfo(userBean);
				setResult(RESULT_OK);
				trackRegisterEvent();
				openActivity(MainTabActivity.class);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClose() {
	}

	@Override
	public void initViews() {
		// The top bar is restyled before injection; the view fields are usable only after
		// initInjectedView binds them.
		onChange();
		FinalActivity.initInjectedView(this);
		mobile = getIntent().getStringExtra(KEY_MOBILE_EXTRA);
		// The length check guards the substrings below; e.g. "12345678901" shows as
		// "123-4567-8901". A bad number only toasts, leaving watchers, tips and the agreement
		// unset.
		if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
			showToast("数据错误");
		} else {
			registerButton.addWatchView(codeEdit);
			registerButton.addWatchView(pwdLayout.getEditText());
			String showMobile = mobile.substring(0, 3) + "-"
					+ mobile.substring(3, 7) + "-" + mobile.substring(7);
			tipsText.setText("短信验证码已发送至 " + showMobile);
			setupAgreement();
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View view) {
		// Clicks that NetworkUtils.isFastClick flags for this view id are dropped before dispatch.
		if (NetworkUtils.isFastClick(view.getId())) {
			return;
		}

		switch (view.getId()) {
		case R.id.btn_code:
			requestSmsCode();
			break;
		case R.id.btn_register:
			// Submission happens only after validateInput passes, so an invalid form is never
			// sent.
			if (validateInput()) {
				submitRegister();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
	}

	@Override
	protected void onDestroy() {
		if (countdownHelper != null) {
			countdownHelper.cancel();
			countdownHelper = null;
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// firstFocus makes this run once; later focus changes, such as returning from another
		// window, do not restart the countdown.
		if (firstFocus && hasFocus) {
			firstFocus = false;
			// 窗口第一次获得焦点时开始验证码倒计时
			startCountdown();
		}
	}

}
