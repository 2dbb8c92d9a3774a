/*
 * Shares a gift bundle described by a GiftStatusBean from the launching Intent. It displays the
 * bundle's total value, expiry date, count and amount tips and an optional note, then takes the
 * pay password. A valid password is sent in a signed create request whose reply returns to onEvent
 * under id 73. Success opens the share screen and finishes, while status 20905 opens the
 * set-password dialog. Without a bean the screen shows an error and the confirm button does
 * nothing.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.GiftStatusBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ShareCouponBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.DialogUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ShareGiftActivity extends BaseActivity implements OnClickListener, EventListener {
	
	@ViewInject(id=R.id.tv_tips) private TextView tipsText;
	@ViewInject(id=R.id.tv_total_amount) private TextView totalAmountText;
	@ViewInject(id=R.id.tv_expire_date) private TextView expireDateText;
	@ViewInject(id=R.id.tv_num_tips) private TextView numTipsText;
	@ViewInject(id=R.id.tv_price_tips) private TextView priceTipsText;
	@ViewInject(id=R.id.et_pwd) private EditText pwdEdit;
	@ViewInject(id=R.id.btn_sure, click="onClick") private Button sureButton;

	public static final String EXTRA_GIFT_BEAN = "INTENT_KEY_GIFT_BEAN";
	
	/**
	 * Cleared when no bean arrived, which blocks the create request.
	 */
	private boolean canSubmit = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_gift);
		initViews();
	}
	
	/**
	 * Besides its routing entries, the request carries only the user id and password; the token is
	 * signed over these before it is added.
	 */
	private void onChange() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("m", "App");
		data.put("c", "Giftbag");
		data.put("a", "create");
		data.put("uid", app.getUid());
		data.put("paypwd", pwdEdit.getText().toString());
		data.put("token", Md5Utils.signParams((HashMap<String, String>)data));
		TaskDispatcher.submit(new RequestOptions(73, data,
				this));
	}
	
	/**
	 * Unlike the change-packet password screen, this one sets no result before finishing.
	 */
	private void openShareResult(ShareCouponBean bean) {
		Intent intent = new Intent(this, SharePacketsToPlatActivity.class);
		intent.putExtra("INTENT_KEY_SHARE_BEAN", bean);
		intent.putExtra("INTENT_KEY_PACKET_TITLE", "礼包分享");
		startActivity(intent);
		finish();
	}
	
	/**
	 * Rejects blank input, then anything under six characters.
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
			// When this check fails, the else branch picks the feedback from the status.
			if (checkResultWithFlag(_data, false)) {
				if (result.getData() == null) {
					showToast("系统繁忙，请稍候再试");
				} else {
					shareBean = (ShareCouponBean) result.getData();
					openShareResult(shareBean);
				}
			} else {
				// Status "20905" opens the set-pay-password dialog instead of the error toast.
				if ("20905".equals(result.getStatus())) {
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
		topBar.setTopBarCenterText("礼包分享");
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
		GiftStatusBean bean = 
				(GiftStatusBean) getIntent().getSerializableExtra(EXTRA_GIFT_BEAN);
		if (bean == null) {
			showToast("数据错误");
			canSubmit = false;
		} else {
			// The value is cut to whole units. Amounts of 10000 or more are shown in 万 by integer
			// division, so 25000 gives "2万" and 9999 gives "9999元".
			int totalAmount = (int) StringUtils.parseNumber(String.valueOf(bean.getCoupon_total_price()));
			String totalStr;
			if (totalAmount >= 10000) {
				totalStr = totalAmount / 10000 + "万";
			} else {
				totalStr = totalAmount + "元";
			}
			totalAmountText.setText(totalStr);
			expireDateText.setText("有效期：" + bean.getExpire_date());
			// A missing count or amount shows as "0" in the tips.
			String num_value = TextUtils.isEmpty(bean.getCoupon_number()) ? "0" : bean.getCoupon_number();
			String amount_value = TextUtils.isEmpty(bean.getCoupon_price()) ? "0" : bean.getCoupon_price();
			// Fills the resource templates with the count and the amount.
			String num_tips = getResources().getString(R.string.gift_num_tips, num_value);
			String amount_tips = getResources().getString(R.string.gift_price_tips, amount_value);
			// Each value list below goes to SpanUtils.highlightAll with this colour resource and
			// size 16; the first entry of the amount list includes the 元 suffix.
			int textSize = 16;
			int textColor = R.color.packet_btn_text_color;
			numTipsText.setText(SpanUtils.highlightAll(this,
							null, 
							num_tips, 
							new String[]{num_value, num_value, num_value, num_value}, 
							textColor, 
							textSize));
			priceTipsText.setText(SpanUtils.highlightAll(this, 
							null, 
							amount_tips, 
							new String[]{amount_value+"元", amount_value, amount_value, amount_value}, 
							textColor, 
							textSize));
			// The note is shown only when non-empty; otherwise its view is hidden.
			if (!TextUtils.isEmpty(bean.getNote_1())) {
				tipsText.setVisibility(View.VISIBLE);
				tipsText.setText(bean.getNote_1());
			} else {
				tipsText.setVisibility(View.GONE);
			}
		}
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
			// Sending needs both a bean and a password that passes checkPwd.
			if (canSubmit) {
				if (checkPwd()) {
					onChange();
				}
			}
			break;
		default:
			break;
		}
	}
}
