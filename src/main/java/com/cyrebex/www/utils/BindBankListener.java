/*
 * Dialog action callback that opens the bank-card binding activity from the stored context. It
 * passes the stored real name and user id, plus false under INTENT_KEY_NEED_GET_INFO, as intent
 * extras.
 */
package com.cyrebex.www.utils;

import android.content.Context;
import android.content.Intent;

import com.cyrebex.www.ui.activity.BindBankActivity;
import com.cyrebex.www.ui.dialog.ActionCallback;

class BindBankListener implements ActionCallback {

    private final Context context;
    private final String realName;
    private final String userId;


    BindBankListener(Context context, String realName, String userId) {
        this.context = context;
        this.realName = realName;
        this.userId = userId;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(context, BindBankActivity.class);
        // The extras are looked up by these exact key strings, so renaming a key here needs the
        // same change where it is read.
        intent.putExtra("INTENT_KEY_NEED_GET_INFO", false);
        intent.putExtra("INTENT_KEY_REAL_NAME", realName);
        intent.putExtra("INTENT_KEY_USER_ID", userId);
        context.startActivity(intent);
    }
}
