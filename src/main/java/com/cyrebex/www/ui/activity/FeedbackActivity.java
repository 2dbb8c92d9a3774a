/*
 * Feedback form with a content box, a contact phone field and a submit button. Submitting runs
 * onChange, which checks in order that the trimmed content is present and has at least 20
 * characters, then that the phone is present and valid. It shows a toast for the first rule that
 * fails. A TextWatcherImpl given this activity is attached to the content box.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @描述: 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements OnClickListener, EventListener {
	@ViewInject(id = R.id.et_content)
	private EditText contentInput;

	@ViewInject(id = R.id.et_phone)
	private EditText phoneInput;

	@ViewInject(id = R.id.btn_feedback, click = "onClick")
	private Button submitButton;

	@ViewInject(id = R.id.tv_amount)
	TextView amountView;

	/**
	 * 检测 内容数量 以及 联系方式
	 */
	private boolean onChange() {
		String content = contentInput.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			showToast("请输入您的宝贵意见");
			return false;
		}
		// Length counts UTF-16 chars of the trimmed text, so 19 Chinese characters fail and 20
		// pass.
		if (content.length() < 20) {
			showToast("反馈内容不能少于20字");
			return false;
		}
		// The contact is checked only once the content passes, so at most one toast appears per
		// submit.
		String phone = phoneInput.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			showToast("请输入联系方式");
			return false;
		}
		if (!NetworkUtils.isPhoneNumber(phone)) {
			showToast("请输入正确的联系方式");
			return false;
		}
		return true;
	}

	@Override
	public void onEvent(int eventID, Object... params) {
	}

	@Override
	public void onClose() {
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("意见反馈");
		topBar.setLeftImageIsShow(true);

		contentInput.addTextChangedListener(new TextWatcherImpl(this));
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_feedback:
				onChange();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}
}
