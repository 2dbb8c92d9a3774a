/*
 * Parses the list of banks available for opening an account into ResultListData<OpenBankBean> and
 * reports 200 or 201 to the BaseHandler listener. A parse failure marks the default object with
 * 201 and still sends it. A failed request sends a fresh empty object, so in both error cases the
 * listener gets an object rather than null.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.OpenBankBean;
import com.cyrebex.www.bean.ResultListData;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

/**
 * 获得开户银行列表
 */
public class OpenBankListHandler extends BaseHandler {

    private Context mContext;
    private Task task;

    public OpenBankListHandler(Context context, Task task) {
        super(context, task);
        this.mContext = context;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        ResultListData<OpenBankBean> rd = new ResultListData<>();
        Type type = new TypeToken<ResultListData<OpenBankBean>>() {
        }.getType();
        try {
            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            // Marking 201 routes an unparseable reply to the non-200 branch below.
            rd.setStatus(201);
        }
        if (rd.getStatus() == 200) {
            iResponsListener.onData(200, task, rd);
        } else if (rd.getStatus() != 200) {
            // Any non-200 server status is folded into 201; the original value stays in rd.
            iResponsListener.onData(201, task, rd);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultListData<OpenBankBean> rd = new ResultListData<>();
        // A failed request sends an empty list object with 201.
        iResponsListener.onData(201, task, rd);
    }

    @Override
    public void onBackCancle() {

    }

}
