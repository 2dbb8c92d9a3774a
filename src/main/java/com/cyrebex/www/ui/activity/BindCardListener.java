/*
 * Dialog action that, when run, asks the given BaseActivity to open BindBankActivity; it holds no
 * other state.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

/**
 * “您尚未绑卡”对话框的“是”：打开绑卡页面
 */
class BindCardListener implements ActionCallback {
    final BaseActivity activity;

    BindCardListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.openActivity(BindBankActivity.class);
    }
}
