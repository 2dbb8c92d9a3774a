/*
 * Ignores the action and extras, so every broadcast it is registered for triggers the same reload.
 */
package com.cyrebex.www.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 新品中心广播：注册的各条广播（退出登录、消息已读、收益）都从第一页重新加载，不显示进度框
 */
class ProCenterSortReceiver extends BroadcastReceiver {
    final NewProCenterFragment fragment;

    ProCenterSortReceiver(NewProCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Skips broadcasts that arrive before the list view exists or while the fragment is not
        // added.
        if (fragment.isAdded() && fragment.listView != null) {
            fragment.loadData(true, false);
        }
    }
}
