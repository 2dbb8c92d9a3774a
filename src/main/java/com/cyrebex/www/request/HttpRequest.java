/*
 * Base class for the app's HTTP calls. request checks connectivity, adds the shared parameters,
 * sends through HttpRequester with this object as the listener, and logs the request.
 * HttpRequester reports back through the RequestCallback methods. onStart shows a spinner when
 * showLoading is set. onResult logs the body, stops on status 404 or 405 with a dialog that logs
 * out when dismissed, and otherwise posts the body to ResponseHandler, which calls onSuccess.
 * onFailure logs the error code. Subclasses override onSuccess and onFailure to parse and deliver
 * results, using toErrorCode for exceptions.
 */
package com.cyrebex.www.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cyrebex.www.callbacks.DataCallback;
import com.cyrebex.www.callbacks.RequestCallback;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.keys.RequestKeys;
import com.cyrebex.www.http.HttpRequester;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.InitUtils;
import com.cyrebex.www.utils.LogUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * 请求数据模块
 *
 */
public abstract class HttpRequest implements RequestKeys, RequestCallback{
	/**
	 * Holds the handle returned by HttpRequester. It stays null if there is no network, sending
	 * throws, or the method is neither GET nor POST.
	 */
	protected FinalHttp http;
	/**
	 * Subclasses such as ResultRequest call onData on it without a null check, so it has to be set
	 * through setListener before a response or failure arrives.
	 */
	protected DataCallback listener;
	/**
	 * Read only when showProgress first creates the dialog. Calling setCancelable after that does
	 * not change the existing dialog.
	 */
	private boolean cancelable = true;
	private boolean showLoading;
	public Context context;
	public ProgressDialog progressDialog;
	/**
	 * Created at construction with Handler's default constructor, so it binds to the looper of the
	 * constructing thread, and onSuccess runs on that thread.
	 */
	private Handler handler = new ResponseHandler(this);
	/**
	 * Used only for its getUrl label as a prefix in log lines. It may be null, as
	 * UserStatusRequest passes null, and then the prefix is "".
	 */
	private RequestOptions params;
	
	public HttpRequest(Context context, RequestOptions params) {
		this.context = context;
		this.params = params;
		// The spinner is on by default; ThirdPartyRequest turns it off with setShowLoading(false).
		showLoading = true;
	}
	
	@Override
	public void onStart() {
		if(showLoading){
			showProgress(context);
		}
	}

	@Override
	public void onProgress(long count, long current) {
		
	}

