package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyrebex.www.R;

class WebLinkSpan extends ClickableSpan {
    private final String url;

    final AboutActivity activity;

    WebLinkSpan(AboutActivity activity, String link) {
        this.activity = activity;
        this.url = link;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");

        Uri content_url = Uri.parse(url.startsWith("http") ? url : ("http://" + url));
        intent.setData(content_url);
        activity.startActivity(intent);
    }

    /**
     * Replaces the default link styling with the app's blue color and turns off the underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(activity.getResources().getColor(R.color.blue));
        ds.setUnderlineText(false);
    }
}
