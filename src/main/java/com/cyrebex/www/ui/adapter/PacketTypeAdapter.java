/*
 * Lists order packets, one row per OrderPacketsBean, each showing a name and an amount line built
 * from string resources; clicking a row opens packet selection. The two format strings are read
 * once in the constructor. getView recycles rows through PacketViewHolder and binds a new
 * PacketClickListener each time.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.OrderPacketsBean;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.List;

public class PacketTypeAdapter extends BaseAdapter {
    /**
     * Package-private so that PacketClickListener can reach the hosting activity.
     */
    Context context;
    private LayoutInflater inflater;
    private List<OrderPacketsBean> items;
    private String titleFormat;
    private String amountFormat;

    public PacketTypeAdapter(Context context, List<OrderPacketsBean> list) {
        this.context = context;
        this.items = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        titleFormat = context.getString(R.string.order_packet_type_name);
        amountFormat = context.getString(R.string.order_packet_type_amount);
    }


    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        PacketViewHolder holder;
        OrderPacketsBean bean = items.get(position);
        if (convertView == null) {
            holder = new PacketViewHolder(this);
            convertView = inflater.inflate(R.layout.list_packet_type_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_packet_name);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_packet_amount);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rlt_packet_type);
            convertView.setTag(holder);
        } else {
            holder = (PacketViewHolder) convertView.getTag();
        }
        // The amount is formatted once and used twice: inside the description, and as the
        // substring that SpanUtils.highlightColor tints with text_red_color.
        String am = StringUtils.formatMoney(bean.getAmount() + "");
        // order_packet_type_amount receives the title and then the formatted amount;
        // order_packet_type_name receives only the title.
        String desc = String.format(amountFormat, bean.getTitle(), am);
        holder.nameView.setText(String.format(titleFormat, bean.getTitle()));
        holder.amountView.setText(SpanUtils.highlightColor(context, desc, am, R.color.text_red_color));

        // A new listener on every bind keeps a recycled row from opening the packet it showed
        // before.
        holder.layout.setOnClickListener(new PacketClickListener(this,bean));

        return convertView;
    }
}
