/*
 * Binds HQlistBean items to rows inflated from pro_center_item, caching each row's views in a
 * Holder stored as the view's tag. The adapter keeps the caller's list reference, so the caller
 * must call notifyDataSetChanged after changing the list. That call also tells the optional
 * RequestCallback when no rows remain.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.HQlistBean;
import com.cyrebex.www.utils.SpanUtils;

import java.util.ArrayList;

/**
 * 活期中心产品列表：与交易中心共用 pro_center_item 行布局，显示名称、七日年化、锁定期和起购金额。
 * 刷新后列表为空时回调 onRequestStart。
 */
public class ProductListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HQlistBean> list;
    private LayoutInflater inflater;
    private RequestCallback requestCallback;

    public ProductListAdapter(Context context, ArrayList<HQlistBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void notifyDataSetChanged() {
        // Despite its name, onRequestStart is called here only after a refresh leaves the list
        // empty, once per such refresh, and only if a callback was set.
        super.notifyDataSetChanged();
        if (getCount() == 0 && requestCallback != null) {
            requestCallback.onRequestStart();
        }
    }

    @Override
    public int getCount() {
        return list.size();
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
        Holder holder;
        // A null convertView means a fresh row: the layout is inflated, its five views are looked
        // up once and stored in the tag. A recycled row gets them back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.pro_center_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.pro_center_icon_imgv);
            holder.nameView = (TextView) convertView.findViewById(R.id.pro_center_name_tv);
            holder.sdqView = (TextView) convertView.findViewById(R.id.pro_center_sdq_tv);
            holder.priceView = (TextView) convertView.findViewById(R.id.pro_center_price_tv);
            holder.incomeView = (TextView) convertView.findViewById(R.id.year_income_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        HQlistBean bean = list.get(position);
        // Every field, the icon included, is rebound on each call, so a recycled row shows nothing
        // from the item it held before.
        holder.iconView.setBackgroundResource(R.drawable.pro_cent_mj_icon);
        holder.nameView.setText(bean.getSubject());
        holder.sdqView.setText("锁定期：" + bean.getLockupperioddays() + "天");
        // SpanUtils.highlight receives the whole label, the price string found inside it and the
        // color. For example, price 100 gives the label "起购金额：100元/块" with "100" as the inner
        // string.
        holder.priceView.setText(SpanUtils.highlight(context, "起购金额：" + bean.getPrice() + "元/块",
                bean.getPrice(), R.color.text_orange_color));
        holder.incomeView.setText(SpanUtils.highlight(context, "七日年化：" + bean.getApr() + "%",
                bean.getApr() + "%", R.color.text_orange_color));
        return convertView;
    }

    static class Holder {
        ImageView iconView;
        TextView nameView;
        TextView sdqView;
        TextView priceView;
        TextView incomeView;
    }
}
