/*
 * Runs on the handler's looper and ends the news list's pull-to-refresh state when it receives
 * message code 1; any other code is ignored.
 */
package com.cyrebex.www.ui.activity;

import android.os.Handler;
import android.os.Message;

class ActivityNewsHandler extends Handler {
    final ActivityNewsActivity activity;

    ActivityNewsHandler(ActivityNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.newsListView.onRefreshComplete();
                break;
        }
    }
}
