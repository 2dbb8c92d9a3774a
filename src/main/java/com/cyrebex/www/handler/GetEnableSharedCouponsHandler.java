/*
 * Parses the reply into a ResultBean of ProductPayInfoBean and passes its string status on as the
 * listener's result code without checking it. It runs without a loading spinner. Parse errors and
 * failed requests report "201".
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ProductPayInfoBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 获取所有的红包
 * 
 */
public class GetEnableSharedCouponsHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public GetEnableSharedCouponsHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	/**
	 * No dialog is shown; because netDialog is never created, the base dismissDialog calls do
	 * nothing.
	 */
	@Override
	public void onstart() {
		// 不显示加载对话框
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultBean<ProductPayInfoBean> rd = new ResultBean<ProductPayInfoBean>();
		Type type = new TypeToken<ResultBean<ProductPayInfoBean>>() {
		}.getType();
		try {
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			rd.setStatus("201");
		}
		// No status check is made here: a reply with status "300" is reported as "300".
		iResponsListener.onData(rd.getStatus(), task, rd);
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultBean<ProductPayInfoBean> rd = new ResultBean<ProductPayInfoBean>();
		iResponsListener.onData("201", task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
