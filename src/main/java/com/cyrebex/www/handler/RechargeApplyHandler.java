/*
 * Parses a recharge-apply response into a ResultBean of RechargeApplyBean and hands it, with the
 * task, to the inherited response listener. Here the status is a string and is passed through
 * unchanged, so the listener, not this class, decides what each value means.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.RechargeApplyBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class RechargeApplyHandler extends BaseHandler {
    private Context mContext;
    private Task task;

    public RechargeApplyHandler(Context context, Task task) {
        super(context, task);
        mContext = context;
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
        // Created up front so a failed cast or parse still leaves a bean whose status can be set
        // to "201".
        ResultBean<RechargeApplyBean> rd = new ResultBean<RechargeApplyBean>();
        Type type = new TypeToken<ResultBean<RechargeApplyBean>>() {
        }.getType();
        try {

            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            rd.setStatus("201");
        }

        // Forwards the status as parsed: a body with status "200" reaches the listener as "200",
        // and a parse failure arrives as "201".
        iResponsListener.onData(rd.getStatus(), task, rd);
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultBean<RechargeApplyBean> rd = new ResultBean<RechargeApplyBean>();
        // A failed request sends an empty bean with "201", the same code a parse failure produces.
        iResponsListener.onData("201", task, rd);
    }


}
