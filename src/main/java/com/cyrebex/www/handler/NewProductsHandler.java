/*
 * Parses the new product centre reply into ResultData<NewProCenterBean> and tells the BaseHandler
 * listener 200 or 201. A parse or listener exception inside the try reports 201 with null data,
 * while a failed request reports 201 with an empty ResultData.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.NewProCenterBean;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class NewProductsHandler extends BaseHandler {

	private Context mContext;
	private Task task;

	public NewProductsHandler(Context context, Task task) {
		super(context, task);
		this.mContext = context;
		this.task = task;
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		try {
			ResultData<NewProCenterBean> rd = new ResultData<NewProCenterBean>();
			Type type = new TypeToken<ResultData<NewProCenterBean>>() {
			}.getType();
			rd = GsonHelper.fromJson((String) result, type);
			// For example, status 500 from the server reaches the listener as 201, with 500 still
			// readable from rd.
			if (rd.getStatus() == 200) {
				iResponsListener.onData(200, task, rd);
			} else if (rd.getStatus() != 200) {
				iResponsListener.onData(201, task, rd);
			}
		} catch (Exception e) {
			e.printStackTrace();
			iResponsListener.onData(201, task, null);
		}

	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		try {
			ResultData<NewProCenterBean> rd = new ResultData<NewProCenterBean>();
			// A failed request passes an empty object, unlike the parse failure path, which passes
			// null.
			iResponsListener.onData(201, task, rd);
		} catch (Exception e) {
			e.printStackTrace();
			iResponsListener.onData(201, task, null);
		}
	}

	@Override
	public void onBackCancle() {

	}

	/**
	 * Empty override, so BaseHandler's onstart behaviour is not run.
	 */
	@Override
	public void onstart() {

	}

}
