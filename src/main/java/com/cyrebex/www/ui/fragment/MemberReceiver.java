/*
 * Only flips MemberFragment fields; the fragment does any loading and drawing later. Actions other
 * than these three are ignored.
 */
package com.cyrebex.www.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 我的账户页广播：刷新消息让下次 onResume 重新查询，退出登录丢弃已缓存的账户，
 * 消息已读让下次 onResume 重画（消息图标随未读数变化）
 */
class MemberReceiver extends BroadcastReceiver {
    final MemberFragment fragment;

    MemberReceiver(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The literal is the receiver of equals, so a null action matches no branch instead of
        // throwing.
        if ("com.cyrebex.www.member.refresh".equals(action)) {
            fragment.needsReload = true;
        } else if ("com.cyrebex.www.app.cancel".equals(action)) {
            fragment.memberBean = null;
        } else if ("com.cyrebex.www.app.newsread".equals(action)) {
            // With no cached account there is nothing to redraw, so the flag is not set.
            if (fragment.memberBean != null) {
                fragment.needsViewUpdate = true;
            }
        }
    }
}
