/*
 * Lists the options of the category held by ProductScreeningActivity2. It reads childList from the
 * activity on every call and compares each row with screeningBean's screening position to mark the
 * selected one.
 */
package com.cyrebex.www.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ProScreChildBean;
import com.cyrebex.www.utils.DeviceUtils;

/**
 * 一个筛选分类下的选项列表，当前选中的选项高亮
 */
class ScreeningChildAdapter extends BaseAdapter {
    final ProductScreeningActivity2 activity;

    ScreeningChildAdapter(ProductScreeningActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.childList == null ? 0 : activity.childList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.childList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Padding and background are set only when a TextView is created; recycled views keep
        // them.
        if (textView == null) {
            int padding = DeviceUtils.dpToPx(activity, 15);
            textView = new TextView(activity);
            textView.setPadding(padding, padding, padding, padding);
            textView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        ProScreChildBean bean = activity.childList.get(position);
        textView.setText(bean.getName());
        // The color is set on every bind, for both cases, because a recycled view would otherwise
        // keep the orange of a row that was selected before. For example, with position 1
        // selected, row 1 is orange and every other row is black.
        textView.setTextColor(activity.getResources().getColor(
                position == activity.screeningBean.getScreening_position() ? R.color.text_orange_color : R.color.black));
        return textView;
    }
}
