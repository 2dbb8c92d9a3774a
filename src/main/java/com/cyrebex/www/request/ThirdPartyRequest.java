/*
 * Sends a request without HttpRequest's connectivity check and shared parameters, adding only
 * platform "3" and the channel, with the spinner turned off. onResult is overridden with an empty
 * body, so the response is not logged, not checked for 404 or 405, and never reaches onSuccess or
 * ResponseHandler.
 */
package com.cyrebex.www.request;

import android.content.Context;

import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.http.HttpRequester;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.InitUtils;
import com.cyrebex.www.utils.LogUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyRequest extends HttpRequest {
	private RequestOptions mRequestParams;

	public ThirdPartyRequest(Context context, RequestOptions params) {
		super(context, params);
		mRequestParams = params;
		setShowLoading(false);
	}
	
	/**
	 * HttpRequest's four-argument request calls this six-argument overload, so both entry points
	 * end up here.
	 */
	@Override
	public void request(Map<String, String> params, Object flag, String url,
			int method, int timeout, int retry) {
		HttpRequester httpRequester;
		try {
			httpRequester = HttpRequester.create();
			httpRequester.setListener(this);
			if (params == null) {
				params = new HashMap<String, String>();
			}
			// Overwrites any caller-supplied platform or ch. A null map is replaced first, so the
			// log line below always has a map to print.
			params.put("platform", "3");
			params.put("ch", DeviceUtils.getChannel(context));
			if (method == IConstant.GET) {
				http = httpRequester.get(params, flag, url, timeout, retry);
			} else if (method == IConstant.POST) {
				http = httpRequester.post(params, flag, url, timeout, retry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String	msg = (mRequestParams != null?mRequestParams.getUrl():"")+"请求："+StringUtils.buildUrl(url, params);
		
		LogUtils.error(msg);
		InitUtils.saveLog(msg);
	}
	
	@Override
	public void onResult(Object t, Object params) {
	}
	
	@Override
	public void onCancelled() {
	}

}
