/*
 * Parses the city-list reply into a ResultListData of CityBean and reports 200 when its status is
 * 200 and 201 otherwise. A failed request reports 201 with an empty list holder.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.CityBean;
import com.cyrebex.www.bean.ResultListData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 城市列表
 * 
 */
public class CityListHandler extends BaseHandler {
	private Task task;
	private Context mContext;

	public CityListHandler(Context context, Task task) {
		super(context, task);
		mContext = context;
		this.task = task;
	}

	@Override
	public void onSuccess(Object result, Object taskflag) {
		super.onSuccess(result, taskflag);
		ResultListData<CityBean> rd = new ResultListData<CityBean>();
		Type type = new TypeToken<ResultListData<CityBean>>() {
		}.getType();
		try {
			rd = GsonHelper.fromJson((String) result, type);
		} catch (Exception e) {
			// A parse error keeps the empty holder and marks it 201, so the listener gets a
			// failure rather than partial data.
			rd.setStatus(201);
		}
		if (rd.getStatus() == 200) {
			iResponsListener.onData(200, task, rd);
		} else if (rd.getStatus() != 200) {
			// A status such as 500 is folded into 201, so the listener cannot see which error the
			// server sent.
			iResponsListener.onData(201, task, rd);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg, Object taskflag) {
		super.onFailure(error, msg, taskflag);
		ResultListData<CityBean> rd = new ResultListData<CityBean>();
		iResponsListener.onData(201, task, rd);
	}

	@Override
	public void onBackCancle() {

	}
}
