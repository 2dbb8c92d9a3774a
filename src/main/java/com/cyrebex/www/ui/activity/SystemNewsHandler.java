/*
 * Handler that ends the system news list's refresh state when it receives message code 1; any
 * other code is ignored.
 */
package com.cyrebex.www.ui.activity;

import android.os.Handler;
import android.os.Message;

class SystemNewsHandler extends Handler {
    final SystemNewsActivity activity;

    SystemNewsHandler(SystemNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.listView.onRefreshComplete();
                break;
        }
    }
}
