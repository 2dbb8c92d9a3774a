/*
 * Parses the card-verification reply into a raw ResultCodeBean and reports Bind_Success when its
 * code is "0000" and Bind_Failure otherwise. A failed request also reports Bind_Failure with an
 * empty bean.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 绑定银行卡验证
 * 
 */
public class BindBankCardYzHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public BindBankCardYzHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultCodeBean rd = new ResultCodeBean();
		Type type = new TypeToken<ResultCodeBean>() {
		}.getType();
		try {

			// Text that is not a JSON object makes this throw before Gson runs, and the catch
			// sends it down the failure path.
			JSONObject json = new JSONObject((String) result);
			String jsonText = json.toString();
			rd = GsonHelper.fromJson(jsonText, type);
		} catch (Exception e) {
			// Any code but "0000" works here; this one routes an unparsable reply to Bind_Failure.
			rd.setCode("536871459");
		}
		if (rd.getCode().equals("0000")) {
			iResponsListener.onData(Bind_Success, task, rd);
		} else if (!rd.getCode().equals("0000")) {
			iResponsListener.onData(Bind_Failure, task, rd);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultCodeBean rd = new ResultCodeBean();
		iResponsListener.onData(Bind_Failure, task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
