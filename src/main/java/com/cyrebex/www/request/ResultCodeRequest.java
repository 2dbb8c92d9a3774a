/*
 * Parses a successful body into a ResultCodeBean with the given Gson type, then passes the bean's
 * code, the request options and the bean to listener.onData. Transport failures pass toErrorCode's
 * value with an empty bean.
 */
package com.cyrebex.www.request;

import android.content.Context;

import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class ResultCodeRequest extends HttpRequest {

	private RequestOptions params;
	private Type responseType;
	
	public ResultCodeRequest(Context context, RequestOptions params, Type type) {
		super(context, params);
		this.params = params;
		responseType = type;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(Object t, Object params) {
		super.onSuccess(t, params);
		ResultCodeBean bean = new ResultCodeBean();
		try {
			// If parsing throws, the fresh bean gets status and code "-101", so the listener sees
			// "-101". Unlike ResultRequest and ResultListRequest, this class reports the code
			// field rather than the status.
			bean = GsonHelper.fromJson((String) t, responseType);
		} catch (Exception ex) {
			bean.setStatus("-101");
			bean.setCode("-101");
		}

		listener.onData(bean.getCode(), this.params, bean);
	}

	@Override
	public void onFailure(Throwable t, String errorNo, Object params) {
		super.onFailure(t, errorNo, params);
		ResultCodeBean bean = new ResultCodeBean();
		listener.onData(toErrorCode(t), this.params, bean);
	}

	@Override
	public void onCancelled() {
	}

}
