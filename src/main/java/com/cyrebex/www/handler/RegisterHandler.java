/*
 * Parses a registration response into a ResultData of RegisterBean and passes it, with the task,
 * to the inherited response listener. Unlike the list handlers, a non-200 status from the server
 * is forwarded as is, so the listener can tell server codes apart.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.RegisterBean;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class RegisterHandler extends BaseHandler {
    private Context mContext;
    private Task task;

    public RegisterHandler(Context context, Task task) {
        super(context, task);
        mContext = context;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        // Kept as the fallback so a parse failure still sends a bean, marked 201.
        ResultData<RegisterBean> rd = new ResultData<RegisterBean>();
        Type type = new TypeToken<ResultData<RegisterBean>>() {
        }.getType();
        try {

            rd = GsonHelper.fromJson((String) result, type);

        } catch (Exception e) {
            rd.setStatus(201);

        }
        if (rd.getStatus() == 200) {

            iResponsListener.onData(200, task, rd);

        } else if (rd.getStatus() != 200) {

            // Forwards the real status: a body with status 300 reaches the listener as 300, while
            // a parse failure arrives as 201.
            iResponsListener.onData(rd.getStatus(), task, rd);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultData<RegisterBean> rd = new ResultData<RegisterBean>();

        // Sends the status of a freshly built ResultData rather than a fixed code, so the value
        // depends on that bean's default.
        iResponsListener.onData(rd.getStatus(), task, rd);

    }

    @Override
    public void onBackCancle() {

    }

}
