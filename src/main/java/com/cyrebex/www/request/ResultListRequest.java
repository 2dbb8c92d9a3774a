/*
 * Parses a successful body into a ResultListBean with the given Gson type and reports the bean's
 * status, the options and the bean to listener.onData. Transport failures pass toErrorCode's value
 * with an empty bean.
 */
package com.cyrebex.www.request;

import android.content.Context;

import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class ResultListRequest extends HttpRequest {
	
	private RequestOptions params;
	private Type responseType;
	
	public ResultListRequest(Context context, RequestOptions params, Type type) {
		super(context, params);
		this.params = params;
		responseType = type;
	}

	@Override
	public void onSuccess(Object t, Object params) {
		super.onSuccess(t, params);
		ResultListBean bean = new ResultListBean();
		try {
			// If parsing throws, the stack trace is printed and the fresh bean's status becomes
			// "-101", which is the value the listener then receives.
			bean = GsonHelper.fromJson((String) t, responseType);
		} catch (Exception ex) {
			ex.printStackTrace();
			bean.setStatus("-101");
		}
		listener.onData(bean.getStatus(), this.params, bean);
	}
	
	@Override
	public void onFailure(Throwable t, String errorNo, Object params) {
		super.onFailure(t, errorNo, params);
		ResultListBean bean = new ResultListBean();
		listener.onData(toErrorCode(t), this.params, bean);
	}

	@Override
	public void onCancelled() {
	}
	
}
