/*
 * Relays the HTTP library's POST callbacks to the requester's listener, tagging results and
 * failures with the value given at construction.
 */
package com.cyrebex.www.http;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Same forwarding as GetCallback, for POST requests.
 */
class PostCallback extends AjaxCallBack<Object> {
	final HttpRequester owner;
	private final Object tag;

	PostCallback(HttpRequester requester, Object tag) {
		super();
		owner = requester;
		this.tag = tag;
	}

	@Override
	public void onFailure(Throwable error, int errorCode, String message) {
		// Does nothing when no listener is set. errorCode is dropped, and only the throwable, the
		// message and the tag reach the listener.
		if (owner.listener != null) {
			owner.getListener().onFailure(error, message, tag);
		}
	}

	@Override
	public void onLoading(long count, long current) {
		if (owner.listener != null) {
			owner.getListener().onProgress(count, current);
		}
	}

	@Override
	public void onStart() {
		if (owner.listener != null) {
			owner.getListener().onStart();
		}
	}

	@Override
	public void onSuccess(Object t) {
		if (owner.listener != null) {
			owner.getListener().onResult(t, tag);
		}
	}
}
