/*
 * Unpacks the map posted by HttpRequest.onResult, where "result" holds the body string and
 * "taskflag" the request flag, and calls the owner's onSuccess on this handler's thread.
 */
package com.cyrebex.www.request;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

class ResponseHandler extends Handler {
	final HttpRequest owner;

	ResponseHandler(HttpRequest owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		Map<String, Object> result = (Map<String, Object>) msg.obj;
		String resultStr = (String) result.get("result");
		Object flag = result.get("taskflag");
		owner.onSuccess(resultStr, flag);
	}
}
