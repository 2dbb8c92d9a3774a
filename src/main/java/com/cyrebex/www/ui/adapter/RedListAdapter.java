/*
 * Lists red packets, one row per RedListBean, with a subject, a price and a checkbox that mirrors
 * the ListView's checked state. The constructor chooses between a multiple-item and a single-item
 * row layout, and getView recycles rows through RedListViewHolder.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.utils.StringUtils;

import java.util.List;

public class RedListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<RedListBean> items;
	private Context context;
	private int layoutRes;

	public RedListAdapter(Context context, List<RedListBean> list, boolean isForPurchase) {
		this.context = context;
		this.items = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both layouts must contain tv_name, tv_price and cb_packet, since getView looks up all
		// three whichever layout is chosen.
		layoutRes = isForPurchase ? R.layout.list_red_order_multiple_item : R.layout.list_red_order_single_item;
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

	public View getView(int position, View convertView, ViewGroup parent) {

		RedListViewHolder holder;
		RedListBean bean = items.get(position);
		if (convertView == null) {
			holder = new RedListViewHolder(this);
			convertView = inflater.inflate(layoutRes, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_packet);
			convertView.setTag(holder);
		} else {
			holder = (RedListViewHolder) convertView.getTag();
		}
		holder.nameView.setText(bean.getSubject());
		holder.priceView.setText(StringUtils.formatMoney(bean.getPrice()));
		// The check mark comes from the ListView rather than the bean, so a recycled row shows the
		// state of its new position. parent must be a ListView or the cast fails.
		boolean isChecked = ((ListView) parent).isItemChecked(position);
		holder.checkBox.setChecked(isChecked);
		return convertView;
	}
}
