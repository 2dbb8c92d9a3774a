/*
 * Parses the product list reply into ResultData<NewProChildBean> and reports 200 or 201 to the
 * BaseHandler listener. Unlike the other ResultData handlers, a parse exception is only logged.
 * The status check then runs on the default object created beforehand.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.NewProChildBean;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 获得产品列表
 */
public class ProductsListHandler extends BaseHandler {

	private Context mContext;
	private Task task;

	public ProductsListHandler(Context context, Task task) {
		super(context, task);

		this.mContext = context;
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		// Default object, kept when parsing throws so the status check below still has something
		// to read.
		ResultData<NewProChildBean> rd = new ResultData<NewProChildBean>();
		Type type = new TypeToken<ResultData<NewProChildBean>>() {
		}.getType();
		try {
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			// After this, rd is still the default instance, so its getStatus decides which code is
			// sent below.
			e.printStackTrace();
		}
		if (rd.getStatus() == 200) {
			iResponsListener.onData(200, task, rd);
		} else if (rd.getStatus() != 200) {
			// Any non-200 status is folded into 201, and rd is passed along unchanged.
			iResponsListener.onData(201, task, rd);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultData<NewProChildBean> rd = new ResultData<NewProChildBean>();
		// A failed request sends an empty ResultData with 201.
		iResponsListener.onData(201, task, rd);
	}

	@Override
	public void onBackCancle() {

	}

}
