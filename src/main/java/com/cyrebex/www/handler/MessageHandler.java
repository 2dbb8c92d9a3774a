/*
 * Parses a message reply into a raw ResultBean and forwards its string status unchanged to the
 * BaseHandler listener. Parse failures and failed requests are both reported as "201".
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.BankBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class MessageHandler extends BaseHandler {

    private Context mContext;
    private Task task;


    public MessageHandler(Context context, Task task) {
        super(context, task);
        this.mContext = context;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        // No payload type is given, so the listener receives the bean without a typed data class.
        ResultBean rd = new ResultBean();
        Type type = new TypeToken<ResultBean>() {
        }.getType();
        try {
            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            rd.setStatus("201");
        }
        iResponsListener.onData(rd.getStatus(), task, rd);
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        // The empty bean carries no data, so only the "201" argument tells the listener that the
        // request failed.
        ResultBean<BankBean> rd = new ResultBean<>();
        iResponsListener.onData("201", task, rd);
    }

    @Override
    public void onBackCancle() {

    }

}
