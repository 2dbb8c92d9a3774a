/*
 * Confirm action that opens the phone dialer with the stored number prefilled through an
 * ACTION_DIAL intent and a tel: URI; if starting the activity throws, for example when no app
 * handles the intent, a toast is shown instead.
 */
package com.cyrebex.www.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import com.cyrebex.www.ui.dialog.ActionCallback;

class MoreDialConfirmListener
  implements ActionCallback
{
  final MoreFragment fragment;
  private final String phoneNumber;

  MoreDialConfirmListener(MoreFragment fragment, String phoneNumber)
  {
    this.fragment = fragment;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void onAction()
  {
    try
    {
      Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.phoneNumber));
      this.fragment.startActivity(intent);
    }
    catch (Exception e)
    {
      this.fragment.showToast("请手动拨打客服电话！");
    }
  }
}
