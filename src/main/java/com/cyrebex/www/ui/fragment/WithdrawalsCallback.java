/*
 * Opens WithdrawActivity through the fragment's openActivity each time it is called. requestCode
 * and userStatus do not change what happens, so any checking is left to whoever invokes it.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;
import com.cyrebex.www.ui.activity.WithdrawActivity;

/**
 * 我的账户页“提现”：账户状态检查通过后打开提现页面
 */
class WithdrawalsCallback implements UserStatusCallback {
    final MemberFragment fragment;

    WithdrawalsCallback(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserStatus(int requestCode, UserStatusBean userStatus) {
        fragment.openActivity(WithdrawActivity.class);
    }
}
