/*
 * Runs on every dismiss of the HQ category popup, however it was closed, and resets the fragment's
 * typeImage and popupBackground.
 */
package com.cyrebex.www.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.cyrebex.www.R;

/**
 * 活期中心分类菜单关闭：箭头恢复向下，隐藏半透明背景
 */
class MenuDismissListener implements PopupWindow.OnDismissListener {
    final HQCenterFragment fragment;

    MenuDismissListener(HQCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.typeImage.setBackgroundResource(R.drawable.pro_type_down);
        // GONE also frees its layout space.
        fragment.popupBackground.setVisibility(View.GONE);
    }
}
