/*
 * Shows yes/no confirmation dialogs asking the user to set a pay password or bind a bank card.
 * Each dialog gets a callback that opens the matching activity. Any exception while building or
 * showing the dialog, for example showing it over a finishing activity, is printed, and the caller
 * carries on.
 */
package com.cyrebex.www.utils;

import android.content.Context;

import com.cyrebex.www.ui.dialog.CommonDialog;

public class DialogUtils {

    /**
     * 显示请设置支付密码dialog
     */
    public static void showSetPayPwdDialog(Context context) {
        CommonDialog commonDialog = null;
        try {
            commonDialog = new CommonDialog(context, null, "您尚未设置支付密码，是否去设置？", "是", "否", new PayPwdListener(context),
                    null);
            commonDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示绑定银行卡dialog
     */
    public static void showBindCardDialog(Context context, String realName, String userId) {
        CommonDialog commonDialog = null;
        try {
            // The real name and user id are only passed through to the binding activity when its
            // callback runs.
            commonDialog = new CommonDialog(context, null, "您尚未绑卡，是否去绑卡？", "是", "否", new BindBankListener(context, realName, userId),
                    null);
            commonDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
