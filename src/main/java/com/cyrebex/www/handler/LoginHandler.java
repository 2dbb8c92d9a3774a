/*
 * Parses the login reply into a ResultBean<LoginBean> and forwards it with its string status to
 * the listener held by BaseHandler. A parse failure keeps the default bean marked "201", and a
 * failed request sends a fresh empty bean with "201", so in both error cases the listener gets a
 * bean object.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class LoginHandler extends BaseHandler {
    private Context mContext;
    private Task task;

    public LoginHandler(Context context, Task task) {
        super(context, task);
        this.mContext = context;
        this.task = task;
    }

    @Override
    public void onstart() {
        super.onstart();
    }

    @Override
    public void onBackCancle() {

    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        ResultBean<LoginBean> rd = new ResultBean<>();
        Type type = new TypeToken<ResultBean<LoginBean>>() {
        }.getType();
        try {
            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            rd.setStatus("201");
        }
        // The listener decides success from the status string; no check is made here.
        iResponsListener.onData(rd.getStatus(), task, rd);
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultBean<LoginBean> rd = new ResultBean<>();
        iResponsListener.onData("201", task, rd);
    }

}
