/*
 * Feeds the first-level popup list from TraProCenterFragment's menuTree, which is read on every
 * call rather than copied. Positions equal menuTree indexes, which TypeMenuItemListener uses both
 * to pick the entry and as selectedMenuIndex.
 */
package com.cyrebex.www.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.TraTypeBean;
import com.cyrebex.www.utils.DeviceUtils;

/**
 * 交易中心一级条件弹出菜单的列表：每项显示条件名
 */
class TypeMenuAdapter extends BaseAdapter {
    final TraProCenterFragment fragment;

    TypeMenuAdapter(TraProCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.menuTree.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.menuTree.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes any recycled view is one of this adapter's TextViews.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // This converts 12dp to pixels. Padding and color are set only on new views, which
            // keep them when recycled.
            int padding = DeviceUtils.dpToPx(fragment.getActivity(), 12);
            textView = new TextView(fragment.getActivity());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(fragment.getResources().getColor(R.color.black));
        }
        TraTypeBean bean = fragment.menuTree.get(position);
        textView.setText(bean.getName());
        return textView;
    }
}
