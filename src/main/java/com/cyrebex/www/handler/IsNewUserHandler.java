/*
 * Parses the reply that tells whether the user is new, carrying the new-user rate data, into a
 * ResultBean<NewUserWelfareBean>. Its string status goes to the BaseHandler listener unchanged.
 * Unparseable replies and failed requests are both reported as "201", the latter with an empty
 * bean.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.NewUserWelfareBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 判断是否是新用户-获取新手专享利率
 */
public class IsNewUserHandler extends BaseHandler {

    private Context mContext;
    private Task task;

    public IsNewUserHandler(Context context, Task task) {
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
        ResultBean<NewUserWelfareBean> rd = new ResultBean<>();
        Type type = new TypeToken<ResultBean<NewUserWelfareBean>>() {
        }.getType();
        try {
            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            // Reached only when parsing throws; rd is still the default instance created above.
            rd.setStatus("201");
        }
        // Success and server errors use the same call, so the listener branches on the status
        // string.
        iResponsListener.onData(rd.getStatus(), task, rd);
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultBean<NewUserWelfareBean> rd = new ResultBean<>();
        iResponsListener.onData("201", task, rd);
    }
}
