/*
 * Turns the raw response of a province-list request into a ResultListData of ProvinceBean and
 * reports it, with the task given at construction, to the response listener inherited from
 * BaseHandler. onSuccess reports 200 only when the parsed status is 200 and 201 otherwise, while
 * onFailure always reports 201 with an empty result.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ProvinceBean;
import com.cyrebex.www.bean.ResultListData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

public class ProvinceListHandler extends BaseHandler {
    private Context mContext;
    private Task task;

    public ProvinceListHandler(Context context, Task task) {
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
        // Created before parsing so the catch still has a bean to mark with 201 and send when the
        // cast or Gson throws.
        ResultListData<ProvinceBean> rd = new ResultListData<ProvinceBean>();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProvinceBean items instead of untyped maps.
        Type type = new TypeToken<ResultListData<ProvinceBean>>() {
        }.getType();
        try {

            rd = GsonHelper.fromJson((String) result, type);

        } catch (Exception e) {
            rd.setStatus(201);

        }
        // Any status but 200 goes out as 201, including the 201 set in the catch; a parsed status
        // of 500, for example, reaches the listener as 201 along with the parsed body.
        if (rd.getStatus() == 200) {

            iResponsListener.onData(200, task, rd);

        } else if (rd.getStatus() != 200) {

            iResponsListener.onData(201, task, rd);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultListData<ProvinceBean> rd = new ResultListData<ProvinceBean>();
        iResponsListener.onData(201, task, rd);
    }
}
