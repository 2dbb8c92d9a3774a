/*
 * Passes a click on to onSafeClick only when it comes at least one second after the last accepted
 * click.
 */
package com.cyrebex.www.utils;

import android.view.View;

public abstract class DebouncedClickListener
  implements View.OnClickListener
{
  /**
   * Because this is static, the one-second window is shared by every instance: an accepted click
   * on one view blocks clicks on all others for that second.
   */
  private static long lastClickTime;

  // True when called again within one second of the last accepted click.
  private boolean isRapidClick()
  {
    long now = System.currentTimeMillis();
    long elapsed = now - lastClickTime;
    boolean rapid;
    // A zero or negative gap, as in the same millisecond or after a clock change, counts as
    // accepted and restarts the window.
    if ((0L < elapsed) && (elapsed < 1000L))
    {
      rapid = true;
    }
    else
    {
      lastClickTime = now;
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
