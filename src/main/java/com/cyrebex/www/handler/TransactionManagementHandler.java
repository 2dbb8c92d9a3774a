/*
 * Converts a transaction-management response into a ResultListData of TransactionManagementBean
 * and reports 200 or 201, with the task, to the listener from BaseHandler. onstart is empty and
 * onFailure does not call the base method, so neither runs the base class handling.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultListData;
import com.cyrebex.www.bean.TransactionManagementBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class TransactionManagementHandler extends BaseHandler {
    private Context mContext;
    private Task task;
    public TransactionManagementHandler(Context context, Task task) {
        super(context, task);
        mContext = context;
        this.task = task;
    }
    @Override
    public void onstart() {

    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        // Fallback bean: if the cast or Gson throws, it is marked 201 and still delivered, so the
        // listener never receives null.
        ResultListData<TransactionManagementBean> rd = new ResultListData<TransactionManagementBean>();
        Type type = new TypeToken<ResultListData<TransactionManagementBean>>() {
        }.getType();
        try {

            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            rd.setStatus(201);
        }
        // Only 200 passes unchanged; a parsed 403 or the catch's 201 both go out as 201.
        if (rd.getStatus() == 200) {
            iResponsListener.onData(200, task, rd);
        } else if (rd.getStatus() != 200) {
            iResponsListener.onData(201, task, rd);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        // A failed request sends an empty list wrapper with 201.
        ResultListData<TransactionManagementBean> rd = new ResultListData<TransactionManagementBean>();
        iResponsListener.onData(201, task, rd);
    }

    @Override
    public void onBackCancle() {

    }
}
