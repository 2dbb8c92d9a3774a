/*
 * Drives a TextView as a countdown button. start disables it, applies the disabled colour and
 * background, shows the countdown text and posts a delayed what-1 message to a
 * CountdownTickHandler that holds this instance. resetState and stop remove any pending what-1
 * message and restore the idle text, enabled state and enabled styling. cancel only removes the
 * pending message and leaves the button disabled. countdownSeconds and intervalMillis are
 * package-private so that code in this package, such as the tick handler, can read and change
 * them.
 */
package com.cyrebex.www.utils;

import android.os.Handler;
import android.widget.TextView;

import com.cyrebex.www.R;

/**
 * 使用：
 * <pre>
 *   CountdownButton countdownButton = new CountdownButton((TextView) mButtonGetVerifyCode);
 *   countdownButton.start();
 * </pre>
 * 说明：
 * <pre>
 * 	  优点：自带按钮状态的维护，倒计时的动态显示
 *   如果需要提供自定义的按钮和字号颜色，那么可以CountdownButton继承后，重写updateText方法
 * </pre>
 */
public class CountdownButton {

    /**
     * The value that countdownSeconds goes back to on reset, 60 seconds.
     */
    private static final int DEFAULT_COUNTDOWN = 60;
    //默认按钮可点击状态背景
    private int enabledBackground = R.drawable.btn_deep_gray_conner_bg;
    //默认按钮不可点击状态背景
    private int disabledBackground = R.drawable.btn_deep_gray_conner_bg;
    //默认按钮可点击状态颜色
    private int enabledTextColor = 0xFFFFFFFF;
    //默认按钮不可点击状态颜色
    private int disabledTextColor = 0xFFFFFFFF;
    //默认按钮显示文字
    private String idleText = "发送验证码";
    //默认按钮倒计时格式
    private String countdownFormat = "%s秒";
    private TextView view;
    private final int step = 1;
    /**
     * Seconds left. start shows the current value, so calling start after cancel resumes from the
     * remaining count instead of from 60.
     */
    int countdownSeconds = DEFAULT_COUNTDOWN;
    int intervalMillis = 1000;  //1 second
    //倒计时消息的 what 为 1
    private Handler handler = new CountdownTickHandler(this);

    /**
     * 需要指定TextView来构造一个CountdownButton
     */
    public CountdownButton(TextView view) {
        this.view = view;
    }

    /**
     * 构造函数中自定义按钮状态下背景
     *
     * @param enabledBackground  按钮可点击背景
     * @param disabledBackground 按钮不可点击背景
     * @param enabledTextColor   按钮可点击文字颜色
     * @param disabledTextColor  按钮不可点击文字颜色
     */
    public CountdownButton(TextView view, int enabledBackground, int disabledBackground, int enabledTextColor, int disabledTextColor) {
        this.view = view;
        this.enabledBackground = enabledBackground;
        this.disabledBackground = disabledBackground;
        this.enabledTextColor = enabledTextColor;
        this.disabledTextColor = disabledTextColor;

    }

    /**
     * 启动倒计时
     */
    public CountdownButton start() {
        view.setEnabled(false);
        view.setTextColor(disabledTextColor);
        if (disabledBackground != 0) {  //考虑有时候不需要设置按钮不可点击时候的背景
            view.setBackgroundResource(disabledBackground);
        }
        updateText(countdownSeconds);
        // The tick arrives after intervalMillis, 1000 ms by default, and uses what 1, the same
        // code that every removeMessages call here clears.
        handler.sendMessageDelayed(handler.obtainMessage(1), intervalMillis);
        return this;
    }

    /**
     * 格式化按钮显示文字
     */
    public void updateText(int seconds) {
        // With the default format and countdownSeconds at 60, the text reads 60秒.
        view.setText(String.format(countdownFormat, countdownSeconds));
    }

    /**
     * 设置倒计时结束后显示的文字
     */
    public void setIdleText(String text) {
        this.idleText = text;
    }

    public void resetState() {
        // Removing the pending tick first keeps a late tick from overwriting the idle text set
        // below.
        handler.removeMessages(1);
        countdownSeconds = DEFAULT_COUNTDOWN;
        view.setTextColor(enabledTextColor);
        view.setText(idleText);
        view.setEnabled(true); // 在倒计时结束后，设置button可点击
        // A zero resource id leaves the current background in place.
        if (enabledBackground != 0)
            view.setBackgroundResource(enabledBackground);
    }

    public void setCountdownFormat(String format) {
        countdownFormat = format;
    }

    public void cancel() {
        // Text, the disabled state and countdownSeconds stay as they are.
        handler.removeMessages(1);
    }

    public void stop() {
        handler.removeMessages(1);
        countdownSeconds = DEFAULT_COUNTDOWN;
        this.resetState();
    }
}
