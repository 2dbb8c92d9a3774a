package com.cyrebex.www.utils;

import android.view.View;

public abstract class DebouncedClickListener
  implements View.OnClickListener
{
  private static long lastClickTime;

  // True when called again within one second of the last accepted click.
  private boolean isRapidClick()
  {
    long l = System.currentTimeMillis();
    long l2 = l - lastClickTime;
    boolean rapid;
    if ((0L < l2) && (l2 < 1000L))
    {
      rapid = true;
    }
    else
    {
      lastClickTime = l;
      rapid = false;
    }
    return rapid;
  }

  public abstract void onSafeClick(View view);

  @Override
  public void onClick(View view)
  {
    if (isRapidClick())
    {
      return;
    }
    onSafeClick(view);
  }
}
