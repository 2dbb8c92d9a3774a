/*
 * Status callback that opens WithdrawActivity from MineFragment; it ignores the status code and
 * bean it receives, so every reported status leads to the same screen.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;
import com.cyrebex.www.ui.activity.WithdrawActivity;

class MineWithdrawStatusListener
  implements UserStatusCallback
{
  final MineFragment fragment;

  MineWithdrawStatusListener(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onUserStatus(int status, UserStatusBean userStatus)
  {
    this.fragment.openActivity(WithdrawActivity.class);
  }
}
