/*
 * Requests the logged-in user's account settings and either returns them to a caller or first
 * steers the user to bind a bank card or set a payment password. The constructor builds, signs and
 * starts the request at once, so creating the object (or calling startAction) is all a caller
 * does. Results come back through the callBack interface, tagged with the task id given at
 * creation. Errors are shown only as short toasts, and nothing is shown or delivered once the
 * hosting activity is finishing.
 */
package com.cyrebex.www.handler;

import com.cyrebex.www.constants.AppConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.iconstant.IConstant;
import com.cyrebex.www.task.Task;
import com.cyrebex.www.ui.activity.BindBankActivity;
import com.cyrebex.www.ui.activity.PayPwdActivity;
import com.cyrebex.www.ui.dialog.ActionCallback;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.GsonHelper;
import com.cyrebex.www.utils.Md5Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户账户设置信息
 */
public class GetUserStatusHandler extends BaseHandler {

    private Context mContext;
    private int taskID;
    /**
     * Receives the settings on success; when it is null, a successful reply is parsed but nobody
     * is notified.
     */
    private callBack listener;
    /**
     * When true, the settings are delivered only if both the card binding flag and the payment
     * password flag are "1"; otherwise a prompt dialog appears instead.
     */
    private boolean isErrProcess;

    public GetUserStatusHandler(Context context, int taskid, callBack listener, boolean errProcess) {
        // No Task is passed to the base class; this handler builds its own Task below.
        super(context, null);
        this.mContext = context;
        this.listener = listener;
        this.taskID = taskid;
        this.isErrProcess = errProcess;
        // The uid comes from the application object, so getApplicationContext must return the
        // app's CyrebexApplication or the cast throws.
        String uid = ((CyrebexApplication) mContext.getApplicationContext()).getUid();
        Map<String, String> Params = new HashMap<>();
        Params.put("m", "App");
        Params.put("c", "user");
        Params.put("a", "getUserStatus");
        Params.put("uid", uid);
        // The signature is computed over m, c, a and uid before the token is added, so the token
        // is not part of what it signs, and any parameter added after this line is left unsigned.
        String token = Md5Utils.signParams((HashMap<String, String>) Params);
        Params.put("token", token);
        Task task = new Task(taskid, Params, context);
        task.setTaskName("获取账户设置信息");
        // Sends a GET to BASE_URL + "index.php"; the reply arrives later through onSuccess or
        // onFailure.
        stratAction(Params, task, AppConfig.BASE_URL + "index.php", IConstant.GET);
    }

    /**
     * The new instance is not kept, because its constructor has already started the request.
     */
    public static void startAction(Context context, int taskid, callBack listener, boolean errProcess) {
        new GetUserStatusHandler(context, taskid, listener, errProcess);
    }

    @Override
    public void onBackCancle() {

    }

    @Override
    public void onSuccess(Object result, Object taskflag) {
        super.onSuccess(result, taskflag);
        // The cast assumes the Context is an Activity; any other Context type throws here.
        // Returning early avoids toasts and dialogs on a closing screen.
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        ResultBean<UserStatusBean> rd = new ResultBean<>();
        Type type = new TypeToken<ResultBean<UserStatusBean>>() {
        }.getType();
        try {
            rd = GsonHelper.fromJson((String) result, type);
        } catch (Exception e) {
            Toast.makeText(mContext, "获取信息失败", Toast.LENGTH_SHORT).show();
            // Marking "201" sends a parse failure into the non-200 branch below, which shows a
            // second toast.
            rd.setStatus("201");
        }
        if (rd.getStatus().equals("200")) {
            if (rd.getData() == null) {
                Toast.makeText(mContext, "获取信息失败", Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                UserStatusBean bean = rd.getData();
                if (!isErrProcess) {
                    listener.onWholeResult(taskID, bean);
                } else {
                    // Card binding is checked before the payment password, so a user missing both
                    // sees only the bind prompt. For example, is_bind_card "1" with is_set_pay_pwd
                    // "0" opens the payment password dialog.
                    if (!"1".equals(bean.getIs_bind_card())) {
                        showBindDialog();
                    } else if (!"1".equals(bean.getIs_set_pay_pwd())) {
                        showSetPwdDialog();
                    } else {
                        listener.onWholeResult(taskID, bean);
                    }
                }
            }
        } else {
            // Shows the server's message when it has one, otherwise the generic failure text.
            Toast.makeText(mContext, TextUtils.isEmpty(rd.getMsg()) ? "获取信息失败" : rd.getMsg(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg, Object taskflag) {
        super.onFailure(error, msg, taskflag);
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        Toast.makeText(mContext, "获取信息失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Single callback for the delivered settings, tagged with the task id the caller chose.
     */
    public interface callBack {
        void onWholeResult(int taskid, UserStatusBean data);
    }

    public void showBindDialog() {
        CommonDialog bindDialog = null;
        try {
            if (bindDialog == null) {
                // The "是" button opens BindBankActivity from the same context; the "否" button gets
                // a null callback.
                bindDialog = new CommonDialog(mContext, null, "您尚未绑卡，是否去绑卡？", "是", "否",
                        new ActionCallback() {
                            @Override
                            public void onAction() {
                                Intent intent = new Intent(mContext, BindBankActivity.class);
                                mContext.startActivity(intent);
                            }
                        }, null);
            }
            // Any exception while creating or showing the dialog is caught and ignored, so the
            // user then sees no prompt.
            bindDialog.show();
        } catch (Exception e) {
        }

    }

    public void showSetPwdDialog() {
        CommonDialog bindDialog = null;
        try {
            if (bindDialog == null) {
                // Same pattern as the bind prompt, but the confirm button opens PayPwdActivity.
                bindDialog = new CommonDialog(mContext, null, "您尚未设置支付密码，是否去设置？", "是", "否",
                        new ActionCallback() {
                            @Override
                            public void onAction() {
                                Intent intent = new Intent(mContext, PayPwdActivity.class);
                                mContext.startActivity(intent);
                            }
                        }, null);
            }
            bindDialog.show();
        } catch (Exception e) {
        }

    }
}
