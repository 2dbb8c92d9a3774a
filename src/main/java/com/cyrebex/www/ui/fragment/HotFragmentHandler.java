/*
 * Forwards messages to the fragment's progress circle using the fragment's buyPercent: what 1001
 * animates the circle up from zero, 1002 sets it without animation, and other codes are ignored.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HotFragmentHandler extends Handler
{
  final HotFragment fragment;

  HotFragmentHandler(HotFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1001:
      this.fragment.circleLayout.startAnim(this.fragment.buyPercent);
      break;
    case 1002:
      this.fragment.circleLayout.updatePercent(this.fragment.buyPercent);
      break;
    default:
      break;
    }
  }
}
