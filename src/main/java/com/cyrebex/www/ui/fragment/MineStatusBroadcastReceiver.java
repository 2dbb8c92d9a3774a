/*
 * Maps three app broadcasts onto MineFragment state: a member refresh sets needReload, an app
 * cancel drops the cached user and redraws the login state, and a news-read action updates the
 * message icon.
 */
package com.cyrebex.www.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrebex.www.application.CyrebexApplication;

class MineStatusBroadcastReceiver extends BroadcastReceiver
{
  final MineFragment fragment;

  MineStatusBroadcastReceiver(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if ("com.cyrebex.www.member.refresh".equals(action))
      this.fragment.needReload = true;
    else if ("com.cyrebex.www.app.cancel".equals(action))
    {
      if (this.fragment.userBean != null)
        this.fragment.userBean = null;
      this.fragment.needUpdate = true;
      // TextUtils.isEmpty is true for null or empty, so a missing uid passes false and a present
      // one passes true.
      this.fragment.updateLoginState(!TextUtils.isEmpty(CyrebexApplication.getInstance().getUid()));
    }
    else if ("com.cyrebex.www.app.newsread".equals(action))
      this.fragment.updateMessageIcon();
  }
}
