/*
 * Confirms a change-packet payment. It reads the count, per-packet amount and message passed by
 * ShareChangeActivity, shows their product as the total, and after a local password check sends a
 * signed create request carrying all of them. The reply returns through onEvent under event id 73.
 * On success it opens the share screen, sets RESULT_OK so the calling screen also closes, and
 * finishes.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ShareCouponBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.DialogUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ShareChangePwdActivity extends BaseActivity implements OnClickListener, EventListener {
	
	@ViewInject(id=R.id.tv_total_amount) private TextView totalAmountText;
	@ViewInject(id=R.id.et_pwd) private EditText pwdEdit;
	@ViewInject(id=R.id.btn_sure, click="onClick") private Button sureButton;

	/**
	 * Filled from the Intent extras in initViews and sent unchanged in the create request.
	 */
	private double packetPrice;
	private int packetNum;
	private String message;
	
	public static final String EXTRA_PACKET_NUM = "INTENT_KEY_PACKET_NUM";
	public static final String EXTRA_PACKET_PRICE = "INTENT_KEY_PACKET_PRICE";
	public static final String EXTRA_MESSAGE = "INTENT_KEY_MESSAGE";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_change_pwd);
		initViews();
	}
	
	/**
	 * Numbers become strings by concatenation, so 10 and 2.5 become "10" and "2.5". A null message
	 * is sent as empty, and the token is signed over all other entries before it is added.
	 */
	private void onChange() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("m", "App");
		data.put("c", "Changeredpacket");
		data.put("a", "create");
		data.put("uid", app.getUid());
		data.put("num", packetNum+"");
		data.put("price", packetPrice+"");
		data.put("paypwd", pwdEdit.getText().toString());
		data.put("content", message==null?"":message);
		data.put("token", Md5Utils.signParams((HashMap<String, String>)data));
		TaskDispatcher.submit(new RequestOptions(73, data,
				this));
	}
	
	private void openShareResult(ShareCouponBean bean) {
		Intent intent = new Intent(this, SharePacketsToPlatActivity.class);
		intent.putExtra("INTENT_KEY_SHARE_BEAN", bean);
		intent.putExtra("INTENT_KEY_PACKET_TITLE", "零钱红包");
		startActivity(intent);
		// Set before finish so ShareChangeActivity sees RESULT_OK for its password request and
		// closes as well.
		setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * Rejects blank input, then anything shorter than six characters: "12345" fails and "123456"
	 * passes. Only length is checked locally.
	 */
	private boolean checkPwd() {
		String pwd = pwdEdit.getText().toString();
		boolean result = false;
		if (StringUtils.isBlank(pwd)) {
			showToast("请输入密码");
		} else if (pwd.length() < 6) {
			showToast("请输入不少于6位的密码");
		} else {
			result = true;
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(int eventId, Object... params) {
		ResultBean result;
		ShareCouponBean shareBean;
		Map<String, Object> _data = (Map<String, Object>) params[0];

		switch (eventId) {
		case 73:
			result = (ResultBean) _data.get("bean");
			// When this check fails, the else branch picks the feedback from the status and
			// message.
			if (checkResultWithFlag(_data, false)) {
				// A successful status with no data is treated as a busy server.
				if (result.getData() == null) {
					showToast("系统繁忙，请稍候再试");
				} else {
					shareBean = (ShareCouponBean) result.getData();
					openShareResult(shareBean);
				}
			} else {
				// Status "20607" opens the set-pay-password dialog instead of the error toast.
				if ("20607".equals(result.getStatus())) {
					DialogUtils.showSetPayPwdDialog(this);
				} else {
					showErrorToast(result.getMsg());
				}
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
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("零钱红包");
		topBar.setLeftImageIsShow(true);
		if (topBar.getTopBarLeftView() != null) {
			topBar.getTopBarLeftView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
		if (topBar.getTopBarRightView() != null) {
			topBar.getTopBarRightView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
		if (topBar.getTopBarAncestralView() != null) {
			topBar.getTopBarAncestralView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
		// Missing extras default to 0, in which case the total shows as zero.
		packetPrice = getIntent().getDoubleExtra(EXTRA_PACKET_PRICE, 0);
		packetNum = getIntent().getIntExtra(EXTRA_PACKET_NUM, 0);
		message = getIntent().getStringExtra(EXTRA_MESSAGE);
		
		// The total is computed here from the extras, e.g. 2.5 × 4 = 10.0.
		totalAmountText.setText(StringUtils.formatAmountText(String.valueOf(packetPrice*packetNum)) + "元");
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isRepeatClick(v.getId())) {
			return;
		}
		DeviceUtils.hideSoftInput(this);

		switch (v.getId()) {
		case R.id.btn_sure:
			// The request is sent only after checkPwd passes.
			if (checkPwd()) {
				onChange();
			}
			break;
		default:
			break;
		}
	}
}
