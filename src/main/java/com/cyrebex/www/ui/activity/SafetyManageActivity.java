/*
 * Shows the account and security summary: onResume sends a SecurityCenter request (task 107) with
 * the user id, and onEvent hands a non-null SafeInfoBean to showSafeInfo. showSafeInfo stores the
 * bean, sets infoLoaded and fills each row with masked name, phone, real name, ID card and bank
 * card text, or with a call-to-action label. Row clicks read that stored bean, so bindPhone,
 * openBankSetting, openPwdManage and the real-name row do nothing until the first reply has
 * arrived. The exit button is shown only when the app has a user id, and it leads to a logout
 * confirmation dialog.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.SafeInfoBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 账户与安全
 * */

public class SafetyManageActivity extends BaseActivity implements View.OnClickListener ,EventListener{
	/**
	 * Extra keys passed to the bank and password screens; KEY_USER_ID_EXTRA carries the ID card
	 * number from the bean.
	 */
	public static final String KEY_REAL_NAME_EXTRA = "INTENT_KEY_REAL_NAME";
	public static final String KEY_USER_ID_EXTRA = "INTENT_KEY_USER_ID";
	public static final String KEY_HAS_SET_PWD_EXTRA = "INTENT_KEY_HAS_SET_PWD";

	@ViewInject(id = R.id.tv_user_name)
	private TextView userNameText;

	@ViewInject(click = "onClick", id = R.id.rlt_real_name)
	private RelativeLayout realNameLayout;

	@ViewInject(click = "onClick", id = R.id.llt_bank)
	private LinearLayout bankLayout;
	
	@ViewInject(click = "onClick", id = R.id.rlt_pwd)
	private RelativeLayout pwdLayout;
	
	@ViewInject(click = "onClick", id = R.id.rlt_phone)
	private RelativeLayout phoneLayout;

	@ViewInject(id = R.id.tv_real_name)
	private TextView realNameText;
	@ViewInject(id = R.id.tv_bank)
	private TextView bankText;
	@ViewInject(id = R.id.tv_pwd_status)
	private TextView pwdStatusText;

	@ViewInject(id = R.id.tv_phone)
	private TextView phoneText;
	@ViewInject(click = "onClick", id = R.id.btn_exit)
	private Button exitButton;
	@ViewInject(click = "onClick", id = R.id.rlt_more)
	private RelativeLayout moreLayout;
	/**
	 * Last loaded security info; null until the first task-107 reply, which infoLoaded tracks for
	 * the click handlers.
	 */
	private SafeInfoBean safeInfo;
	private boolean infoLoaded;

	private final int REQUEST_SAFETY = 0x2001;
	private final int REQUEST_BIND_PHONE = 0x2002;
	private final int REQUEST_BIND_BANK = 0x2003;

	private void onChange(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "SecurityCenter");
		params.put("a", "index");
		params.put("uid", app.getUid());
		// signParams is given the map after all other entries are in, so the token goes last.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));

