/*
 * Provides the clickable contract-agreement link for OrderConfirmNewActivity. A tap opens
 * QualificationsActivity with the contract URL. The span paints itself blue with no underline.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrebex.www.R;

class ContractAgreementSpan extends ClickableSpan
{
    final OrderConfirmNewActivity activity;
    
    ContractAgreementSpan(OrderConfirmNewActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Clicks do nothing until the activity's confirmLoaded flag is set, so the contract URL is
     * read from confirmBean only after that point. Otherwise the span passes show_type "agree" and
     * that URL, bundled under the "data" key.
     */
    @Override
    public void onClick(View widget)
    {
        if (activity.confirmLoaded) {
            Bundle bunble = new Bundle();
            bunble.putString("show_type", "agree");
            bunble.putString("url", activity.confirmBean.getContract_url());
            activity.openActivityWithBundle(QualificationsActivity.class, bunble, "data");
        }
    }

    /**
     * Super is not called, so the default link look is replaced: the text gets the new_tips_blue
     * color and no underline.
     */
    @Override
    public void updateDrawState(TextPaint ds)
    {
        ds.setColor(activity.getResources().getColor(R.color.new_tips_blue));
        ds.setUnderlineText(false);
    }
}
