/*
 * Builds the rows of a product list from a list of NewProChildBean items, using one row layout
 * whose sections are shown or hidden according to each item's category id. getView inflates a row
 * only when there is none to recycle, caches its child views in a ViewHolder stored as the row's
 * tag, and passes holder and item to setNewProData. setNewProData fills the shared fields and then
 * picks the section layout by category. The adapter holds the caller's list itself rather than a
 * copy, so changes to it appear once the owner calls notifyDataSetChanged.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.NewProChildBean;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.SpanUtils;

import java.util.ArrayList;

public class NewProCenterAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Backing list; getCount returns its size and getView reads it by position, so it must not be
	 * null.
	 */
	private ArrayList<NewProChildBean> newList;
	private LayoutInflater layoutInflater;

	public NewProCenterAdapter(Context context, ArrayList<NewProChildBean> list) {
		this.mContext = context;
		this.newList = list;
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return newList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A null convertView means the list has no row to recycle, so the layout is inflated and
		// its views are looked up once. A recycled row gets its holder back from the tag, which is
		// always a ViewHolder because every row is created in this branch.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			// Inflating with a null root drops the layout parameters of the row's root element, so
			// the list gives the row its default ones.
			convertView = layoutInflater.inflate(R.layout.new_pro_item, null);
			viewHolder.new_pro_main_layout = (RelativeLayout) convertView
					.findViewById(R.id.new_pro_main_layout);
			viewHolder.new_pro_yhsy_tv = (TextView) convertView
					.findViewById(R.id.new_pro_yhsy_tv);
			viewHolder.new_pro_float_layout = (LinearLayout) convertView
					.findViewById(R.id.new_pro_float_layout);
			viewHolder.new_pro_float_tv = (TextView) convertView
					.findViewById(R.id.new_pro_float_tv);

			viewHolder.new_pro_name_tv = (TextView) convertView
					.findViewById(R.id.new_pro_name_tv);
			viewHolder.new_pro_price_tv = (TextView) convertView
					.findViewById(R.id.new_pro_price_tv);
			viewHolder.new_pro_sdq_tv = (TextView) convertView
					.findViewById(R.id.new_pro_sdq_tv);

			viewHolder.new_pro_position_up_layout = (LinearLayout) convertView
			.findViewById(R.id.new_pro_position_up_layout);
			viewHolder.new_pro_position_up_tv = (TextView) convertView.findViewById(R.id.new_pro_position_up_tv);
			viewHolder.new_pro_down_layout = (LinearLayout) convertView
			.findViewById(R.id.new_pro_down_layout);
			viewHolder.new_pro_position_down_tv = (TextView) convertView.findViewById(R.id.new_pro_position_down_tv);
			viewHolder.new_pro_tand_tv = (TextView) convertView.findViewById(R.id.new_pro_tand_tv);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		NewProChildBean npcb = newList.get(position);
		// Data is written on every call, for new and recycled rows alike, so each field must be
		// set or hidden in setNewProData or a recycled row would keep the previous item's values.
		setNewProData(position,viewHolder, npcb);
		return convertView;
	}

	private void setNewProData(final int position,final ViewHolder viewHolder, final NewProChildBean npcb) {

		// For example, a yhsy of 8.5 is shown as "8.5%".
		viewHolder.new_pro_yhsy_tv.setText(npcb.getYhsy() + "%");

		viewHolder.new_pro_name_tv.setText(npcb.getSubject());
		// The price text from StringUtils.getPriceText is built twice: once inside the full label
		// with the per-block unit, and once as the part passed to SpanUtils.highlight with the
		// green colour.
		viewHolder.new_pro_price_tv.setText(SpanUtils.highlight(
				mContext, StringUtils.getPriceText(npcb.getPrice())
						+ "元/块", StringUtils.getPriceText(npcb.getPrice()),
				R.color.text_green_color));

		// The bare sdq value is passed as the part to highlight, so a value of 30 gives the label
		// "30天" with "30" as the part.
		viewHolder.new_pro_sdq_tv.setText(SpanUtils.highlight(
				mContext, npcb.getSdq() + "天", npcb.getSdq(),
				R.color.text_green_color));

		// Ids are compared with the string constant first, so a null id matches no branch instead
		// of throwing. Ids 1 and 2 show only the lower block with position and yearly carbon-bean
		// text. Any id outside 1 to 5 sets no visibility at all, so a recycled row keeps the
		// sections its previous item left visible.
		if ("1".equals(npcb.getPro_cat_id()) || "2".equals(npcb.getPro_cat_id())) {
			viewHolder.new_pro_float_layout.setVisibility(View.GONE);
			viewHolder.new_pro_position_up_layout.setVisibility(View.GONE);
			viewHolder.new_pro_down_layout.setVisibility(View.VISIBLE);
			
			viewHolder.new_pro_position_down_tv.setText(SpanUtils
					.highlight(mContext,
							"项目位置：" + npcb.getNote1(),
							npcb.getNote1(), android.R.color.black));
			viewHolder.new_pro_tand_tv.setText(SpanUtils.highlight(
					mContext, "预产碳豆：" + npcb.getNote2() + "粒/年",
					npcb.getNote2() + "粒/年", android.R.color.black));
			
		}else if("3".equals(npcb.getPro_cat_id())){
			// Category 3 hides the float-rate, upper and lower blocks, leaving only rate, name,
			// price and period.
			viewHolder.new_pro_float_layout.setVisibility(View.GONE);
			viewHolder.new_pro_position_up_layout.setVisibility(View.GONE);
			viewHolder.new_pro_down_layout.setVisibility(View.GONE);
		}else if("4".equals(npcb.getPro_cat_id())){
			// Category 4 shows the float-rate range and the position in the upper block. A lower
			// value of 5 and a high value of 8 give "5~8%".
			viewHolder.new_pro_float_layout.setVisibility(View.VISIBLE);
			viewHolder.new_pro_position_up_layout.setVisibility(View.VISIBLE);
			viewHolder.new_pro_down_layout.setVisibility(View.GONE);
			viewHolder.new_pro_float_tv.setText(npcb.getProfit_lower()+"~"+npcb.getProfit_high()+"%");
			viewHolder.new_pro_position_up_tv.setText(npcb.getNote1());
			
		}else if("5".equals(npcb.getPro_cat_id())){
			// Category 5 combines the float-rate range with the lower block's position and
			// carbon-bean text.
			viewHolder.new_pro_float_layout.setVisibility(View.VISIBLE);
			viewHolder.new_pro_position_up_layout.setVisibility(View.GONE);
			viewHolder.new_pro_down_layout.setVisibility(View.VISIBLE);
			viewHolder.new_pro_float_tv.setText(npcb.getProfit_lower()+"~"+npcb.getProfit_high()+"%");
			viewHolder.new_pro_position_down_tv.setText(SpanUtils
					.highlight(mContext,
							"项目位置：" + npcb.getNote1(),
							npcb.getNote1(), android.R.color.black));
			viewHolder.new_pro_tand_tv.setText(SpanUtils.highlight(
					mContext, "预产碳豆：" + npcb.getNote2() + "粒/年",
					npcb.getNote2() + "粒/年", android.R.color.black));
		}
	}

	/**
	 * Holds each row's child views, looked up once at inflation, so recycled rows skip
	 * findViewById.
	 */
	class ViewHolder {
		RelativeLayout new_pro_main_layout;
		TextView new_pro_yhsy_tv;// 年化收益
		LinearLayout new_pro_float_layout;//浮动利率
		TextView new_pro_float_tv;

		TextView new_pro_name_tv;// 产品名
		TextView new_pro_price_tv;// 单价
		TextView new_pro_sdq_tv;// 时间
		
		LinearLayout new_pro_position_up_layout;// 项目位置
		TextView new_pro_position_up_tv;
		LinearLayout new_pro_down_layout;
		TextView new_pro_position_down_tv;
		TextView new_pro_tand_tv;// 预产碳豆粒
	}
}
