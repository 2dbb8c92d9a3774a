/*
 * Binds a list of HQDetailOptionsBean to two-line text rows built in code. The adapter stores the
 * caller's list reference, not a copy, so edits to that list appear once notifyDataSetChanged is
 * called.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.HQDetailOptionsBean;
import com.cyrebex.www.utils.DeviceUtils;

import java.util.ArrayList;

/**
 * 活期产品的购买选项列表：每项显示年化收益、锁定期、折让率和转让费，顺序与 buy_options 相同。
 * 没有选项时回调 hideOptionList。
 */
public class OptionAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HQDetailOptionsBean> list;
    private OptionListListener optionListListener;

    public OptionAdapter(Context context, ArrayList<HQDetailOptionsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Emptiness is checked only here, when the listener is set. A list that becomes empty later
     * does not trigger hideOptionList, and a null listener is stored without any call.
     */
    public void setOptionListListener(OptionListListener optionListListener) {
        this.optionListListener = optionListListener;
        if (getCount() == 0 && optionListListener != null) {
            optionListListener.hideOptionList();
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Padding and black text are applied once per new TextView; recycled views keep them.
        if (textView == null) {
            int padding = DeviceUtils.dpToPx(context, 15);
            textView = new TextView(context);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        HQDetailOptionsBean bean = list.get(position);
        // Example: apr 5, lock-up 30, discount 2 and fee 1 give "年化收益：5%    锁定期：30天" on the first
        // line and "折让率：2%    转让费：1%" on the second.
        textView.setText("年化收益：" + bean.getApr() + "%    锁定期：" + bean.getLockupperioddays() + "天\n"
                + "折让率：" + bean.getDiscountrate() + "%    转让费：" + bean.getTransferfee() + "%");
        return textView;
    }
}
