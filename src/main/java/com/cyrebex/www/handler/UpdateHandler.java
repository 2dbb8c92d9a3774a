/*
 * Parses a version-check response into a ResultData of VersionBean and reports 200 or 201, with
 * the task, to the inherited response listener. None of its callbacks calls the base class:
 * onstart is empty, and onSuccess and onFailure go straight to parsing or reporting.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.bean.VersionBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class UpdateHandler extends BaseHandler {
    private Context mContext;
    private Task task;
    public UpdateHandler(Context context, Task task) {
        super(context, task);
        mContext = context;
        this.task = task;
    }

    @Override
    public void onstart() {

    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        // Built first so the catch can set 201 on it and still send an object.
        ResultData<VersionBean> rd = new ResultData<VersionBean>();
        Type type = new TypeToken<ResultData<VersionBean>>() {
        }.getType();

        try {
            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            // 解析失败，错误码
            rd.setStatus(201);
        }

        // A parsed status of 200 is sent as 200; anything else, such as 500 or the 201 from the
        // catch, is sent as 201.
        if (rd.getStatus() == 200) {

            iResponsListener.onData(200, task, rd);

        } else if (rd.getStatus() != 200) {

            iResponsListener.onData(201, task, rd);
        }

    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        ResultData<VersionBean> rd = new ResultData<VersionBean>();
        // A failed request sends an empty bean with 201.
        iResponsListener.onData(201, task, rd);
    }

    @Override
    public void onBackCancle() {

    }
}
