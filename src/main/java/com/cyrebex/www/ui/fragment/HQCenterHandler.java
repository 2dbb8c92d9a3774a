package com.cyrebex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HQCenterHandler extends Handler {
    final HQCenterFragment fragment;

    HQCenterHandler(HQCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Code 1 (sent when there is no network) ends the list's pull-to-refresh.
        case 1:
            fragment.listView.onRefreshComplete();
            break;
        default:
            break;
        }
    }
}
