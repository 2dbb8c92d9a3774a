/*
 * Turns the server reply for a product's payment information into a ResultBean<ProductPayInfoBean>
 * and hands it, with its string status, to the response listener held by BaseHandler. A reply that
 * cannot be parsed and a failed request are both reported with status "201".
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ProductPayInfoBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 获取产品支付信息
 */
public class GetProductPayInfoHandler extends BaseHandler {

    private Context mContext;
    private Task task;

    public GetProductPayInfoHandler(Context context, Task task) {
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
        // Default bean, so a parse exception still leaves an object that can be marked "201" and
        // passed on.
        ResultBean<ProductPayInfoBean> rd = new ResultBean<>();
        Type type = new TypeToken<ResultBean<ProductPayInfoBean>>() {
        }.getType();
        try {
            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            rd.setStatus("201");
        }
        // The server's status string is forwarded unchanged, so the listener must compare against
        // the string codes itself.
        iResponsListener.onData(rd.getStatus(), task, rd);
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        // A failed request sends an empty bean rather than null, so the listener still receives an
        // object.
        ResultBean<ProductPayInfoBean> rd = new ResultBean<>();
        iResponsListener.onData("201", task, rd);
    }
}
