/*
 * Sets the fragment's top bar title from messages with what 111, whose obj must be a String; other
 * codes are ignored.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;
import com.cyrebex.www.utils.StringUtils;

class SecurityFragmentHandler extends Handler
{
  final SecurityFragment fragment;

  SecurityFragmentHandler(SecurityFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 111:
    {
      String title = (String)msg.obj;
      // An empty title leaves the current top bar text in place.
      if (!StringUtils.isEmpty(title))
        this.fragment.topBar.setTopBarCenterText(title);
      break;
    }
    default:
      break;
    }
  }
}
