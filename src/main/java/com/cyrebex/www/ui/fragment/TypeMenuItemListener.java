/*
 * Stores the picked index and catid, resets the child filter, and refills childMenuTree from the
 * entry before reloading.
 */
package com.cyrebex.www.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cyrebex.www.bean.TraTypeBean;

/**
 * 交易中心一级条件的点击：记下所选条件，二级条件换成它的子条件（不限产品），重新加载第一页
 */
class TypeMenuItemListener implements AdapterView.OnItemClickListener {
    final TraProCenterFragment fragment;

    TypeMenuItemListener(TraProCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TraTypeBean bean = fragment.menuTree.get(position);
        fragment.selectedMenuIndex = position;
        fragment.catId = bean.getCatid();
        // Clears the previous child choice so it does not carry over into the new category.
        fragment.proId = "0";
        fragment.typeText.setText(bean.getName());
        fragment.childMenuTree.clear();
        // A null child list leaves childMenuTree empty and the child header blank.
        if (bean.getPro_meuns() != null) {
            fragment.childMenuTree.addAll(bean.getPro_meuns());
        }
        fragment.typeChildText.setText(fragment.childMenuTree.size() > 0 ? fragment.childMenuTree.get(0).getName() : "");
        fragment.typeMenuPopup.dismiss();
        // Runs last so the reload reads the catId and proId set above.
        fragment.onPullDownToRefresh(fragment.proListView);
    }
}
