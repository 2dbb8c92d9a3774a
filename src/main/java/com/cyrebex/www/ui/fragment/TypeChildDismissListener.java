/*
 * Runs on every dismiss of the second-level popup and resets the fragment's typeChildImage arrow
 * and popupBackground.
 */
package com.cyrebex.www.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.cyrebex.www.R;

/**
 * 交易中心二级条件菜单关闭：箭头恢复向下，隐藏半透明背景
 */
class TypeChildDismissListener implements PopupWindow.OnDismissListener {
    final TraProCenterFragment fragment;

    TypeChildDismissListener(TraProCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.typeChildImage.setBackgroundResource(R.drawable.pro_type_down);
        // This is the same popupBackground field that TypeMenuDismissListener hides, so either
        // popup closing hides the shared overlay.
        fragment.popupBackground.setVisibility(View.GONE);
    }
}
