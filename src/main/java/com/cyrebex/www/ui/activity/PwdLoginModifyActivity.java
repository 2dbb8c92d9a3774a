/*
 * Changes the signed-in user's login password. The confirm button watches both password fields; a
 * tap passes the double-click guard and the length check, then sends the old and new passwords
 * with uid and a signature token as request 108. A successful reply shows a toast and closes the
 * screen.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.PwdVisibleLayout;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 修改登录密码
 */
public class PwdLoginModifyActivity extends BaseActivity implements View.OnClickListener, EventListener {

	@ViewInject(id = R.id.pvl_pwd_old)
	private PwdVisibleLayout oldPwdLayout;
	@ViewInject(id = R.id.pvl_pwd_new)
	private PwdVisibleLayout newPwdLayout;

	/**
	 * click = "onClick" makes the injector send this button's taps to onClick.
	 */
	@ViewInject(id = R.id.btn_sure, click = "onClick")
	private VerificationButton sureButton;

	/**
	 * Sends the password change. The token is a signature over the other parameters, so it has to
	 * be added last; a parameter put after it would not be signed.
	 */
	private void onChange() {
		String method = "App";
		String controller = "SecurityCenter";
		String action = "resetLoginPwd";

		Map<String, String> params = new HashMap<String, String>();
		params.put("m", method);
		params.put("c", controller);
		params.put("a", action);
		params.put("uid", app.getUid());
		params.put("old_pwd", oldPwdLayout.getPwd());
		params.put("new_pwd", newPwdLayout.getPwd());
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

		// The code 108 must match the case handled in onEvent.
		TaskDispatcher.submit(new RequestOptions(108, params, this));
	}

	/**
	 * Each field needs at least 6 characters. The old password is checked first, and only the
	 * first failing field shows a toast. For example, "12345" fails and "123456" passes.
	 */
	private boolean validatePwdInput() {
		boolean valid = false;

		//原密码
		if (oldPwdLayout.getPwd().length() < 6) {
			showToast("密码应不少于6位");
		}
		//新密码
		else if (newPwdLayout.getPwd().length() < 6) {
			showToast("密码应不少于6位");
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	public void onEvent(int eventCode, Object... object) {
		Map<String, Object> map = (Map<String, Object>) object[0];
		switch (eventCode) {
		//修改登录密码
		case 108:
			if (checkResult(map)) {
				showToast("修改密码成功");
				// Closes only on success; after a failed reply the screen stays open so the user
				// can retry.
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

		//Top
		topBar.setTopBarCenterText("修改登录密码");
		topBar.setLeftImageIsShow(true);

		//button 状态
		sureButton.addWatchView(oldPwdLayout.getEditText());
		sureButton.addWatchView(newPwdLayout.getEditText());

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		// Ignores a second tap that arrives too soon, so a double tap does not send two requests.
		if (NetworkUtils.isFastDoubleClick(v.getId())) {
			return;
		}

		switch (v.getId()) {
		case R.id.btn_sure:
			//修改登录密码
			if (validatePwdInput()) {
				onChange();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd_login_modify);
		initViews();
	}

}
