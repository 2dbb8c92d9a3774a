/*
 * Dialog action that sends RegisterPwdActivity's user on to MainTabActivity, through the
 * activity's openActivity helper, when the tip is dismissed.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

/**
 * 注册成功提示框的“知道了”：与无提示时相同，进入主界面
 */
class DialogCallback implements ActionCallback {
    final RegisterPwdActivity activity;

    DialogCallback(RegisterPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.openActivity(MainTabActivity.class);
    }
}
