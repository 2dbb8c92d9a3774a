/*
 * Binds a phone number to the logged-in user in two signed server requests. The code button checks
 * the number and sends a send-SMS request tagged 105, and the next button sends the number with
 * the typed SMS code, tagged 106. Both requests name this activity as listener, so their replies
 * come back through onEvent. A successful send starts a countdown on the code button. A successful
 * bind sets RESULT_OK and closes the screen. The countdown is kept in a field so onDestroy can
 * cancel it.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.CountdownButton;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @描述: 绑定手机
 */
public class BindPhoneActivity extends BaseActivity implements OnClickListener, EventListener {
	public static final String PHONE_KEY = "INTENT_KEY_PHONE";

	@ViewInject(id = R.id.et_phone)
	private EditText phoneInput;

	@ViewInject(id = R.id.et_code)
	private EditText codeInput;

	@ViewInject(id = R.id.btn_code, click = "onClick")
	private TextView codeButton;

	@ViewInject(id = R.id.btn_next, click = "onClick")
	private VerificationButton nextButton;

	/**
	 * Null until a send-code reply succeeds, and set back to null in onDestroy after it is
	 * cancelled.
	 */
	private CountdownButton codeCountDown;

	/**
	 * 发送验证码
	 */
	private void onChange() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "SecurityCenter");
		params.put("a", "sendBindPhoneSms");
		params.put("uid", app.getUid());
		params.put("phone_no", phoneInput.getText().toString());
		// The token is computed over the map as it stands at this point, so a parameter put in
		// after this line would not be covered by the signature.
		params.put("token", Md5Utils.signParams((HashMap) params));

		// The id 105 is the value onEvent switches on to route this reply back to the countdown
		// branch.
		TaskDispatcher.submit(new RequestOptions(105, params, this));
	}

	/**
	 * 绑定手机
	 */
	private void bindPhone() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "SecurityCenter");
		params.put("a", "bindPhone");
		params.put("uid", app.getUid());
		params.put("phone_no", phoneInput.getText().toString());
		params.put("sms_code", codeInput.getText().toString());
		params.put("token", Md5Utils.signParams((HashMap) params));

		TaskDispatcher.submit(new RequestOptions(106, params, this));
	}

	/**
	 * 检测输入
	 */
	private boolean checkPhoneInput() {
		// Only the phone number is checked before binding; the SMS code is sent to the server
		// exactly as typed.
		return isPhoneValid();
	}

	/**
	 * 检测手机号码
	 */
	private boolean isPhoneValid() {
		// Checks run on the trimmed text, emptiness first, so the user gets a different toast for
		// a missing number and for a malformed one.
		String phone = phoneInput.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			showToast("请输入手机号");
			return false;
		}
		if (!NetworkUtils.isPhoneNumber(phone)) {
			showToast("请输入正确的手机号");
			return false;
		}
		return true;
	}

	@Override
	public void onEvent(int eventID, Object... params) {
		// Both handled replies carry their result map as the first argument; any event id other
		// than 105 or 106 falls through the switch and does nothing.
		Map<String, Object> result = (Map<String, Object>) params[0];

		switch (eventID) {
			case 105:
				if (checkResult(result)) {
					// Every successful send replaces the field with a newly started countdown.
					codeCountDown = new CountdownButton(codeButton).start();
				}
				break;
			case 106:
				if (checkResult(result)) {
					showToast("绑定成功");
					// RESULT_OK tells a caller that opened this screen for a result that the
					// binding went through.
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
		topBar.setTopBarCenterText("绑定手机");
		topBar.setLeftImageIsShow(true);

		// 添加监听对象
		nextButton.addWatchView(phoneInput);
		nextButton.addWatchView(codeInput);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden on every click, before any validation runs.
		DeviceUtils.hideSoftInput(this);
		switch (v.getId()) {
			case R.id.btn_code:// 发送验证码
				if (isPhoneValid()) {
					onChange();
				}
				break;
			case R.id.btn_next:// 完成
				if (checkPhoneInput()) {
					bindPhone();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops the countdown from running on after the screen is gone.
		if (codeCountDown != null) {
			codeCountDown.cancel();
			codeCountDown = null;
		}
		super.onDestroy();
	}

}
