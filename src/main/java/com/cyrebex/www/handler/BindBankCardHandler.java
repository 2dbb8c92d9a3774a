/*
 * Parses the bank-card binding reply into a ResultCodeBean of BindBankCardChildrenBean. A code of
 * "0000" reports Bind_Success; any other code reports Bind_Failure. A failed request reports
 * Bind_Failure with an empty bean.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.bean.BindBankCardChildrenBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 绑定银行卡验证
 * 
 */
public class BindBankCardHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public BindBankCardHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultCodeBean<BindBankCardChildrenBean> rd = new ResultCodeBean<BindBankCardChildrenBean>();
		Type type = new TypeToken<ResultCodeBean<BindBankCardChildrenBean>>() {
		}.getType();
		try {

			// Building a JSONObject first makes any body that is not a JSON object throw, and the
			// catch below turns that into a failure.
			JSONObject json = new JSONObject((String) result);
			String jsonText = json.toString();
			rd = GsonHelper.fromJson(jsonText, type);
		} catch (Exception e) {

			// The fallback code differs from "0000", so an unreadable reply is routed to
			// Bind_Failure.
			rd.setCode("536871459");
		}
		if (rd.getCode().equals("0000")) {
			iResponsListener.onData(Bind_Success, task, rd);
		} else if (!rd.getCode().equals("0000")) {
			// Any code other than "0000", such as "1001", reaches the listener as Bind_Failure
			// together with the parsed bean.
			iResponsListener.onData(Bind_Failure, task, rd);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultCodeBean<BindBankCardChildrenBean> rd = new ResultCodeBean<BindBankCardChildrenBean>();
		iResponsListener.onData(Bind_Failure, task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
