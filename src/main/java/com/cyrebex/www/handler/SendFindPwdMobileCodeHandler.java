/*
 * Parses a response into a ResultBean of CodeBean and forwards it, with the task, to the inherited
 * response listener, passing its string status through unchanged. A parse failure is marked "201",
 * and a failed request also sends "201" with an empty bean.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.CodeBean;
import com.cyrebex.www.bean.DrawInfoBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class SendFindPwdMobileCodeHandler extends BaseHandler {
    private Context mContext;
    private Task task;

    public SendFindPwdMobileCodeHandler(Context context, Task task) {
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
        // Fallback bean that receives "201" if the cast or Gson throws, so the listener always
        // gets an object.
        ResultBean<CodeBean> rd = new ResultBean<CodeBean>();
        Type type = new TypeToken<ResultBean<CodeBean>>() {
        }.getType();
        try {

            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            rd.setStatus("201");
        }
        // The listener receives the string status, for example "200", and must compare it as a
        // string.
        iResponsListener.onData(rd.getStatus(), task, rd);
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultBean<DrawInfoBean> rd = new ResultBean<DrawInfoBean>();
        iResponsListener.onData("201", task, rd);
    }


}
