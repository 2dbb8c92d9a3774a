/*
 * Hands the menuTree entry at the tapped position to the fragment's applyMenuSelection.
 */
package com.cyrebex.www.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 活期中心分类菜单的点击：按所选分类重新加载列表
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final HQCenterFragment fragment;

    MenuItemClickListener(HQCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is used directly as a menuTree index, so the list must show menuTree rows with
        // no header row in front.
        fragment.applyMenuSelection(fragment.menuTree.get(position));
    }
}
