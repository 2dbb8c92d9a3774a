/*
 * Posted to the button by CountdownButton2.reset, so re-enabling the button and restoring its
 * send-code label run on the button's UI thread.
 */
package com.cyrebex.www.utils;

class ResetButtonTask implements Runnable {

  final CountdownButton2 owner;

  ResetButtonTask(CountdownButton2 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.button.setEnabled(true);
    owner.button.setText("发送验证码");
  }
}
