/*
 * Status callback that shows a toast saying a bank card is already bound, whatever status and bean
 * it receives.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.bean.UserStatusBean;
import com.cyrebex.www.request.UserStatusCallback;

class NewUserStatusListener
  implements UserStatusCallback
{
  final NewUserFragment fragment;

  NewUserStatusListener(NewUserFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onUserStatus(int status, UserStatusBean userStatus)
  {
    this.fragment.showToast("您已绑定过银行卡");
  }
}
