/*
 * Parses the reply into a ResultBean of BankBean and hands its string status to the listener
 * unchanged as the result code. Parse errors and failed requests both report "201".
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.BankBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class BindBankHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public BindBankHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	@Override
	public void onstart() {
		// Only defers to the base method, so the loading spinner still shows for this request.
		super.onstart();
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultBean<BankBean> rd = new ResultBean<BankBean>();
		Type type = new TypeToken<ResultBean<BankBean>>() {
		}.getType();
		try {
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			rd.setStatus("201");
		}
		// No status check is made here: a reply with status "300" reaches the listener as "300".
		iResponsListener.onData(rd.getStatus(), task, rd);
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultBean<BankBean> rd = new ResultBean<BankBean>();
		iResponsListener.onData("201", task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
