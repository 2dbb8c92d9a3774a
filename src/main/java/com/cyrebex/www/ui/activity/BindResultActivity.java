/*
 * Shows the outcome of a bind or a payment, read from the launching Intent as a success flag and a
 * type, TYPE_BIND or TYPE_PAY. onChange reads these extras and sets the verb used in the title and
 * the message. For a successful payment it also reports an analytics event with the amount and the
 * channel. initViews must call onChange before building any text, because actionName stays unset
 * until then. The confirm button closes the screen on both outcomes.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.constants.PaymentChannel;
import com.cyrebex.www.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 描述:支付或绑定结果
 */
@Deprecated
public class BindResultActivity extends BaseActivity implements OnClickListener, EventListener {
	private static final int TYPE_BIND = 0;

	private static final int TYPE_PAY = 1;

	private static final String IDENTIFY_RESULT_KEY = "INTENT_IDENTIFY_RESULT";

	private static final String PAY_TYPE_KEY = "INTENT_PAY_TYPE";

	private static final String PAY_AMOUNT_KEY = "INTENT_PAY_AMOUNT";

	@ViewInject(id = R.id.tv_result)
	private TextView resultText;

	@ViewInject(id = R.id.btn_sure, click = "onClick")
	private Button confirmButton;

	private boolean success;

	private int identifyType;

	private String actionName;

	private void onChange() {
		success = getIntent().getBooleanExtra(IDENTIFY_RESULT_KEY, false);
		// A missing type extra falls back to TYPE_BIND; a value other than 0 or 1 matches no case
		// and leaves actionName unset.
		identifyType = getIntent().getIntExtra("INTENT_IDENTIFY_TYPE", TYPE_BIND);
		switch (identifyType) {
			case TYPE_BIND:
				actionName = "绑定";
				break;
			case TYPE_PAY:
				actionName = "支付";
				// The payment event is reported only on success, and once for each run of
				// onChange.
				if (success) {
					reportPayEvent();
				}
				break;
		}
	}

	/**
	 * 上报支付事件
	 */
	private void reportPayEvent() {
		Map<String, String> attributes = new HashMap<String, String>();
		double amount = StringUtils.toDouble(getIntent().getStringExtra(PAY_AMOUNT_KEY));
		attributes.put("pay_type",
				PaymentChannel.getChannelName(getIntent().getIntExtra(PAY_TYPE_KEY, 3)));
		// The event value is the parsed amount cast to int, so any fraction is dropped: 99.9 is
		// reported as 99.
		MobclickAgent.onEventValue(this, "order_pay", attributes, (int) amount);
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

		onChange();

		topBar.setTopBarCenterText(actionName + "结果");
		topBar.setLeftImageIsShow(true);

		// On failure an error icon is placed to the left of the text and the button label changes;
		// on success the layout's own icon and label stay.
		if (!success) {
			resultText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_err, 0, 0, 0);
			resultText.setText(actionName + "失败！");
			confirmButton.setText("返回上一步");
		} else {
			resultText.setText(actionName + "成功！");
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_sure:
				if (success) {
					finish();
				} else {
					finish();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_result);
		initViews();
	}

}
