/*
 * Lists ProductScreeningActivity's screening categories, one row per ProScreeningBean in
 * screeningList. The adapter keeps no copy: every call reads the activity's list afresh, so the
 * activity must call notifyDataSetChanged after changing it. Rows are built in code, and a row's
 * right-hand text is the name of the child option at the bean's screening position.
 */
package com.cyrebex.www.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ProScreChildBean;
import com.cyrebex.www.bean.ProScreeningBean;
import com.cyrebex.www.utils.DeviceUtils;

/**
 * 筛选分类列表：左边是分类名，右边是该分类当前选中的选项
 */
class ScreeningAdapter extends BaseAdapter {
    final ProductScreeningActivity activity;

    ScreeningAdapter(ProductScreeningActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.screeningList == null ? 0 : activity.screeningList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.screeningList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // A new row gets two equally weighted TextViews, the name at child index 0 and the value
        // at index 1. The binding below finds them by those indexes, so the addView order must
        // stay as it is.
        if (row == null) {
            int padding = DeviceUtils.dpToPx(activity, 15);
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundColor(activity.getResources().getColor(R.color.white));
            TextView nameView = new TextView(activity);
            nameView.setTextColor(activity.getResources().getColor(R.color.black));
            row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView valueView = new TextView(activity);
            valueView.setTextColor(activity.getResources().getColor(R.color.text_gray_color));
            valueView.setGravity(Gravity.RIGHT);
            row.addView(valueView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ProScreeningBean bean = activity.screeningList.get(position);
        ((TextView) row.getChildAt(0)).setText(bean.getName());
        // The value stays empty when the bean has no option list or the position is past its end;
        // for example, a position of 2 on a two-option list shows nothing.
        String selected = "";
        if (bean.getList() != null && bean.getScreening_position() < bean.getList().size()) {
            ProScreChildBean child = bean.getList().get(bean.getScreening_position());
            selected = child.getName();
        }
        ((TextView) row.getChildAt(1)).setText(selected);
        return row;
    }
}
