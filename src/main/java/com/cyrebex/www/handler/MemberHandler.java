/*
 * Parses the member information reply into a ResultData<MemberBean> and reports 200 or 201 to the
 * BaseHandler listener. Parsing and the status check share one try block. So an exception from
 * either, including one thrown by the listener on the 200 path, ends in another onData call with
 * 201 and null data.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.MemberBean;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class MemberHandler extends BaseHandler {

    private Context mContext;
    private Task task;

    public MemberHandler(Context context, Task task) {
        super(context, task);
        this.mContext = context;
        this.task = task;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        try {
            ResultData<MemberBean> rd = new ResultData<MemberBean>();
            Type type = new TypeToken<ResultData<MemberBean>>() {
            }.getType();
            rd = GsonHelper.fromJson((String) result, type);
            // Non-200 codes are folded into 201 here; rd keeps the server's value.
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
            // The try guards only the listener call; if it throws, the listener is called again
            // with null instead of the empty object.
            ResultData<MemberBean> rd = new ResultData<MemberBean>();
            iResponsListener.onData(201, task, rd);
        } catch (Exception e) {
            e.printStackTrace();
            iResponsListener.onData(201, task, null);
        }
    }

    @Override
    public void onBackCancle() {

    }

    @Override
    public void onstart() {

    }

}
