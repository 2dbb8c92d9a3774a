/*
 * Checks whether the user has bound a bank card by parsing the reply into a raw ResultData and
 * forwarding it with an integer status to the BaseHandler listener. Unlike the handlers that fold
 * errors into 201, this one passes the server's own non-200 status through.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 查询用户是否绑定银行卡
 */
public class IsBindHandler extends BaseHandler {
    private Context mContext;
    private Task task;


    public IsBindHandler(Context context, Task task) {
        super(context, task);
        this.mContext = context;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        // Default object, so a parse exception can still be reported by setting status 201 on it.
        ResultData rd = new ResultData();
        Type type = new TypeToken<ResultData>() {
        }.getType();
        try {
            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            rd.setStatus(201);
        }
        if (rd.getStatus() == 200) {
            iResponsListener.onData(200, task, rd);
        } else if (rd.getStatus() != 200) {
            // For example, a reply with status 203 reaches the listener as 203, not 201.
            iResponsListener.onData(rd.getStatus(), task, rd);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultData rd = new ResultData();
        // A failed request always reports 201 with an empty ResultData.
        iResponsListener.onData(201, task, rd);
    }

    @Override
    public void onBackCancle() {

    }


}
