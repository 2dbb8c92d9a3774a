/*
 * Advances a CountdownButton2 by one tick per message. Under the owner's lock it decrements
 * remainingSeconds, then either shows the new count and reschedules after intervalMillis, or calls
 * onFinished once the count drops below zero.
 */
package com.cyrebex.www.utils;

import android.os.Handler;
import android.os.Message;

class CountdownButtonHandler extends Handler {

  final CountdownButton2 owner;

  CountdownButtonHandler(CountdownButton2 owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    synchronized (owner) {
      owner.remainingSeconds--;
      if (owner.remainingSeconds >= 0) {
        owner.updateText(owner.remainingSeconds);
        sendMessageDelayed(obtainMessage(1), owner.intervalMillis);
      } else {
        owner.onFinished();
      }
    }
  }
}
