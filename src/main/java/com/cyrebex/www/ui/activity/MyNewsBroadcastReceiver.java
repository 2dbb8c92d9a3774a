/*
 * On the newsread broadcast it only sets the activity's needRefresh flag; no reload happens here,
 * and any other action is ignored.
 */
package com.cyrebex.www.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyNewsBroadcastReceiver extends BroadcastReceiver {
    final MyNewsActivity activity;

    MyNewsBroadcastReceiver(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.cyrebex.www.app.newsread".equals(action)) {
            activity.needRefresh = true;
        }
    }
}
