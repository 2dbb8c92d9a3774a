/*
 * Clickable agreement link in the registration text: tapping it opens AgreementActivity, and it is
 * drawn in the new_tips_blue color without an underline.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrebex.www.R;

class RegisterAgreementSpan extends ClickableSpan {
    final RegisterActivity activity;

    RegisterAgreementSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        // The two extras pass a fixed title and the agreement_register type to the opened screen.
        intent.putExtra("INTENT_AGREEMENT_TITLE", "示例平台注册协议");
        intent.putExtra("INTENT_AGREEMENT_TYPE", "agreement_register");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(R.color.new_tips_blue));
        ds.setUnderlineText(false);
    }
}
