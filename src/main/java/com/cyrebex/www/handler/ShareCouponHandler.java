/*
 * Parses a share-coupon response into a ResultBean of ShareCouponBean and forwards it, with its
 * string status unchanged, to the listener inherited from BaseHandler. onstart only defers to the
 * base class.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ShareCouponBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class ShareCouponHandler extends BaseHandler {
    private Context mContext;
    private Task task;
    public ShareCouponHandler(Context context, Task task) {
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
        // Fallback object so that, when the cast or Gson throws, the listener still gets a
        // non-null bean marked "201".
        ResultBean<ShareCouponBean> rd = new ResultBean<ShareCouponBean>();
        Type type = new TypeToken<ResultBean<ShareCouponBean>>() {
        }.getType();
        try {

            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            rd.setStatus("201");
        }
        // The status goes out as parsed, e.g. "200" stays "200".
        iResponsListener.onData(rd.getStatus(), task, rd);
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultBean<ShareCouponBean> rd = new ResultBean<ShareCouponBean>();
        // A failed request sends an empty bean with "201".
        iResponsListener.onData("201", task, rd);
    }
}
