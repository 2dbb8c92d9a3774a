/*
 * Shows the login form, checks the input and submits a signed login request whose reply comes back
 * through onEvent under request code 2. A caller can pass a LoginListener through the app object
 * store under INTENT_LOGIN_LISTENER, a nonzero INTENT_LOGIN_FLAG extra that makes the outcome go
 * back through setResult, or both. On success the user id and name are saved and the listener and
 * result are told. The activity then finishes, or first shows an alert sent by the server. A
 * failed reply whose error count is above two reveals the captcha row, which validateInput then
 * requires and requestLogin then sends.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.constants.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrebex.www.R;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.PromptBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.TopBar;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements OnClickListener, EventListener {

	/**
	 * Key for a LoginListener in the app object store; onCreate reads it and removes it at once,
	 * so each stored listener is taken by only one login screen.
	 */
	public static final String INTENT_LOGIN_LISTENER = "INTENT_LOGIN_LISTENER";
	/**
	 * Extra key for an int flag that is echoed back both to the listener and inside the result
	 * intent.
	 */
	public static final String INTENT_LOGIN_FLAG = "INTENT_LOGIN_FLAG";

	private TopBar topBar;
	@ViewInject(id = R.id.et_user)
	private ClearableEditText userNameView;
	@ViewInject(id = R.id.et_pwd)
	private ClearableEditText passwordView;
	@ViewInject(id = R.id.et_code)
	private ClearableEditText codeView;
	@ViewInject(id = R.id.pb_code)
	ProgressBar codeProgressBar;
	@ViewInject(id = R.id.btn_code, click = "onClick")
	ImageButton codeButton;
	@ViewInject(id = R.id.btn_login, click = "onClick")
	private Button loginButton;
	@ViewInject(id = R.id.tv_forget, click = "onClick")
	private TextView forgetButton;
	@ViewInject(id = R.id.llt_code)
	private LinearLayout codeLayout;

	private String userName, password, code, codeUrl;
	private LoginListener loginListener;

	private int loginFlag = 0;// 非 0 时，通过 setResult 返回登录结果

	/**
	 * Sets a result only when the caller supplied a nonzero flag; with loginFlag 0 the activity
	 * leaves its result unset.
	 */
	private void setResultFlag(int resultCode) {
		if (loginFlag != 0) {
			Intent intent = new Intent();
			intent.putExtra(INTENT_LOGIN_FLAG, loginFlag);
			setResult(resultCode, intent);
		}
	}

	private void saveLoginInfo(LoginBean loginBean) {
		// 保存用户登录相关信息到本地
		app.setUserId(loginBean.getUserid());
		PreferenceHelper.putString2("user_id", loginBean.getUserid());
		PreferenceHelper.putString2("userName", loginBean.getUsername());
		LoginUtils.notifyLoginSuccess();
	}

	/**
	 * Checks the fields in order and toasts only the first problem found, caching the values for
	 * requestLogin. The password is not trimmed, so spaces count toward the six-character minimum;
	 * for example "abc" plus three spaces passes with length 6.
	 */
	private boolean validateInput() {
		boolean flag = false;
		userName = userNameView.getText().toString().trim();
		password = passwordView.getText().toString();
		code = codeView.getText().toString().trim();

		if (StringUtils.isEmpty(userName)) {
			showToast("请输入用户名");
		} else if (StringUtils.isEmpty(password)) {
			showToast("请输入密码");
		} else if (password.length() < 6) {
			showToast("请输入不少于6位的密码");
		} else if (codeLayout.isShown()) {
			if (StringUtils.isEmpty(code)) {
				showToast("请输入验证码");
			} else {
				flag = true;
			}
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Reads the values cached by validateInput, so it must run only after validateInput has
	 * returned true.
	 */
	private void requestLogin() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "Index");
		params.put("a", "login");
		params.put("username", userName);
		params.put("password", password);
		// Uses the same visibility test as validateInput, so a code is sent only when one was
		// required.
		if (codeLayout.isShown()) {
			params.put("code", code);
		}

		// The token is computed over the parameters added so far, so a parameter added after this
		// line would not be signed. The cast holds because params was created as a HashMap.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

		// Request code 2 is the value onEvent matches for this reply.
		TaskDispatcher.submit(new RequestOptions(2, params, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
		// The listener may be null if the store held none; every use below checks for null first.
		loginListener = (LoginListener) app.getObject(INTENT_LOGIN_LISTENER);
		app.removeObject(INTENT_LOGIN_LISTENER);
		if (getIntent().getExtras() != null) {
			// getInt returns 0 when the key is absent, which leaves result reporting off.
			loginFlag = getIntent().getExtras().getInt(INTENT_LOGIN_FLAG);
		}

	}

	@Override
	public void initViews() {
		// 加注解
		FinalActivity.initInjectedView(this);
		// 初始化 topbar
		((LinearLayout) super.topBar.getParent()).removeView(super.topBar);
		topBar = (TopBar) findViewById(R.id.login_topbar);
		topBar.setOnTopBarListener(this);
		// The left, right and ancestral views get transparent backgrounds so the login layout
		// shows through the bar.
		if (topBar.getTopBarLeftView() != null)
			topBar.getTopBarLeftView().setBackgroundColor(
					getResources().getColor(android.R.color.transparent));
		if (topBar.getTopBarRightView() != null)
			topBar.getTopBarRightView().setBackgroundColor(
					getResources().getColor(android.R.color.transparent));
		if (topBar.getTopBarAncestralView() != null)
			topBar.getTopBarAncestralView().setBackgroundColor(
					getResources().getColor(android.R.color.transparent));

		topBar.setLeftImage(R.drawable.icon_topbar_white_back);
		topBar.setRightTextViewIsShow(true);
		if (topBar.getTopBarRightTextView() != null)
			topBar.getTopBarRightTextView().setTextColor(
					getResources().getColor(R.color.white));
		topBar.setTopRightText("注册");
		topBar.setLeftImageIsShow(true);
	}

	@Override
	public void initData() {

	}

	/*
	 * 点击 返回 按钮
	 */
	@Override
	public void onPause2() {
		// Reports a cancel to the listener and to the result, hides the keyboard, then closes.
		if (loginListener != null) {
			loginListener.onLoginResult(getIntent().getIntExtra(INTENT_LOGIN_FLAG, 0), IConstant.login_cancel);
		}
		setResultFlag(IConstant.login_cancel);
		DeviceUtils.hideSoftInput(this);
		finish();
	}

	/*
	 * 点击 注册 按钮
	 */
	@Override
	public void onResume2() {
		super.onResume2();
		openActivity(RegisterPhoneActivity.class);
	}

	public void onRequestStart() {
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onEvent(int requestCode, Object... results) {
		switch (requestCode) {
		case 2: {
			// The parsed reply sits in the map under "bean". Its data is read before the status
			// check because the failure branch also needs it for the error count.
			Map<String, Object> map = (Map<String, Object>) results[0];

			@SuppressWarnings("unchecked")
			ResultBean<LoginBean> resultBean = (ResultBean<LoginBean>) map
					.get("bean");
			LoginBean loginBean = resultBean.getData();
			if (checkResultWithFlag(map, false)) {
				if (loginBean == null) {
					showToast("数据错误");
				} else {
					saveLoginInfo(loginBean);
					if (loginListener != null) {
						loginListener.onLoginResult(
								getIntent().getIntExtra(INTENT_LOGIN_FLAG, 0),
								IConstant.login_Success);
					}
					// The result is set before any alert is shown, so the success result is
					// already in place while the alert is open.
					setResultFlag(IConstant.login_Success);

					// The activity stays open only when the alert has code 1 and non-empty
					// content; code 1 with empty content still finishes at once.
					PromptBean alert = loginBean.getAlert();
					// 登陆成功提示
					if (alert == null || alert.getCode() != 1
							|| StringUtils.isEmpty(alert.getContent())) {
						finish();
					} else {
						// 显示提示
						showAlert(alert.getTitle(), alert.getContent());
					}
				}
			} else {
				// From the third recorded failure on, the captcha row is shown. A new image is
				// loaded only when no code was entered, so a code already typed does not get a new
				// picture under it.
				if (loginBean != null
						&& loginBean.getLogin_error_times() > 2) {
					codeLayout.setVisibility(View.VISIBLE);
					if (TextUtils.isEmpty(code)) {
						refreshCaptcha();
					}
				}
				showErrorToast(resultBean.getMsg());
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Created on first use and reused; later calls show the same dialog with its first title and
	 * text, and the leading indent is added only once.
	 */
	CommonDialog promptDialog;

	/** 显示提示对话框 */
	private void showAlert(String title, String description) {
		if (promptDialog == null) {
			String btnTXT1 = "知道了";
			description = "　　" + description;
			promptDialog = new CommonDialog(this, title,
					description, btnTXT1, null, new LoginAlertListener(this), null);
			promptDialog.setCancelable(false);
		}
		promptDialog.show();
	}

	/**
	 * 登录、刷新验证码、忘记密码 的点击处理
	 * 
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// Taps that isFastClick reports as too quick for this view id are dropped before any work
		// is done.
		if (NetworkUtils.isFastClick(view.getId())) {
			return;
		}
		DeviceUtils.hideSoftInput(this);

		switch (view.getId()) {
		case R.id.btn_login:
			if (validateInput()) {
				requestLogin();
			}

			break;
		case R.id.btn_code:
			refreshCaptcha();
			break;
		case R.id.tv_forget:
			openActivity(PwdResetPhoneActivity.class);
			break;
		default:
			break;
		}
	}

	private void refreshCaptcha() {
		// The URL, which carries the device IMEI, is built once and cached, so every refresh
		// passes the same URL to ImageLoader.
		if (TextUtils.isEmpty(codeUrl)) {
			codeUrl = AppConfig.BASE_URL + "?m=AppV2&c=img&a=getVerify&imei="
					+ DeviceUtils.getImei(this);
		}
		ImageLoader.getInstance().displayImage(codeUrl, codeButton,
				BitmapUtils.buildImageOptions(0, 0, 0, false, false), new CaptchaLoadListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports a cancel in the same way as onPause2, but does not hide the keyboard. It
		// then finishes and returns false; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (loginListener != null) {
				loginListener.onLoginResult(getIntent().getIntExtra(INTENT_LOGIN_FLAG, 0),
						IConstant.login_cancel);
			}
			setResultFlag(IConstant.login_cancel);

			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
}
