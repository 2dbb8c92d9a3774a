/*
 * Parses the asset-details reply into a ResultListData of DetailsAssetsBean and reports 200 for
 * status 200 and 201 otherwise. It runs without a loading spinner. A failed request reports 201
 * with an empty holder.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.DetailsAssetsBean;
import com.cyrebex.www.bean.ResultListData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 我的-资产
 * 
 */
public class DetailsAssetsHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public DetailsAssetsHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultListData<DetailsAssetsBean> rd = new ResultListData<DetailsAssetsBean>();
		Type type = new TypeToken<ResultListData<DetailsAssetsBean>>() {
		}.getType();
		try {
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			// An unreadable body keeps the empty holder with status 201.
			rd.setStatus(201);
		}
		if (rd.getStatus() == 200) {
			iResponsListener.onData(200, task, rd);
		} else if (rd.getStatus() != 200) {
			iResponsListener.onData(201, task, rd);
		}
	}

	/**
	 * Overriding without calling the base method means the spinner is never built, so the base
	 * dismissDialog finds it null and does nothing.
	 */
	@Override
	public void onstart() {
		// 不显示加载对话框
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultListData<DetailsAssetsBean> rd = new ResultListData<DetailsAssetsBean>();
		iResponsListener.onData(201, task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
