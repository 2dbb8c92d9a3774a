/*
 * Fetches the current user's account status as soon as it is constructed: the constructor builds
 * and signs a getUserStatus query and sends it as a GET. The response arrives through onSuccess or
 * onFailure. When verify is on, the status reaches the callback only if the required bound card
 * and payment password are present; otherwise a dialog asks the user to set up the missing one.
 * Errors and non-200 statuses end in a toast instead of a callback.
 */
package com.cyrebex.www.request;

import com.cyrebex.www.constants.AppConfig;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.helper.ErrorCodeMapper;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.utils.DialogUtils;
import com.cyrebex.www.utils.GsonHelper;
import com.cyrebex.www.utils.Md5Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UserStatusRequest extends HttpRequest {

	private UserStatusCallback callback;
	private Context context2;
	private int requestCode;
	private boolean verify;
	private boolean requireBindCard;
	private boolean requirePayPassword;

	/**
	 * 
	 * @param context
	 * @param requestCode
	 * @param callback
	 * @param verify
	 *            是否验证
	 */
	public UserStatusRequest(Context context, int requestCode,  UserStatusCallback callback, boolean verify, boolean requireBindCard,  boolean requirePayPassword) {
		// Passes null options to the superclass, so HttpRequest's log lines get an empty prefix;
		// the label set below travels only in the options used as the request flag.
		super(context, null);
		this.context2 = context;
		this.callback = callback;
		this.requestCode = requestCode;
		this.verify = verify;
		this.requireBindCard = requireBindCard;
		this.requirePayPassword = requirePayPassword;
		// The application context must be CyrebexApplication, or this cast throws.
		CyrebexApplication app = (CyrebexApplication) context2
				.getApplicationContext();

		String userid = app.getUid();
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "AppV2");
		params.put("c", "user");
		params.put("a", "getUserStatus");
		params.put("uid", userid);
		// The token is computed from the map as it stands here, before request adds imei, version,
		// platform and ch to it.
		String sign = Md5Utils.signParams((HashMap<String, String>) params);
		params.put("token", sign);

		RequestOptions options = new RequestOptions(requestCode, params, context);
		options.setUrl("获取账户设置信息");
		// Sending starts inside the constructor, so callers reach the result only through the
		// callback; fetchUserStatus does not keep the instance.
		request(params, options, AppConfig.BASE_URL, IConstant.GET);
	}
	
	/**
	 * This overload requires both a bound card and a payment password when verify is on. The
	 * overload below always verifies, with the requirements chosen by the caller.
	 */
	public static void fetchUserStatus(Context context, int requestCode, final UserStatusCallback callback, boolean verify) {
		new UserStatusRequest(context, requestCode, callback, verify, true, true);
	}
	
	public static void fetchUserStatus(Context context, int requestCode, final UserStatusCallback callback, boolean requireBindCard, boolean requirePayPassword) {
		new UserStatusRequest(context, requestCode, callback, true, requireBindCard, requirePayPassword);
	}

	@Override
	public void onSuccess(Object t, Object params) {
		super.onSuccess(t, params);
		// Both callbacks cast context2 to Activity, so the context must be an Activity or the cast
		// throws. A finishing Activity drops the result silently.
		if (context2 == null || ((Activity) context2).isFinishing()) {
			return;
		}

		ResultBean<UserStatusBean> bean = new ResultBean<UserStatusBean>();
		Type type = new UserStatusType(this).getType();;
		try {
			bean = GsonHelper.fromJson((String) t, type);
		} catch (Exception ex) {
			bean.setStatus("-101");
		}

		// The card is checked before the password, so when both are missing and required only the
		// bind-card dialog appears. For example, is_bind_card "0" and is_set_pay_pwd "" give the
		// bind-card dialog and no callback. A null callback skips everything silently, even when
		// verifying.
		if ("200".equals(bean.getStatus())) {
			if (bean.getData() == null) {
				Toast.makeText(context2, "暂无数据", Toast.LENGTH_SHORT).show();
			} else {
				if (callback !=  null) {
					UserStatusBean status = bean.getData();
					if (!verify) {
						callback.onUserStatus(requestCode, status);
					} else {
						if (!"1".equals(status.getIs_bind_card()) && requireBindCard) {
							DialogUtils.showBindCardDialog(context2, status.getZsxm(), status.getSfzhm());
						} else if (!"1".equals(status.getIs_set_pay_pwd()) && requirePayPassword) {
							DialogUtils.showSetPayPwdDialog(context2);
						} else {
							callback.onUserStatus(requestCode, status);
						}
					}
				}
			}
		} else {
			// Any non-200 status, including "-101" from a parse failure, is turned into a message
			// by ErrorCodeMapper together with the server's msg.
			Toast.makeText(context2, ErrorCodeMapper.getMessage(bean.getStatus(), bean.getMsg()), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Throwable t, String errorNo, Object params) {
		super.onFailure(t, errorNo, params);
		if (context2 == null || ((Activity) context2).isFinishing()) {
			return;
		}
		// Uses toErrorCode's value, for example "-103" for a socket timeout, with an empty
		// fallback message.
		Toast.makeText(context2, ErrorCodeMapper.getMessage(toErrorCode(t), ""), Toast.LENGTH_SHORT).show();
	}



	@Override
	public void onCancelled() {
	}

}
