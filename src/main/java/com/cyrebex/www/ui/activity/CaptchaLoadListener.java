/*
 * Keeps LoginActivity's captcha controls in step with one image load. The start callback disables
 * the code button and shows the progress spinner. Each of the three ending callbacks re-enables
 * the button and hides the spinner.
 */
package com.cyrebex.www.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 登录页图形验证码加载监听：加载期间按钮不可点并显示进度圈
 */
class CaptchaLoadListener implements ImageLoadingListener {
    final LoginActivity activity;

    CaptchaLoadListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.codeButton.setClickable(false);
        activity.codeProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        activity.codeButton.setClickable(true);
        activity.codeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.codeButton.setClickable(true);
        activity.codeProgressBar.setVisibility(View.GONE);
        // Only a failed load shows a toast. A cancelled load resets the controls without a
        // message, and in both cases the button can be tapped again to retry.
        activity.showToast("获取验证码失败，请点击重试！");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.codeButton.setClickable(true);
        activity.codeProgressBar.setVisibility(View.GONE);
    }
}
