/*
 * First registration step: checks the typed phone number and the agreement tick, asks the server
 * to send an SMS code, and on a successful reply opens RegisterPwdActivity with that number. A tap
 * on the next button goes through checkAgreement, which calls checkPhoneNumber first, before
 * requestSmsCode submits request 22 to TaskDispatcher. The reply comes back through onEvent. The
 * screen swaps the inherited top bar for its own and closes itself when RegisterPwdActivity
 * returns RESULT_OK.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.TopBar;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RegisterPhoneActivity extends BaseActivity implements
		View.OnClickListener, EventListener {

	@ViewInject(id = R.id.et_phone)
    private ClearableEditText phoneEditText;

	@ViewInject(id = R.id.tv_tips)
    private TextView tipsText;

    @ViewInject(click = "onClick", id = R.id.cb_agreement)
    private CheckedTextView agreementCheckBox;

    @ViewInject(click = "onClick", id = R.id.btn_next)
    private Button nextButton;

    /**
     * Request code for the RegisterPwdActivity launch; onActivityResult only acts on results
     * carrying this value.
     */
    private final int requestCode = 0x2001;

    private TopBar topBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_phone);
		initViews();
	}
	
	@Override
	public void initViews() {
		// Binds the @ViewInject fields, so it must run before tipsText and the other injected
		// fields are used below.
		FinalActivity.initInjectedView(this);
		((LinearLayout) super.topBar.getParent()).removeView(super.topBar);
		// The inherited top bar has just been detached from its LinearLayout parent; this layout's
		// own bar takes its place, with this activity as its listener.
		topBar = (TopBar) findViewById(R.id.regist_phone_topbar);
		topBar.setOnTopBarListener(this);
		// Each part of the bar is null-checked before being made transparent, so a missing part is
		// simply skipped.
		if (topBar.getTopBarLeftView() != null) {
			topBar.getTopBarLeftView().setBackgroundColor(
					getResources().getColor(android.R.color.transparent));
		}
		if (topBar.getTopBarRightView() != null) {
			topBar.getTopBarRightView().setBackgroundColor(
					getResources().getColor(android.R.color.transparent));
		}
		if (topBar.getTopBarAncestralView() != null) {
			topBar.getTopBarAncestralView().setBackgroundColor(
					getResources().getColor(android.R.color.transparent));
		}
		if (topBar.getTopBarRightTextView() != null) {
			topBar.getTopBarRightTextView().setTextColor(
					getResources().getColor(R.color.white));
		}
		topBar.setTopRightText("已有账号");
		topBar.setRightTextViewIsShow(true);
		topBar.setLeftImage(R.drawable.icon_topbar_white_back);
		topBar.setLeftImageIsShow(true);

        String tips = tipsText.getText().toString();
        String incompleteWord = "《用户注册协议》";
        // Marks the agreement title inside the tips text as clickable, with taps going to
        // SpanClickListener; the resulting builder replaces the plain text below.
        SpannableStringBuilder ssb = SpanUtils.buildClickableText(this, null, tips, incompleteWord, new SpanClickListener(this));

        // 这段代码不加, 点击事件没效果
        tipsText.setMovementMethod(LinkMovementMethod.getInstance());
        tipsText.setHighlightColor(android.R.color.transparent);
        tipsText.setText(ssb);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next: {
			// Taps that NetworkUtils.isFastClick reports as too quick are dropped, so one tap
			// sends at most one SMS request.
			if (NetworkUtils.isFastClick(v.getId())) {
				return;
			}
			if (checkAgreement()) {
				requestSmsCode();
			}
		}
			break;
		case R.id.cb_agreement: {
            // CheckedTextView does not change its checked state on click by itself, so the tap
            // toggles it here.
            agreementCheckBox.toggle();
		}
			break;
		default:
			break;
		}
	}

    private void requestSmsCode(){
        Map<String,String> map=new HashMap<>();
        map.put("m", "App");
        map.put("c", "Index");
        map.put("a", "getSms");
        // Parameters m, c and a select the server action; the token is computed from the map only
        // after every other entry is in it.
        map.put("mobile", phoneEditText.getText().toString());
        map.put("token", Md5Utils.signParams((HashMap)map));
        RequestOptions request=new RequestOptions(22,map,this);
        TaskDispatcher.submit(request);
    }

	@Override
	public void onEvent(int requestID, Object... values) {
		// The first event value is the response map; checkResult decides whether the request
		// succeeded before the next screen opens.
		Map<String, Object> map = (Map<String, Object>) values[0];
		switch (requestID) {
		case 22: {
			if (checkResult(map)) {
				Intent intent = new Intent(this, RegisterPwdActivity.class);
				intent.putExtra(RegisterPwdActivity.EXTRA_MOBILE, phoneEditText.getText().toString());
                // Started for a result so that a RESULT_OK return with requestCode closes this
                // screen as well.
                startActivityForResult(intent, requestCode);
			}
		}
			break;

		default:
			break;
		}
	}

    @Override
    public void onResume2() {
        super.onResume2();
        openActivity(LoginActivity.class);
        finish();
    }

    public void onRequestFailed() {

    }

    @Override
    public void onClose() {

    }

    private boolean checkPhoneNumber(){
        boolean result = false;
        String phone = phoneEditText.getText().toString().trim();
        // The number is trimmed before both checks; an empty value and a malformed one get
        // separate toasts and return false.
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!NetworkUtils.isMobileNumber(phone)) {
            showToast("请输入正确的手机号");
        } else {
            result = true;
        }
        return result;
    }

    private boolean checkAgreement() {
        boolean result = false;
        // The phone number is checked first, so at most one toast appears: the agreement message
        // only shows for a valid number.
        if(checkPhoneNumber()){
            if(!agreementCheckBox.isChecked()){
                showToast("请同意《用户注册协议》");
            }else {
                result = true;
            }
        }
        return result;
    }

	@Override
	protected void onActivityResult(int request, int resultCode, Intent data) {
		super.onActivityResult(request, resultCode, data);
		// Any result other than RESULT_OK, or one with a different request code, leaves this
		// screen open.
		if (resultCode == RESULT_OK) {
			switch (request) {
			case requestCode:
			{
				finish();
			}
				break;

			default:
				break;
			}
		}
	}
}
