/*
 * Opens RechargeActivity through the fragment's openActivity each time it is called. requestCode
 * and userStatus do not change what happens, so any checking is left to whoever invokes it.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;
import com.cyrebex.www.ui.activity.RechargeActivity;

/**
 * 我的账户页“充值”：账户状态检查通过后打开充值页面
 */
class RechargeCallback implements UserStatusCallback {
    final MemberFragment fragment;

    RechargeCallback(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserStatus(int requestCode, UserStatusBean userStatus) {
        fragment.openActivity(RechargeActivity.class);
    }
}
