/*
 * Checks a payment response for the code "0000" and reports one of two fixed integer codes to the
 * inherited response listener, along with the task and the parsed ResultCodeBean. A parse failure
 * and a failed request both end on the non-"0000" code.
 */
package com.cyrebex.www.handler;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.utils.GsonHelper;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class SendPayHandler extends BaseHandler {
    private Context mContext;
    private Task task;

    public SendPayHandler(Context context, Task task) {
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
        ResultCodeBean rd = new ResultCodeBean();
        Type type = new TypeToken<ResultCodeBean>() {
        }.getType();
        try {
            // Parsing with org.json first makes any text that is not a JSON object throw here and
            // land in the catch; the re-serialised string is then handed to Gson.
            JSONObject json = new JSONObject((String) result);
            String resultString = json.toString();
            rd = GsonHelper.fromJson(resultString, type);
        } catch (Exception e) {

            // This string is not "0000", so a parse failure takes the second branch below.
            rd.setCode("536871459");

        }


        // Calling equals on the constant means a null code takes the else branch instead of
        // throwing.
        if ("0000".equals(rd.getCode())) {

            iResponsListener.onData(268436003, task, rd);

        } else if (!"0000".equals(rd.getCode())) {

            iResponsListener.onData(536871459, task, rd);
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        ResultCodeBean rd = new ResultCodeBean();
        // Same code as the non-"0000" branch, with an empty bean.
        iResponsListener.onData(536871459, task, rd);
    }

}
