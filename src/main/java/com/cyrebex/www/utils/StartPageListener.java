/*
 * Dialog action callback that runs AppHelper's init only when the context it was built with is a
 * StartActivity. From any other context, it does nothing.
 */
package com.cyrebex.www.utils;

import android.content.Context;

import com.cyrebex.www.ui.activity.StartActivity;
import com.cyrebex.www.ui.dialog.ActionCallback;

class StartPageListener implements ActionCallback {

    private final Context context;

    StartPageListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAction() {
        if (context instanceof StartActivity){
            AppHelper.getInstance().init();
        }
    }
}
