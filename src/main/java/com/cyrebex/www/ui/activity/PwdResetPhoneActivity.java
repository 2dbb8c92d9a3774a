/*
 * First step of password recovery. It checks the phone number, requests an SMS code as request 68,
 * and gets back a CodeBean, which it passes to VerifyInfoActivity started for result. When that
 * screen returns RESULT_OK, this one finishes too. While codeBean is set, the next button does not
 * request another code; onActivityResult clears it on every return.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.CodeBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 忘记密码-手机号
 */

public class PwdResetPhoneActivity extends BaseActivity implements View.OnClickListener, EventListener {

    @ViewInject(id = R.id.et_phone)
    private ClearableEditText phoneEdit;
    @ViewInject(click = "onClick", id = R.id.btn_next)
    private VerificationButton nextButton;

    private CodeBean codeBean;

    /**
     * Request code matched in onActivityResult for the verification screen.
     */
    private final int REQUEST_VERIFY = 1;

    private String phone = "";

    private void onChange() {
		topBar.getTopBarAncestralView().setBackgroundColor(getResources().getColor(android.R.color.white));
		topBar.getTopBarLeftView().setBackgroundColor(getResources().getColor(android.R.color.white));
		topBar.getTopBarRightView().setBackgroundColor(getResources().getColor(android.R.color.white));

		topBar.setLeftImage(R.drawable.icon_left_arrow_black);

		topBar.getTopBarCenterTextView().setTextColor(getResources().getColor(android.R.color.black));
		topBar.setTopBarCenterText("忘记密码");
		topBar.setLeftImageIsShow(true);

    }

    /**
     * Sends the phone text untrimmed; the token is added last so it signs the other parameters.
     */
    private void requestResetCode() {

	Map<String, String> params = new HashMap<String, String>();
	params.put("m", "App");
	params.put("c", "forget");
	params.put("a", "sendFindPwdMobileCode");
	params.put("mobile", phoneEdit.getText().toString());

	params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

	TaskDispatcher.submit(new RequestOptions(68, params, this));
    }

    private boolean validatePhone() {

	if (!checkPhoneValid()) {
	    return false;
	} else {
	    return true;
	}

    }

    /**
     * Trims the number, then shows a toast for an empty number or one NetworkUtils.isMobileNo
     * rejects. It returns true only if both checks pass.
     */
    private boolean checkPhoneValid() {
		boolean valid = false;
		String phone = phoneEdit.getText().toString().trim();

		//手机号为空
		if (StringUtils.isEmpty(phone)) {
		    showToast("请输入手机号");
		}
		//手机号格式错误
		else if (!NetworkUtils.isMobileNo(phone)) {
		    showToast("手机号格式错误");
		}
		//格式正确
		else {
		    valid = true;
		}
		return valid;
    }

    private void openVerifyInfo() {

	Intent intent = new Intent(this, VerifyInfoActivity.class);
	intent.putExtra("INTENT_CODE_BEAN", codeBean);
	startActivityForResult(intent, REQUEST_VERIFY);
    }

    @Override
    public void onEvent(int eventCode, Object... object) {

	Map<String, Object> map = (Map<String, Object>) object[0];
	switch (eventCode) {

	//忘记登录密码
	case 68:
	    ResultBean resultBean = (ResultBean) map.get("bean");
	    if (checkResult(map)) {
		// A successful reply with no data is treated as a busy server, so the next screen is not
		// opened.
		if (resultBean.getData() == null) {
		    showToast("系统繁忙，请稍候再试");
		    return;
		}
		codeBean = (CodeBean) resultBean.getData();
		if (codeBean != null) {
		    openVerifyInfo();
		}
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
	nextButton.addWatchView(phoneEdit);

    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Cleared on every return, whatever the result, so the next tap on "next" requests a fresh
	// code.
	codeBean = null;

	switch (requestCode) {
	//验证
	case REQUEST_VERIFY:
	    if (resultCode == RESULT_OK) {
		finish();
	    }
	    break;
	}
    }

    @Override
    public void onClick(View v) {

	DeviceUtils.hideSoftInput(this);
	switch (v.getId()) {
	//下一步
	case R.id.btn_next:
	    if (validatePhone()) {
			// Skips the request while a code is already pending. This stops repeated taps from
			// sending several SMS requests.
			if (codeBean == null) {
			    requestResetCode();
			}
	    }
	    break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_pwd_reset_phone);
	initViews();
    }

    @Override
    protected void onDestroy() {

	super.onDestroy();
    }
}
