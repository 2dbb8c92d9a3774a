/*
 * Handles the reply to paying an order by bank card, parsing it into a
 * ResultCodeBean<OrderPayDetailBean> keyed by a string code rather than a status. Code "0000" is
 * reported to the listener with one integer code. Every other outcome, including parse errors and
 * failed requests, is reported with a second integer code.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.bean.OrderPayDetailBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 支付订单[银行] 快钱
 */
public class KuaiQiaoPayHandler extends BaseHandler {

    private Context mContext;
    private Task task;


    public KuaiQiaoPayHandler(Context context, Task task) {
        super(context, task);
        this.mContext = context;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        ResultCodeBean<OrderPayDetailBean> rd = new ResultCodeBean<>();
        Type type = new TypeToken<ResultCodeBean<OrderPayDetailBean>>() {
        }.getType();
        try {
            // Parsing into a JSONObject first makes text that is not a JSON object throw here and
            // go to the catch before Gson runs.
            JSONObject json = new JSONObject((String) result);
            rd = GsonHelper.fromJson(json.toString(), type);
        } catch (Exception e) {
            // The failure number is stored as a string, so the code check below treats a parse
            // failure like any non-"0000" reply.
            rd.setCode("536871459");
        }
        // Only the exact string "0000" counts as success.
        if (rd.getCode().equals("0000")) {
            iResponsListener.onData(268436003, task, rd);
        } else if (!rd.getCode().equals("0000")) {
            iResponsListener.onData(536871459, task, rd);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultCodeBean<OrderPayDetailBean> rd = new ResultCodeBean<>();
        // A failed request uses the same failure code as a non-"0000" reply, with an empty bean.
        iResponsListener.onData(536871459, task, rd);
    }

    @Override
    public void onBackCancle() {

    }

}
