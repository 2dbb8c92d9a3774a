/*
 * Base for the request handlers. stratAction adds the device id, version code and platform flag to
 * the parameters, then sends a GET or POST through NetEngine with this object as its listener.
 * Next, onstart shows a spinner, followed by onResult or onFailure. onResult logs the reply and
 * sends a "404" status to onLoginErr. Any other reply is posted to a Handler, which calls the
 * subclass's onSuccess. Subclasses parse the body and report to the IResponsListener, which must
 * be set before a reply arrives.
 */
package com.cyrebex.www.handler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.task.IResponsListener;
import com.cyrebex.www.task.OnHttpTaskListener;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.tools.netengine.NetEngine;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.InitUtils;
import com.cyrebex.www.utils.LogUtils;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;

import org.json.JSONObject;

/**
 * 网络引擎回调接口实现基类
 */

public abstract class BaseHandler implements OnHttpTaskListener, IConstant {

	/**
	 * Used only to prefix log lines with the task name; a null task gives an empty prefix.
	 */
	private Task task;

	public Context context;

	public ProgressDialog netDialog;

	/**
	 * Set through setiResponsListener; every subclass calls it directly when it reports a result.
	 */
	protected IResponsListener iResponsListener;

	protected FinalHttp finalHttp;

	public BaseHandler(Context context, Task task) {
		this.context = context;
		this.task = task;
	}

	/**
	 * Passes -1 for both timeout and retry, leaving their meaning to NetEngine.
	 */
	public void stratAction(Map<String, String> map, Object taskFlag,
			String url, int type) {
		stratAction(map, taskFlag, url, type, -1, -1);
	}

	/**
	 * 启动获取服务器数据方法
	 * 
	 * @param map
	 *            参数
	 * @param taskFlag
	 *            标识
	 * @param url
	 *            URL地址
	 * @param type
	 *            GET POST
	 */
	public void stratAction(Map<String, String> map, Object taskFlag,
			String url, int type, int timeout, int retry) {

		// With no network, the method only shows the no-network dialog and returns, so nothing is
		// logged and no callback follows.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NetworkUtils.showNoNetworkDialog(context, null);
			return;
		}

		try {
			NetEngine netEngine = NetEngine.getNetEngine();
			// The listener is registered before the request is sent, so the engine's callbacks
			// reach this handler.
			netEngine.setOnHttpTaskListener(this);

			// A null map is replaced so the common keys can be added. A caller's map is changed in
			// place, and any imei, version or platform key it held is overwritten.
			if (map == null)
				map = new HashMap<String, String>();
			// 获取设备码串并保存到map
			map.put("imei", DeviceUtils.getDeviceId2(context));
			// 获取版本号并保存到map
			map.put("version", DeviceUtils.getVersionCode(context)
					+ "");
			// 平台标示
			map.put("platform", "1");
			// Only GET and POST send a request. Any other type sends nothing, yet the
			// request is still logged below.
			if (type == IConstant.GET) {
				// GET
				this.finalHttp = netEngine.get(map, taskFlag, url, timeout,
						retry);
			} else if (type == IConstant.POST) {
				// POST
				this.finalHttp = netEngine.post(map, taskFlag, url, timeout,
						retry);
			}
		} catch (Exception e) {
			// A send error is only printed; the listener is not told, and the request line below
			// is still logged.
			e.printStackTrace();
		}
		InitUtils.saveLog((null != task ? task.getTaskName() : "") + "请求："
				+ StringUtils.buildUrl(url, map));

	}

	@Override
	public void onLoading(long count, long current) {

	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
	}

	@Override
	public void onFailure(Throwable t, String strMsg, Object taskflag) {
		dismissDialog();
		InitUtils.saveLog((null != task ? task.getTaskName() : "") + "结果：err:"
				+ strMsg);
	}

	@Override
	public void onstart() {
		showDialog(context);
	}

	public abstract void onBackCancle();

	/** 登录状态校验 */
	public void onLoginErr() {
		// The stored user id and the application's uid are cleared before the dialog appears, so
		// the app is logged out even if the dialog never shows.
		PreferenceHelper.init(context);
		PreferenceHelper.remove2("user_id");
		((CyrebexApplication) context.getApplicationContext()).setUid("");
		dismissDialog();
		showLoginErrDialog(context);
	}

	private void showLoginErrDialog(final Context context) {
		CommonDialog dialog = new CommonDialog(context, null, "您的帐号在其他设备上登录，请重新登录",
				"确定", null, null, null);
		try {
			// However the dialog is dismissed, the app-cancel broadcast is sent and
			// MainTabActivity is opened.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// 广播发送退出应用程序消息
					AppBroadcasts.sendAppCancel(context);
					Intent intent = new Intent();
					intent.setClass(context, MainTabActivity.class);
					context.startActivity(intent);
				}
			});

			dialog.show();
		} catch (Exception e) {

		}
	}

	/**
	 * 显示请求dialog
	 * 
	 */
	public void showDialog(Context context) {
		try {
			// The dialog is built once and reused; a back-key cancel is forwarded to the
			// subclass's onBackCancle.
			if (netDialog == null) {
				netDialog = new ProgressDialog(context);
				netDialog.setMessage("正在获得数据...");
				netDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置成转圈圈
				netDialog.setCancelable(true);
				netDialog.setCanceledOnTouchOutside(false);
				netDialog
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								onBackCancle();
							}
						});
			}
			// The dialog is shown only for an Activity that is not finishing; any other context
			// skips it silently.
			if (context instanceof Activity) {
				if (!((Activity) context).isFinishing()) {
					netDialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 隐藏请求dialog
	 * 
	 */
	public void dismissDialog() {
		try {
			if (netDialog != null) {
				netDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	public IResponsListener getiResponsListener() {
		return iResponsListener;
	}

	public void setiResponsListener(IResponsListener iResponsListener) {
		this.iResponsListener = iResponsListener;
	}

	/**
	 * Built without a Looper argument, so messages run on the thread that constructed this
	 * handler, and onSuccess runs there.
	 */
	private Handler pHandler = new Handler() {

		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			Map<String, Object> map = (Map<String, Object>) msg.obj;
			onSuccess(map.get("result"), map.get("taskflag"));
		};
	};

	@Override
	public void onResult(Object result, Object taskflag) {
		dismissDialog();
		if (null != result) {
			try {
				LogUtils.errorWithTag("result", (String) result);
				InitUtils.saveLog((null != task ? task.getTaskName() : "")
						+ "结果：" + result);

				String jsonData = (String) result;
				JSONObject json = new JSONObject(jsonData);
				// A "404" status calls onLoginErr and skips onSuccess entirely. A body that is not
				// JSON or has no status throws here, and the error is ignored, so that body still
				// goes on to onSuccess.
				if (json.getString("status").equals("404")) {
					onLoginErr();
					return;
				}
			} catch (Throwable e) {

			}

		}
		Map<String, Object> map = new HashMap<String, Object>();
		// A null or empty reply becomes "{}", so an empty body reaches onSuccess as an empty JSON
		// object.
		if (TextUtils.isEmpty((String) result)) {
			result = "{}";
		}
		map.put("result", result);
		map.put("taskflag", taskflag);
		pHandler.sendMessage(pHandler.obtainMessage(1, map));
	}
}
