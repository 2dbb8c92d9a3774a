/*
 * Applies page titles sent from the JavaScript bridge on the handler's thread, where the top bar's
 * views can be changed.
 */
package com.cyrebex.www.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.cyrebex.www.utils.StringUtils;

class CommonWebHandler extends Handler {
    final CommonWebActivity activity;

    CommonWebHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 111 matches the message built in CommonWebJsBridge.setTitle; msg.obj carries
            // the title string, and an empty one leaves the current title as it is.
            case 111: {
                String title = (String) msg.obj;
                if (!StringUtils.isEmpty(title)) {
                    activity.topBar.setTopBarCenterText(title);
                }
                break;
            }
        }
    }
}
