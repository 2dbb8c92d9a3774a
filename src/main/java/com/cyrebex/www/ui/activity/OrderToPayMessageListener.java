/*
 * Password dialog callback that passes the entered password unchanged to
 * OrderToPayActivity.accountPay to pay from the account.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.PasswordCallback;

class OrderToPayMessageListener implements PasswordCallback
{
    final OrderToPayActivity activity;

    OrderToPayMessageListener(OrderToPayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String pwd)
    {
        activity.accountPay(pwd);
    }
}
