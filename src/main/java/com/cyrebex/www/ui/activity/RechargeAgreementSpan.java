/*
 * Styles a clickable text range on the recharge screen with the agree_blue_color resource and no
 * underline.
 */
package com.cyrebex.www.ui.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrebex.www.R;

class RechargeAgreementSpan extends ClickableSpan {
    final RechargeActivity activity;

    RechargeAgreementSpan(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // updateDrawState runs each time the span is drawn, replacing the default link color and
        // underline.
        ds.setColor(activity.getResources().getColor(R.color.agree_blue_color));
        ds.setUnderlineText(false);
    }
}
