/*
 * Counts down on a button: the constructor disables it, start sends the first message at once, and
 * CountdownButtonHandler then ticks until it calls onFinished. With the defaults the button shows
 * 59s down to 0s, one second apart, and is then re-enabled.
 */
package com.cyrebex.www.utils;

import android.os.Handler;
import android.widget.Button;

/**
 * 发送验证码的按钮。
 */
public class CountdownButton2 {

  private static final int DEFAULT_SECONDS = 60;

  /**
   * CountdownButtonHandler schedules its messages with the literal 1, so this must stay 1 for stop
   * and reset to remove them.
   */
  private final int messageWhat = 1;

  Button button;

  /**
   * 倒计时还剩下的秒数
   */
  int remainingSeconds = DEFAULT_SECONDS;

  /**
   * 两次计数的间隔时间，单位为ms
   */
  int intervalMillis = 1000;

  private Handler handler = new CountdownButtonHandler(this);

  public CountdownButton2(Button button) {
    this.button = button;
    this.button.setEnabled(false);
  }

  /**
   * 开始按钮的倒计时功能
   *
   * @return 倒计时按钮本身
   */
  public CountdownButton2 start() {
    handler.sendMessage(handler.obtainMessage(messageWhat));
    return this;
  }

  public void updateText(int i) {
    button.setText(remainingSeconds + "s");
  }

  public void onFinished() {
    button.setText("发送验证码");
    button.setEnabled(true);
  }

  /**
   * 停止倒计时，清空处理倒计时的所有消息。
   */
  public void stop() {
    // The button stays disabled and the count stays where it stopped, so a later start resumes
    // from there.
    handler.removeMessages(messageWhat);
  }

  /**
   * 重置按钮的点击功能，时间还原到最初设置。
   */
  public void reset() {
    handler.removeMessages(messageWhat);
    remainingSeconds = DEFAULT_SECONDS;
    button.post(new ResetButtonTask(this));
  }
}
