package com.cyrebex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;

class MemberHandler extends Handler {
    final MemberFragment fragment;

    MemberHandler(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Code 1 (sent when there is no network) ends the scroll view's pull-to-refresh.
        case 1:
            fragment.scrollView.onRefreshComplete();
            break;
        default:
            break;
        }
    }
}
