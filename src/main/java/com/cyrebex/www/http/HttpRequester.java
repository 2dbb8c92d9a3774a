/*
 * Sends GET and POST requests through afinal's FinalHttp, copies a string map into the request
 * parameters, and routes events to one shared RequestCallback via GetCallback or PostCallback.
 * Each call builds a fresh FinalHttp and returns it. The listener is looked up only when events
 * arrive.
 */
package com.cyrebex.www.http;

import com.cyrebex.www.callbacks.RequestCallback;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public class HttpRequester {

	private static HttpRequester instance;
	/** 超时，默认10s */
	private int time = 10000;
	/** 尝试次数 */
	private int retry = 3;
	private FinalHttp mFinalHttp;
	RequestCallback listener;

	public static HttpRequester create() {
		return new HttpRequester();
	}

	public FinalHttp get(Map<String, String> params, Object tag, String url) {
		return get(params, tag, url, -1, -1);
	}

	public FinalHttp get(Map<String, String> params, Object tag, String url,
			int timeout, int retryCount) {
		// Replaces the previously stored client, so mFinalHttp refers to the latest request.
		mFinalHttp = new FinalHttp();

		// A timeout or retryCount of -1 leaves FinalHttp's own setting untouched, unlike post,
		// which substitutes time and retry.
		if (timeout != -1) {
			mFinalHttp.configTimeout(timeout);
		}
		if (retryCount != -1) {

			mFinalHttp.configRequestExecutionRetryCount(retryCount);
		}
		AjaxParams ajaxParams = new AjaxParams();
		// A null params map throws NullPointerException here, before any request is sent.
		Set<Entry<String, String>> entrySet = params.entrySet();
		for (Entry<String, String> entry : entrySet) {
			String key = entry.getKey();
			String value = entry.getValue();
			ajaxParams.put(key, value);
		}

		mFinalHttp.get(url, ajaxParams, new GetCallback(this, tag));
		return mFinalHttp;
	}

	public void setListener(RequestCallback listener) {
		this.listener = listener;
	}

	public RequestCallback getListener() {
		return listener;
	}

	public FinalHttp post(Map<String, String> params, Object tag, String url) {
		return post(params, tag, url, -1, -1);
	}

	public FinalHttp post(Map<String, String> params, Object tag, String url,
			int timeout, int retryCount) {
		mFinalHttp = new FinalHttp();
		AjaxParams ajaxParams = new AjaxParams();
		// Here -1 means the class defaults: a 10000 ms timeout and 3 retries.
		mFinalHttp.configTimeout((timeout == -1 ? time : timeout));

		mFinalHttp
				.configRequestExecutionRetryCount((retryCount == -1 ? retry
						: retryCount));

		Set<Entry<String, String>> entrySet = params.entrySet();
		for (Entry<String, String> entry : entrySet) {
			String key = entry.getKey();
			String value = entry.getValue();
			ajaxParams.put(key, value);
		}

		mFinalHttp.post(url, ajaxParams, new PostCallback(this, tag));
		return mFinalHttp;
	}

}
