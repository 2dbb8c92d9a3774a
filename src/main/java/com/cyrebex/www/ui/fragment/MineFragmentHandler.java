/*
 * Calls onRefreshComplete on the fragment's memberScrollView when a message with what 1 arrives;
 * every other message code is ignored.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;

class MineFragmentHandler extends Handler
{
  final MineFragment fragment;

  MineFragmentHandler(MineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      this.fragment.memberScrollView.onRefreshComplete();
      break;
    default:
      break;
    }
  }
}