	public void showProgress(Context context) {
		try {
			// The dialog is built once and reused on later calls, so its cancelable setting and
			// listener are fixed at first creation.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setMessage("正在获得数据...");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setCancelable(cancelable);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setOnCancelListener(new CancelListener(this));
			}
			// The dialog is shown only for an Activity that is not finishing. Any other context,
			// or a null one, leaves it hidden without an error.
			if (context != null) {
				if (context instanceof Activity) {
					if (!((Activity) context).isFinishing()) {
						progressDialog.show();
					}
				} 
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setListener(DataCallback listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void onSuccess(Object t, Object Flag) {
		
	}
	
	/**
	 * Reached from onResult. It dismisses the spinner first, then shows a message dialog for "404"
	 * or "405" whose dismissal logs the user out. Any other code does nothing more.
	 */
	public void handleStatusCode(String code){
		dismissProgress();
		switch (code) {
		case "404":
			showMessageDialog(context, "您的帐号在其他设备上登录，请重新登录");
			break;
		case "405":
			showMessageDialog(context, "您的账户发生异常，如有疑问请联系客服热线：400-000-0000");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onFailure(Throwable t, String errorNo, Object params) {
		dismissProgress();
		// For example, the label "X" and errorNo "-103" produce "X结果：err:-103", which is written
		// both to the log and to the saved log.
		String	msg = (this.params != null?this.params.getUrl():"")+"结果：err:"+errorNo;
		
		LogUtils.error(msg);
		InitUtils.saveLog(msg);
	}
	
	public abstract void onCancelled();

	/**
	 * Maps the exception type to a code string. Any other throwable, including null (instanceof is
	 * false for null), keeps "-106". For example, an UnknownHostException gives "-105".
	 */
	public String toErrorCode(Throwable t) {
		String errorNo = "-106";
		if (t instanceof ConnectTimeoutException) {
			errorNo = "-102";
		} else if (t instanceof SocketTimeoutException) {
			errorNo = "-103";
		} else if(t instanceof UnknownHostException){
			errorNo = "-105";
		} else if(t instanceof ConnectException){
			errorNo = "-104";
		}
		return errorNo;
	}
	
	public void request(Map<String, String> params, Object flag, String url,
			int method) {
		// Passes -1 for both timeout and retry, leaving their meaning to HttpRequester.
		request(params, flag, url, method, -1, -1);
	}

	public void request(Map<String, String> params, Object flag, String url,
			int method, int timeout, int retry) {
		// With no network this shows the dialog and returns before any HttpRequester is created or
		// any request log line is written.
		if(!NetworkUtils.isNetworkAvailable(context)){
			NetworkUtils.showNoNetworkDialog(context, null);
			return;
		}
		
		HttpRequester httpRequester;
		try {
			httpRequester = HttpRequester.create();
			httpRequester.setListener(this);
			// The shared keys are put into the caller's own map when it is non-null. A null map is
			// replaced with a new one, and the reassigned map is also what the log line below
			// prints.
			params = addCommonParams(params);
			if (method == IConstant.GET) {
				http = httpRequester.get(params, flag, url, timeout, retry);
			} else if (method == IConstant.POST) {
				http = httpRequester.post(params, flag, url, timeout, retry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This runs even when sending threw, because the catch above only prints the stack trace.
		String	msg = (this.params != null?this.params.getUrl():"")+"请求："+StringUtils.buildUrl(url, params);
		
		LogUtils.error(msg);
		InitUtils.saveLog(msg);
	}

	@Override
	public void onResult(Object t, Object params) {
		dismissProgress();
		try {
			if (t != null) {
				String msg = (this.params != null?this.params.getUrl():"")+"结果："+t;
				LogUtils.errorWithTag("result", msg);
				InitUtils.saveLog(msg);
				JSONObject json = new JSONObject((String) t);
				if (json.getString("status").equals("404") || json.getString("status").equals("405")) {
					handleStatusCode(json.getString("status"));
					return;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		Map<String, Object> result = new HashMap<String, Object>();
		// TextUtils.isEmpty is true for both null and "", so subclasses always receive a string to
		// parse, with "{}" standing in for an empty body.
		result.put("result", TextUtils.isEmpty((String) t) ? "{}" : t);
		result.put("taskflag", params);
		// Posted as message 1. ResponseHandler ignores the message code and reads only the map.
		handler.sendMessage(handler.obtainMessage(1, result));
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void dismissProgress() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	private void showMessageDialog(Context context, String msg){
		CommonDialog dialog = new CommonDialog(context, null, msg, "确定", null, null, null);
		try {
			dialog.setOnDismissListener(new DismissListener(this, context));
			dialog.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Overwrites any caller values for m, imei, version, platform and ch. For example, a caller's
	 * platform "3" is sent as "1".
	 */
	private Map<String, String> addCommonParams(Map<String, String> params){
		if(params == null){
			params = new HashMap<String, String>();
		}
		params.put("m", "AppV2");
		params.put("imei", DeviceUtils.getDeviceId2(context));
		params.put("version", DeviceUtils.getVersionCode(context)+"");
		params.put("platform", "1");
		params.put("ch", DeviceUtils.getChannel(context));
		return params;
	 }

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	public DataCallback getListener() {
		return listener;
	}
	
	
}