		TaskDispatcher.submit(new RequestOptions(
				107, params, this));
	}

	private void showSafeInfo(SafeInfoBean safeInfo) {
		infoLoaded = true;
		this.safeInfo = safeInfo;
		
		userNameText.setText(buildDisplayName());

		// Flags arrive as strings and only "1" counts as set; any other value, null included,
		// takes the unset branch.
		if ("1".equals(safeInfo.getIs_bind_phone())) {
			// A bound phone disables the row and removes its arrow; the unbound branch re-enables
			// it with the arrow, since the same views are refilled on each resume.
			phoneLayout.setEnabled(false);
			String phoneStr = maskPhone(safeInfo.getBind_phone());
			phoneText.setText(phoneStr);
			phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			phoneLayout.setEnabled(true);
			phoneText.setText("立即绑定");
			phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.icon_arrow_right_black, 0);
		}
		
		
		if ("1".equals(safeInfo.getIs_auth_realname())) {
			realNameLayout.setEnabled(false);
			String show="";
			String realName= maskRealName(safeInfo.getReal_name());
			String cardId= StringUtils.mask(safeInfo.getId_card_no(), 0, 4, "**************");
			show = realName+"("+cardId+")";
			realNameText.setText(show);
			realNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			realNameLayout.setEnabled(true);
			realNameText.setText("立即认证");
			realNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_arrow_right_black, 0);
		}

		// When a card is bound, the bank name is followed by "(尾号" and the masked card number.
		if ("1".equals(safeInfo.getHas_enable_bind_card())) {
			String bankName = safeInfo.getCard_bank_name();
			bankName = bankName+"(尾号"+ StringUtils.mask(safeInfo.getBank_card_no(), 0, 4, "")+")";
			bankText.setText(bankName);
		} else {
			bankText.setText("立即绑卡");
		}

		// The password row shows a prompt only when the pay password is not set, and is blanked
		// otherwise.
		if (!"1".equals(safeInfo.getIs_set_paypwd())) {
			pwdStatusText.setText("设置交易密码");
		} else {
			pwdStatusText.setText("");
		}

	}

	/**
	 * Picks the name by priority: the masked real name when present, else the masked bound phone
	 * when the bound flag is "1" and the number passes isMobile, else the masked username.
	 */
	private String buildDisplayName() {
		String displayName;
		String realName = safeInfo.getReal_name();
		if (!StringUtils.isEmpty(realName)) {
			displayName = maskRealName(realName);
		} else if ("1".equals(safeInfo.getIs_bind_phone())
				&& NetworkUtils.isMobile(safeInfo.getBind_phone())) {
			displayName = maskPhone(safeInfo.getBind_phone());
		} else {
			String username = safeInfo.getUsername();
			displayName = maskUsername(username);
		}

		return displayName;
	}

	/**
	 * Keeps everything after the first character, e.g. "Abc" becomes "*bc"; a single character
	 * becomes "***".
	 */
	private String maskRealName(String realName) {
		int length = realName.length();
		if (length <= 1) {
			return "***";
		}
		return "*" + realName.substring(1);
	}

	private String maskPhone(String mobile) {
		return StringUtils.mask(mobile, 3, 4, "****");
	}

	private String maskUsername(String username) {
		String maskName;
		if (StringUtils.isEmpty(username)) {
			maskName = "";
		} else {
			int length = username.length();
			if (length <= 2) {
				maskName = "***";
			} else if (NetworkUtils.isMobile(username)) {
				maskName = "";
				maskName += username.substring(0, 3);
				maskName += "****";
				maskName += username.substring(username.length() - 3,
						username.length());
			} else if (NetworkUtils.isEmail(username)) {
				maskName = "";
				maskName += username.charAt(0);
				maskName += "***";
				maskName += username.charAt(username.length() - 1);
			} else {
				maskName = "***" + username.charAt(username.length() - 1);
			}
		}

		return maskName;
	}

	/**
	 * Opens phone binding only after info has loaded and only when no phone is bound yet.
	 */
	private void bindPhone() {
		if (infoLoaded) {
			if (!"1".equals(safeInfo.getIs_bind_phone())) {
				Intent intent = new Intent(this, BindPhoneActivity.class);
				startActivityForResult(intent, REQUEST_BIND_PHONE);
			}
		}
	}

	private void openBankSetting() {
		if (infoLoaded) {
			Intent intent = new Intent(this, BindBankActivity.class);
			// Starts as the bind-card screen and switches to the bound-card list when the card
			// flag is "1"; both get the same extras and request code.
			if ("1".equals(safeInfo.getHas_enable_bind_card())) {
				intent.setClass(this, BankBindedListActivity.class);
			}
			intent.putExtra("INTENT_KEY_NEED_GET_INFO", false);
			intent.putExtra(KEY_REAL_NAME_EXTRA, safeInfo.getReal_name());
			intent.putExtra(KEY_USER_ID_EXTRA, safeInfo.getId_card_no());
			startActivityForResult(intent, REQUEST_BIND_BANK);
		}
	}

	private void openPwdManage() {
		if (infoLoaded) {
			Intent intent = new Intent(this, PwdManageActivity.class);
			// Passes whether a pay password is set as a boolean extra.
			intent.putExtra(KEY_HAS_SET_PWD_EXTRA,
					"1".equals(safeInfo.getIs_set_paypwd()));
			startActivity(intent);
		}
	}

	/**确认注销登录*/
	private void confirmLogout() {
		// The dialog's confirm action goes to SafetyManageAction; cancel has no listener.
		SafetyManageAction dialogListener = new SafetyManageAction(this);
		new CommonDialog(this, null, "您确定注销登录？", "确定", "取消",
				dialogListener, null).show();
	}

	@Override
	public void onEvent(int taskId, Object... args) {
		Map<String, Object> resultMap = (Map<String, Object>) args[0];
		switch (taskId) {
	
		case 107:
			if (checkResult(resultMap)) {
				ResultBean ret = (ResultBean) resultMap.get("bean");
				// A successful reply with no data toasts instead of rendering, leaving infoLoaded
				// and the stored bean unchanged.
				if (ret.getData() == null) {
					showToast("数据错误");
				} else {
					SafeInfoBean safeInfo = (SafeInfoBean) ret.getData();
					showSafeInfo(safeInfo);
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
		topBar.setTopBarCenterText("帐户与安全");
		topBar.setLeftImageIsShow(true);
		FinalActivity.initInjectedView(this);
	}
	@Override
	public void initData() {

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_account_and_security);
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Info is fetched again on each resume, so changes made on screens opened from here show
		// up on return.
		onChange();
		if(!TextUtils.isEmpty(app.getUid())){
			exitButton.setVisibility(View.VISIBLE);
		}else{
			exitButton.setVisibility(View.GONE);
		}
	}
	
	
	@Override
	public void onClick(View view) {
		if (NetworkUtils.isFastClick(view.getId())) {
			return;
		}
		switch (view.getId()) {
		case R.id.rlt_phone:
			bindPhone();
			break;
		case R.id.rlt_pwd:
			openPwdManage();
			break;
		case R.id.rlt_real_name:
			// The real-name row opens the same bank-setting flow, and only while real-name
			// authentication is not done.
			if (infoLoaded) {
				// 仅未实名认证时可进入
				if (!"1".equals(safeInfo.getIs_auth_realname())) {
					openBankSetting();
				}
			}
			break;
		case R.id.llt_bank:
			openBankSetting();
			break;
		case R.id.rlt_more:
			openActivity(MoreActivity.class);
			break;
		case R.id.btn_exit:
			confirmLogout();
			break;
		default:
			break;
		}
		
	}
	
}
