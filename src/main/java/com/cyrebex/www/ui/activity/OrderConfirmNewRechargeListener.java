/*
 * Once the user-status check returns, this callback opens RechargeActivity for a result. That
 * result reaches OrderConfirmNewActivity.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;

class OrderConfirmNewRechargeListener implements UserStatusCallback
{
    final OrderConfirmNewActivity activity;

    OrderConfirmNewRechargeListener(OrderConfirmNewActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * The state and bean are ignored, so any status reply leads to the recharge screen. Request
     * code 1 is what OrderConfirmNewActivity sees in onActivityResult.
     */
    @Override
    public void onUserStatus(int state, UserStatusBean bean)
    {
        Intent i = new Intent(activity, RechargeActivity.class);
        activity.startActivityForResult(i, 1);
    }
}
