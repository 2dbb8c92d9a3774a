/*
 * Drives a CountdownButton by one tick per message, under the button's lock. Each message lowers
 * countdownSeconds by one. While the count is still zero or more, updateText receives it and
 * another what-1 message is scheduled after intervalMillis; once it goes negative, resetState is
 * called instead of rescheduling.
 */
package com.cyrebex.www.utils;

import android.os.Handler;
import android.os.Message;

class CountdownTickHandler extends Handler
{
  final CountdownButton countdown;

  CountdownTickHandler(CountdownButton countdownButton)
  {
    this.countdown = countdownButton;
  }

  @Override
  public void handleMessage(Message msg)
  {
    synchronized (this.countdown)
    {
      CountdownButton target = this.countdown;
      target.countdownSeconds = (-1 + target.countdownSeconds);
      if (this.countdown.countdownSeconds >= 0)
      {
        this.countdown.updateText(this.countdown.countdownSeconds);
        sendMessageDelayed(obtainMessage(1), this.countdown.intervalMillis);
      }
      else
      {
        this.countdown.resetState();
      }
    }
  }
}
