/*
 * User-status callback that moves OrderConfirmNewActivity on to its payment-password dialog once
 * the status reply arrives, whatever its contents.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;

class OrderConfirmNewStatusListener implements UserStatusCallback
{
    final OrderConfirmNewActivity activity;

    OrderConfirmNewStatusListener(OrderConfirmNewActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onUserStatus(int state, UserStatusBean bean)
    {
        activity.showPasswordDialog();
    }
}
