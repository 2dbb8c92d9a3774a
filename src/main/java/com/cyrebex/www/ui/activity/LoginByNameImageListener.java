/*
 * Tracks loading of the verification code image: while it loads, the code button cannot be clicked
 * and a progress indicator is shown. Each of the three ending callbacks (complete, failed and
 * cancelled) makes the button clickable again and hides the indicator, so tapping the button can
 * start a new request.
 */
package com.cyrebex.www.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class LoginByNameImageListener implements ImageLoadingListener {
    final LoginByNameActivity activity;

    LoginByNameImageListener(LoginByNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.codeButton.setClickable(false);
        activity.codeProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        activity.codeButton.setClickable(true);
        activity.codeProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.codeButton.setClickable(true);
        activity.codeProgress.setVisibility(View.GONE);
        // Only a failure tells the user, with a toast asking them to tap and retry.
        activity.showToast("获取验证码失败，请点击重试！");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.codeButton.setClickable(true);
        activity.codeProgress.setVisibility(View.GONE);
    }
}
