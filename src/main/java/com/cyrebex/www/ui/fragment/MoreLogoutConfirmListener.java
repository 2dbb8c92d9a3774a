/*
 * Logs the user out once confirmed: clears the stored user id and the in-memory id and token,
 * switches the main activity to its home tab, then broadcasts the app-cancel action so listening
 * fragments reset.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.MainTabActivity;
import com.cyrebex.www.ui.dialog.ActionCallback;

class MoreLogoutConfirmListener
  implements ActionCallback
{
  final MoreFragment fragment;

  MoreLogoutConfirmListener(MoreFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAction()
  {
    PreferenceHelper.init(this.fragment.getActivity());
    PreferenceHelper.remove2("user_id");
    CyrebexApplication.getInstance().setUserId("");
    CyrebexApplication.getInstance().setLoginToken(null);
    ((MainTabActivity)this.fragment.getActivity()).setCurrentTab(MainTabActivity.TAB_HOME);
    // Sent after setUserId(""), so receivers that read the application uid, such as
    // MineStatusBroadcastReceiver, see the logged-out value.
    AppBroadcasts.sendAppCancel(this.fragment.getActivity());
  }
}
