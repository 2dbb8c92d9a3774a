/*
 * Decodes a red-list response into a ResultListData of RedListBean and reports it, with the task,
 * to the response listener from BaseHandler. onstart is overridden with an empty body, so the base
 * class start handling does not run for this handler.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.bean.ResultListData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class RedListHandler extends BaseHandler {
    private Context mContext;
    private Task task;
    public RedListHandler(Context context, Task task) {
        super(context, task);
        mContext = context;
        this.task = task;
    }

    @Override
    public void onstart() {

    }

    @Override
    public void onBackCancle() {

    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        // Fallback object: if the cast or Gson throws, this bean is marked 201 and still sent, so
        // the listener never gets null here.
        ResultListData<RedListBean> rd = new ResultListData<RedListBean>();
        Type type = new TypeToken<ResultListData<RedListBean>>() {
        }.getType();
        try {

            // Gson needs the TypeToken's type to fill the list with RedListBean objects.
            rd = GsonHelper.fromJson((String) result, type);

        } catch (Exception e) {
            rd.setStatus(201);

        }
        // Only status 200 passes through unchanged; every other value, including 201 from the
        // catch, is sent as 201.
        if (rd.getStatus() == 200) {

            iResponsListener.onData(200, task, rd);

        } else if (rd.getStatus() != 200) {

            iResponsListener.onData(201, task, rd);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultListData<RedListBean> rd = new ResultListData<RedListBean>();
        // A failed request yields an empty list wrapper with 201.
        iResponsListener.onData(201, task, rd);
    }
}
