/*
 * After each edit of FeedbackActivity's input, writes the text's current length into amountView.
 */
package com.cyrebex.www.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 意见反馈：输入时在 amountView 显示已输入的字数
 */
class TextWatcherImpl implements TextWatcher {
    final FeedbackActivity activity;

    TextWatcherImpl(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length() counts UTF-16 chars, so each Chinese character counts as 1 and most emoji count
        // as 2.
        activity.amountView.setText(String.valueOf(s.length()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
