/*
 * Parses the home screen reply into a ResultData<HomeBean> and reports it to the BaseHandler
 * listener with an integer code: 200 when the parsed status is 200, 201 otherwise. A parse error
 * reports 201 with null data, while a failed request reports 201 with an empty ResultData, so
 * listeners must handle both shapes.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.HomeBean;
import com.cyrebex.www.bean.HomeChildrenBean;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class HomeHandler extends BaseHandler {

    private Context mContext;
    private Task task;

    public HomeHandler(Context context, Task task) {
        super(context, task);
        this.mContext = context;
        this.task = task;
    }

    @SuppressWarnings({"unchecked", "unused", "rawtypes"})
    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        try {
            ResultData<HomeBean> rd = new ResultData<HomeBean>();
            Type type = new TypeToken<ResultData<HomeBean>>() {
            }.getType();
            rd = GsonHelper.fromJson((String) result, type);
            // Any non-200 server status is folded into 201 in this argument, though rd still
            // carries the server's own code.
            if (rd.getStatus() == 200) {
                iResponsListener.onData(200, task, rd);
            } else if (rd.getStatus() != 200) {
                iResponsListener.onData(201, task, rd);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null here marks an unparseable reply (or an exception thrown by the listener above),
            // unlike a failed request, which passes an empty object.
            iResponsListener.onData(201, task, null);
        }

    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        try {
            ResultData<HomeBean> rd = new ResultData<HomeBean>();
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
     * Empty override, so BaseHandler's onstart behaviour is not run for this handler.
     */
    @Override
    public void onstart() {

    }

}
