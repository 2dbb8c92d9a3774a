/*
 * Parses a trading-detail response into a ResultData of TradingDetailBean and tells the inherited
 * response listener 200 when the parsed status is 200, else 201, always with the task. When the
 * cast or parse throws, the stack trace is printed and the listener gets 201 with null data rather
 * than an empty bean.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultData;
import com.cyrebex.www.bean.TradingDetailBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class TradingDetailHandler extends BaseHandler {
    private Context mContext;
    private Task task;

    public TradingDetailHandler(Context context, Task task) {
        super(context, task);
        mContext = context;
        this.task = task;
    }

    @Override
    public void onBackCancle() {

    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        try {
            // This bean is replaced by Gson's result and never sent, because the catch sends null.
            ResultData<TradingDetailBean> rd = new ResultData<TradingDetailBean>();
            Type type = new TypeToken<ResultData<TradingDetailBean>>() {
            }.getType();

            rd = GsonHelper.fromJson((String) result, type);

            // A parsed status of 404, for example, reaches the listener as 201 along with the
            // parsed body.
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
        // The try covers the listener call, so a throw inside onData brings a second callback with
        // 201 and null.
        try {
            ResultData<TradingDetailBean> rd = new ResultData<TradingDetailBean>();
            iResponsListener.onData(201, task, rd);
        } catch (Exception e) {
            e.printStackTrace();
            iResponsListener.onData(201, task, null);
        }
    }
}
