/*
 * Dialog action callback that starts the pay-password activity, with no extras, from the context
 * it was created with.
 */
package com.cyrebex.www.utils;

import android.content.Context;
import android.content.Intent;

import com.cyrebex.www.ui.activity.PayPwdActivity;
import com.cyrebex.www.ui.dialog.ActionCallback;

class PayPwdListener implements ActionCallback {

    private final Context context;

    PayPwdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(context, PayPwdActivity.class);
        context.startActivity(intent);
    }

}
