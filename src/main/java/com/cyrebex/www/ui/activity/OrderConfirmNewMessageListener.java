/*
 * Password dialog callback that passes the entered password straight to
 * OrderConfirmNewActivity.quickPay, which performs the payment.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.PasswordCallback;

class OrderConfirmNewMessageListener implements PasswordCallback
{
    final OrderConfirmNewActivity activity;

    OrderConfirmNewMessageListener(OrderConfirmNewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String pwd)
    {
        activity.quickPay(pwd);
    }
}
