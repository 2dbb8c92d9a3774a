/*
 * Parses the reply into a ResultBean of DrawInfoBean and hands its string status to the listener
 * unchanged as the result code. A parse error or a failed request reports "201", the latter with
 * an empty bean.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.DrawInfoBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 转让债权获取数据
 * 
 */
public class GetDrawMoneyInfoHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public GetDrawMoneyInfoHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	@Override
	public void onstart() {
		// Only defers to the base method, so the spinner still shows.
		super.onstart();
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultBean<DrawInfoBean> rd = new ResultBean<DrawInfoBean>();
		Type type = new TypeToken<ResultBean<DrawInfoBean>>() {
		}.getType();
		try {
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			rd.setStatus("201");
		}
		// Whatever status the server sent, for example "500", is used directly as the code given
		// to the listener.
		iResponsListener.onData(rd.getStatus(), task, rd);

	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);

		ResultBean<DrawInfoBean> rd = new ResultBean<DrawInfoBean>();
		iResponsListener.onData("201", task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
