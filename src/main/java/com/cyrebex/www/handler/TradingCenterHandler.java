/*
 * Decodes a trading-center response into a ResultData of TraProCenterBean and reports 200 or 201,
 * with the task, to the inherited response listener. Unlike the handlers that keep a fallback
 * bean, a parse failure here sends null data, so listeners must accept a null result with 201.
 * onstart is empty, so the base start handling does not run.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.bean.TraProCenterBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class TradingCenterHandler extends BaseHandler{


    private Context mContext;
    private Task task;
    public TradingCenterHandler(Context context, Task task) {
        super(context, task);
        mContext = context;
        this.task = task;
    }
    @Override
    public void onBackCancle() {

    }

    @Override
    public void onstart() {

    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        // The try also wraps the listener calls, so an exception thrown inside onData is caught
        // and followed by a second call reporting 201 with null.
        try {
            ResultData<TraProCenterBean> rd = new ResultData<TraProCenterBean>();
            Type type = new TypeToken<ResultData<TraProCenterBean>>() {
            }.getType();

            rd = GsonHelper.fromJson((String) result, type);

            // Statuses other than 200 are collapsed to 201 while the parsed body is still passed
            // along.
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
        // If the listener throws while handling this 201, the catch calls it again with null data.
        try {
            ResultData<TraProCenterBean> rd = new ResultData<TraProCenterBean>();
            iResponsListener.onData(201, task, rd);
        } catch (Exception e) {
            e.printStackTrace();
            iResponsListener.onData(201, task, null);
        }
    }
}
