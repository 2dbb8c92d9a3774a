/*
 * Lists TicketBean items for selection, showing rate, source, end time and day count with a check
 * mark. Row views are cached in a TicketSelectViewHolder tag. bindView copies each bean's isSelect
 * flag into the CheckedTextView, so the selection state lives in the beans rather than in the
 * views.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.TicketBean;

import java.util.List;

/**
 *  快去选择加息券list适配器
 *
 */
public class TicketSelectAdapter extends BaseAdapter {

	private Context context;
	
	private List<TicketBean> data;

	private LayoutInflater inflater;
	
	public TicketSelectAdapter(Context context, List<TicketBean> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketSelectViewHolder holder = null;
		if (convertView == null) {
			holder = new TicketSelectViewHolder(this);
			convertView = inflater.inflate(R.layout.list_ticket_select_item, parent, false);
			holder.incomeText = (TextView) convertView.findViewById(R.id.tv_income);
			holder.fromText = (TextView) convertView.findViewById(R.id.tv_from);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.dayText = (TextView) convertView.findViewById(R.id.tv_day);
			holder.checkedText = (CheckedTextView) convertView.findViewById(R.id.cb_ticket);
			convertView.setTag(holder);
		} else {
			holder = (TicketSelectViewHolder) convertView.getTag();
		}
		TicketBean bean = data.get(position);
		bindView(holder, bean);
		return convertView;
	}
	
	private void bindView(TicketSelectViewHolder holder, TicketBean bean) {
		// Rate and day count are wrapped in fixed text, e.g. year_rate "3" shows as "3%".
		holder.incomeText.setText(bean.getYear_rate() + "%");
		holder.fromText.setText("来自：" + bean.getSource());
		holder.dateText.setText("有效期至：" + bean.getEnd_time());
		holder.dayText.setText("加息天数：" + bean.getTain_day() + "天");
		// Set on every bind, checked or not, so a recycled row never keeps the previous bean's
		// check mark; a changed flag shows once the row is bound again.
		holder.checkedText.setChecked(bean.isSelect());
	}

}
