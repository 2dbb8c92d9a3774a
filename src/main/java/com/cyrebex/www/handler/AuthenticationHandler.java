/*
 * Parses the reply into a ResultData and tells the listener 200 when its status is 200 and 201
 * otherwise. A failed request also reports 201, with an empty ResultData, after the base class has
 * closed the spinner.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class AuthenticationHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public AuthenticationHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultData rd = new ResultData();
		Type type = new TypeToken<ResultData>() {
		}.getType();
		try {
			// A parse error leaves the new ResultData in place with status 201, so an unreadable
			// body counts as a failure.
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			rd.setStatus(201);
		}
		if (rd.getStatus() == 200) {
			iResponsListener.onData(200, task, rd);
		} else if (rd.getStatus() != 200) {
			iResponsListener.onData(201, task, rd);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultData rd = new ResultData();
		iResponsListener.onData(201, task, rd);
	}

	/**
	 * Cancelling the loading dialog lands here, and nothing further is done.
	 */
	@Override
	public void onBackCancle() {

	}
}
