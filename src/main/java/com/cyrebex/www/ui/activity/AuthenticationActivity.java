/*
 * Collects a real name and ID card number, checks them locally, then sends a signed putName
 * request with code 23. EXTRA_IS_FROM_REGISTER chooses between two entry paths: as the last
 * registration step the screen keeps the registration title and no back arrow, otherwise it acts
 * as identity verification. onEvent closes the screen on success and, outside registration, sends
 * a member refresh and returns RESULT_OK.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AuthenticationActivity extends BaseActivity
		implements OnClickListener, EventListener {

	@ViewInject(id = R.id.et_name)
	private EditText nameEdit;

	@ViewInject(id = R.id.et_identify)
	private EditText idEdit;

	@ViewInject(id = R.id.btn_complete, click = "onClick")
	private Button completeButton;
	
	public static final String EXTRA_IS_FROM_REGISTER = "INTENT_IS_FROM_REGISTER";
	public static final String EXTRA_USER_ID = "INTENT_USER_ID";

	private boolean isFromRegister;

	@SuppressWarnings("unused")
	private Activity activity;

	@SuppressWarnings("unused")
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_identify);
		activity = this;
		initViews();
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		// The registration title is the default; it is replaced, and the back arrow shown, only
		// when not coming from registration.
		topBar.setTopBarCenterText("注册");
		isFromRegister = getIntent()
				.getBooleanExtra(EXTRA_IS_FROM_REGISTER, false);
		if (!isFromRegister) {
			topBar.setLeftImageIsShow(true);
			topBar.setTopBarCenterText("实名认证");
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		// When isFastClick is true for this view id, the tap is ignored.
		if (NetworkUtils.isFastClick(v.getId()))
			return;
		switch (v.getId()) {
		case R.id.btn_complete:
			if (validateInput()) {
				onChange();
			}
			break;
		default:
			break;
		}
	}

	private void onChange() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "User");
		params.put("a", "putName");
		// Both values are trimmed the same way as in validateInput, so the server gets exactly
		// what was checked.
		params.put("idcode", idEdit.getText().toString().trim());
		params.put("uid", app.getUid());
		params.put("name", nameEdit.getText().toString().trim());
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(23, params,
				this));
	}

	/**
	 * Checks run in order and stop at the first failure, showing one toast: empty name, name
	 * shorter than two characters after trimming, empty ID, then NetworkUtils.isIdCard. For
	 * example "A" fails the length check before the ID is looked at.
	 */
	private boolean validateInput() {
		String name = nameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			showToast("请输入姓名");
			return false;
		}
		if (name.length() < 2) {
			showToast("请输入真实的姓名");
			return false;
		}

		String id = idEdit.getText().toString().trim();
		if (StringUtils.isEmpty(id)) {
			showToast("请输入身份证号");
			return false;
		}

		if (!NetworkUtils.isIdCard(id)) {
			showToast("请输入正确的身份证号");
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(int requestCode, Object... data) {
		ResultBean rst;
		Map<String, Object> result;
		switch (requestCode) {
		case 23:
			result = (Map<String, Object>) data[0];
			rst = (ResultBean) result.get("bean");
			// On failure the screen stays open so the user can correct the input.
			if (checkResult(result)) {
				if (isFromRegister) {
					showToast("注册成功");
				} else {
					// Sends the member-refresh broadcast, and RESULT_OK lets a caller that started
					// this screen for a result react.
					AppBroadcasts.sendMemberRefresh(this);
					showToast("验证成功");
					setResult(RESULT_OK);
				}
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClose() {
	}

}
