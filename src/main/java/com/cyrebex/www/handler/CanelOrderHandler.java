/*
 * Reads the order-cancel reply as a ResultData and reports it to the listener. A status of 200
 * passes as 200, and any other status is passed through as it is. A parse error or a failed
 * request reports 201.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class CanelOrderHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public CanelOrderHandler(Context context, Task task) {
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
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			// The new ResultData keeps status 201 when the body cannot be parsed.
			rd.setStatus(201);
		}
		if (rd.getStatus() == 200) {
			iResponsListener.onData(200, task, rd);
		} else if (rd.getStatus() != 200) {
			// A reply with status 403 reaches the listener as 403, so the caller has to tell
			// server codes apart itself.
			iResponsListener.onData(rd.getStatus(), task, rd);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultData rd = new ResultData();
		iResponsListener.onData(201, task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
