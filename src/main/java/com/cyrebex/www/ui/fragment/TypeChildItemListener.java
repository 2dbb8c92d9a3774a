/*
 * Applies the tapped child option: records its proid, shows its name, closes the popup, then
 * reloads.
 */
package com.cyrebex.www.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cyrebex.www.bean.TraTypeChildBean;

/**
 * 交易中心二级条件的点击：按所选产品重新加载第一页
 */
class TypeChildItemListener implements AdapterView.OnItemClickListener {
    final TraProCenterFragment fragment;

    TypeChildItemListener(TraProCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TraTypeChildBean bean = fragment.childMenuTree.get(position);
        fragment.proId = bean.getProid();
        fragment.typeChildText.setText(bean.getName());
        fragment.typeChildMenuPopup.dismiss();
        // Called after proId is set, so the reload uses the new product, while catId stays as the
        // first-level menu left it.
        fragment.onPullDownToRefresh(fragment.proListView);
    }
}
