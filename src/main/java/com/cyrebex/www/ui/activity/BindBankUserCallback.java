package com.cyrebex.www.ui.activity;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;

/**
 * Copies name and ID number from the user status, then shows them on the form.
 */
class BindBankUserCallback implements UserStatusCallback {
    final BindBankActivity activity;

    BindBankUserCallback(BindBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserStatus(int code, UserStatusBean bean) {
        // bean must not be null here, or this throws NullPointerException.
        activity.realName = bean.getZsxm();
        activity.idNo = bean.getSfzhm();
        // Runs after both fields are assigned, so it sees the new values.
        activity.showUserInfo();
    }
}
