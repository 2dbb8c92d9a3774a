/*
 * Reads the order-creation reply as a ResultData of OrderBean and passes 200 on for status 200.
 * Any other status goes to the listener exactly as the server sent it. A parse error or a failed
 * request reports 201 with an empty ResultData.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.OrderBean;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 份额认购创建订单
 * 
 */
public class CreateOrderHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public CreateOrderHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	@Override
	public void onstart() {
		// Only defers to the base method, so the loading spinner is shown while the order is
		// created.
		super.onstart();
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultData<OrderBean> rd = new ResultData<OrderBean>();
		Type type = new TypeToken<ResultData<OrderBean>>() {
		}.getType();
		try {
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			rd.setStatus(201);
		}
		if (rd.getStatus() == 200) {
			iResponsListener.onData(200, task, rd);
		} else if (rd.getStatus() != 200) {
			// A reply with status 402 reaches the listener as 402, not as 201.
			iResponsListener.onData(rd.getStatus(), task, rd);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultData<OrderBean> rd = new ResultData<OrderBean>();
		iResponsListener.onData(201, task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
