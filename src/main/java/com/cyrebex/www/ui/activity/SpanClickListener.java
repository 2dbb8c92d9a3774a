/*
 * Clickable span for the agreement link on RegisterPhoneActivity. A tap starts AgreementActivity
 * with a title extra and a type extra, and drawing gives the span the new_tips_blue color.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrebex.www.R;

/**
 * 注册手机号页面中《用户注册协议》的点击：打开协议页面
 */
class SpanClickListener extends ClickableSpan {
    final RegisterPhoneActivity activity;

    SpanClickListener(RegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("INTENT_AGREEMENT_TITLE", "用户注册协议");
        intent.putExtra("INTENT_AGREEMENT_TYPE", "agreement_register");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(R.color.new_tips_blue));
        // Turns off the underline that ClickableSpan's default styling would otherwise add.
        ds.setUnderlineText(false);
    }
}
