/*
 * Opens LvDTActivity through the fragment's openActivity, passing the cached account's ldUrl in
 * the bundle under ldt_url along with the tag ldt_bd.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Bundle;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;
import com.cyrebex.www.ui.activity.LvDTActivity;

/**
 * 我的账户页“绿电通”：绑卡检查通过后用账户数据里的 ldUrl 打开绿电通页面
 */
class LvdtCallback implements UserStatusCallback {
    final MemberFragment fragment;

    LvdtCallback(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserStatus(int requestCode, UserStatusBean userStatus) {
        // MemberReceiver clears memberBean on logout, and with no cached account there is no URL,
        // so nothing opens.
        if (fragment.memberBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ldt_url", fragment.memberBean.getLdUrl());
        fragment.openActivity(LvDTActivity.class, bundle, "ldt_bd");
    }
}
