package com.cyrebex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;

class ProCenterHandler2 extends Handler {
    final TraProCenterFragment fragment;

    ProCenterHandler2(TraProCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Code 1 (sent when there is no network) ends the list's pull-to-refresh.
        case 1:
            fragment.proListView.onRefreshComplete();
            break;
        default:
            break;
        }
    }
}
