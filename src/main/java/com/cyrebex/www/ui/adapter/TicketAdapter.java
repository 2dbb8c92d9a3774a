/*
 * Lists TicketBean items in one of several styles, chosen by the type given at construction.
 * getView caches ten views in a TicketPagerAdapter instance stored as the row tag, and bindView
 * fills them. Type 2 shows the status block with the product name, a status name from
 * ProductStatus and a formatted end date, while any other type shows the notes block with the
 * purpose and the raw end_time. Type 3 also turns income, date and day text to the hint colour and
 * uses the gray bottom line.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.TicketBean;
import com.cyrebex.www.constants.ProductStatus;
import com.cyrebex.www.utils.TimeUtils;

import java.util.List;

/**
 * 我的加息券list适配器
 *
 */
public class TicketAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<TicketBean> data;

	private LayoutInflater inflater;
	
	/**
	 * Read on each bind; only 2 and 3 change the look, and any other value gets the plain notes
	 * style.
	 */
	private int type; // 列表类型，2、3 时显示不同样式
	
	public TicketAdapter(Context context, List<TicketBean> data, int type) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.type = type;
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
		// A TicketPagerAdapter object serves as the row holder, its fields assigned the views
		// found below.
		TicketPagerAdapter holder = null;
		if (convertView == null) {
			holder = new TicketPagerAdapter(this);
			convertView = inflater.inflate(R.layout.list_tickets_item, parent, false);
			holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.rlt_status);
			holder.notesLayout = (FrameLayout) convertView.findViewById(R.id.flt_notes);
			holder.lineBottom = (ImageView) convertView.findViewById(R.id.iv_line_bottom);
			holder.incomeText = (TextView) convertView.findViewById(R.id.tv_income);
			holder.notesText = (TextView) convertView.findViewById(R.id.tv_notes);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			holder.productText = (TextView) convertView.findViewById(R.id.tv_product);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.fromText = (TextView) convertView.findViewById(R.id.tv_from);
			holder.dayText = (TextView) convertView.findViewById(R.id.tv_day);
			convertView.setTag(holder);
		} else {
			holder = (TicketPagerAdapter) convertView.getTag();
		}
		bindView(holder, position, data.get(position));
		return convertView;
	}
	
	private void bindView(TicketPagerAdapter holder, int position, TicketBean bean) {
		// Type 2 dates go through TimeUtils.formatDate on use_end_time, while other types print
		// end_time as given.
		if (type == 2) {
			holder.statusLayout.setVisibility(View.VISIBLE);
			holder.notesLayout.setVisibility(View.GONE);
			holder.productText.setText("购买商品：" + bean.getSubject());
			holder.statusText.setText(ProductStatus.getStateName(bean.getStatus()));
			holder.dateText.setText("有效期至：" + TimeUtils.formatDate(bean.getUse_end_time()));
		} else {
			holder.statusLayout.setVisibility(View.GONE);
			holder.notesLayout.setVisibility(View.VISIBLE);
			holder.notesText.setText(bean.getPurpose());
			holder.dateText.setText("有效期至：" + bean.getEnd_time());
		}
		// Checked apart from the type 2 branch, so type 3 rows get the notes layout plus the gray
		// styling.
		if (type == 3) {
			holder.incomeText.setTextColor(context.getResources().getColor(R.color.text_hint_color));
			holder.dateText.setTextColor(context.getResources().getColor(R.color.text_hint_color));
			holder.dayText.setTextColor(context.getResources().getColor(R.color.text_hint_color));
			holder.lineBottom.setBackgroundResource(R.drawable.bg_ticket_item_gray_line);
		}
		// Day count, rate and source are set for every type, e.g. year_rate "2" shows as "2%" and
		// tain_day 30 gives 加息天数：30天.
		holder.dayText.setText("加息天数：" + bean.getTain_day() + "天");
		holder.incomeText.setText(bean.getYear_rate() + "%");
		holder.fromText.setText("来自：" + bean.getSource());
	}

}
