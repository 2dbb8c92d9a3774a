/*
 * Final step of password recovery. It receives a CodeBean holding the mobile number and
 * verification code, collects a new password of at least 6 characters, and sends request 69 with a
 * signature token. On success it returns RESULT_OK and finishes, so the screen that opened it can
 * react.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.CodeBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.PwdVisibleSwitchLayout;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 忘记密码-重置新密码
 */

public class PwdResetInputNewActivity extends BaseActivity implements View.OnClickListener, EventListener {

    /**
     * Extra key for the CodeBean read in onCreate.
     */
    public static final String KEY_CODE_BEAN = "INTENT_CODE_BEAN";
    @ViewInject(click = "onClick", id = R.id.btn_sure)
    private VerificationButton sureButton;
    @ViewInject(id = R.id.pvl_pwd)
    private PwdVisibleSwitchLayout pwdLayout;
    private CodeBean codeBean;

    /**
     * Restyles the top bar as white with black text and a black back arrow. It only touches
     * topBar, not injected fields, so it can run before injection.
     */
    private void onChange() {
	topBar.getTopBarAncestralView().setBackgroundColor(getResources().getColor(android.R.color.white));
	topBar.getTopBarLeftView().setBackgroundColor(getResources().getColor(android.R.color.white));
	topBar.getTopBarRightView().setBackgroundColor(getResources().getColor(android.R.color.white));

	topBar.setLeftImage(R.drawable.icon_left_arrow_black);

	topBar.getTopBarCenterTextView().setTextColor(getResources().getColor(android.R.color.black));
	topBar.setTopBarCenterText("重置登录密码");
	topBar.setLeftImageIsShow(true);

    }

    /**
     * Does nothing if no CodeBean arrived with the intent. The password is trimmed before it is
     * sent, and the token is added last so it covers the other parameters.
     */
    private void requestResetPwd() {
	if (codeBean != null) {
	    Map<String, String> params = new HashMap<String, String>();
	    params.put("m", "App");
	    params.put("c", "forget");
	    params.put("a", "mobileResetPwd");

	    params.put("mobile", codeBean.getMobile());
	    params.put("mobile_code", codeBean.getCode());
	    params.put("password", pwdLayout.getPwd().trim());

	    params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

	    TaskDispatcher.submit(new RequestOptions(69, params, this));
	}

    }

    /**
     * An empty password and one under 6 characters get different toasts. Only a password of 6 or
     * more characters passes.
     */
    private boolean validatePwdInput() {
	boolean valid = false;
	String pwd = pwdLayout.getPwd();

	if (StringUtils.isEmpty(pwd)) {
	    showToast("请输入密码");
	} else if (pwd.length() < 6) {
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
	//重置登录密码
	case 69:
	    if (checkResult(map)) {
		showToast("重置密码成功");
		// Sets the result before finish so the caller receives RESULT_OK.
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

	onChange();
	FinalActivity.initInjectedView(this);
	sureButton.addWatchView(pwdLayout.getEditText());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {

	// Hides the keyboard on every click before the input is handled.
	DeviceUtils.hideSoftInput(this);
	switch (v.getId()) {
	//重置密码
	case R.id.btn_sure:
	    if (validatePwdInput()) {
		requestResetPwd();
	    }
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_pwd_reset_input_new);
	initViews();
	// Read after initViews. It is only needed when the confirm button is tapped, so the order is
	// harmless.
	codeBean = (CodeBean) getIntent().getSerializableExtra(KEY_CODE_BEAN);
    }

    @Override
    protected void onDestroy() {

	super.onDestroy();
    }
}
