/*
 * Runs on every dismiss of NewProCenterFragment's type popup and resets that fragment's typeImage
 * arrow and popupBg overlay.
 */
package com.cyrebex.www.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.cyrebex.www.R;

/**
 * 新品中心类型菜单关闭：箭头恢复向下，隐藏半透明背景
 */
class TypePopupDismissListener implements PopupWindow.OnDismissListener {
    final NewProCenterFragment fragment;

    TypePopupDismissListener(NewProCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.typeImage.setBackgroundResource(R.drawable.pro_type_down);
        // GONE also frees the overlay's layout space.
        fragment.popupBg.setVisibility(View.GONE);
    }
}
