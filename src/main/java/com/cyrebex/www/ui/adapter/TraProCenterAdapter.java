/*
 * Fills product rows from a list of TraProChildBean items. getView inflates a row or recycles one
 * together with its cached ViewHolder, and setTraProData then writes the type icon, name,
 * discount, price and annual rate. Rows are read by position from the list given to the
 * constructor, which is kept as is and must not be null.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.TraProChildBean;
import com.cyrebex.www.utils.SpanUtils;

import java.util.ArrayList;

public class TraProCenterAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<TraProChildBean> traList;
	private LayoutInflater layoutInflater;

	public TraProCenterAdapter(Context context,
			ArrayList<TraProChildBean> traList) {
		this.mContext = context;
		this.traList = traList;
		layoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return traList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated and its views looked up only when there is nothing to recycle.
		// Otherwise the ViewHolder stored in the row's tag is reused.
		if (convertView == null) {
			viewHolder = new ViewHolder();

			// A null root drops the root element's layout parameters, so the list assigns default
			// ones.
			convertView = layoutInflater.inflate(R.layout.pro_center_item, null);
			viewHolder.pro_center_icon_imgv = (ImageView) convertView
					.findViewById(R.id.pro_center_icon_imgv);
			viewHolder.pro_center_name_tv = (TextView) convertView
					.findViewById(R.id.pro_center_name_tv);
			viewHolder.pro_center_sdq_tv = (TextView) convertView
					.findViewById(R.id.pro_center_sdq_tv);
			viewHolder.pro_center_price_tv = (TextView) convertView
					.findViewById(R.id.pro_center_price_tv);
			viewHolder.year_income_tv = (TextView) convertView
					.findViewById(R.id.year_income_tv);
			viewHolder.pro_center_num_tv = (TextView) convertView
					.findViewById(R.id.pro_center_num_tv);
			viewHolder.pro_center_mainlayout = (LinearLayout) convertView
					.findViewById(R.id.pro_center_mainlayout);
			viewHolder.progressbar_layout = (RelativeLayout) convertView
					.findViewById(R.id.progressbar_layout);
			viewHolder.pro_center_pBar = (ProgressBar) convertView
					.findViewById(R.id.pro_centet_progressBar);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		TraProChildBean tcbBean = traList.get(position);
		setTraProData(position, viewHolder, tcbBean);
		return convertView;
	}

	private void setTraProData(int position, ViewHolder viewHolder,
			TraProChildBean tcbBean) {

		// Type "1" gets one icon, and every other value, including null, gets the other. Because
		// of that, a recycled row's icon is always overwritten. The icon is set as the background,
		// not the image source.
		if ("1".equals(tcbBean.getPro_type())) {
			viewHolder.pro_center_icon_imgv
					.setBackgroundResource(R.drawable.pro_cent_mc_icon);
		} else {
			viewHolder.pro_center_icon_imgv
					.setBackgroundResource(R.drawable.pro_cent_mj_icon);

		}

		viewHolder.pro_center_name_tv.setText(tcbBean.getSubject());
		// A free value of 10 gives the text "优惠：10%".
		viewHolder.pro_center_sdq_tv.setText("优惠：" + tcbBean.getFree() + "%");
		// The bare price is passed as the part to highlight in orange, so a price of 20 gives the
		// part "20" inside the full label with its unit.
		viewHolder.pro_center_price_tv.setText(SpanUtils.highlight(
				mContext, "发售价格：" + tcbBean.getPrice() + "元/块",
				tcbBean.getPrice(), R.color.text_orange_color));
		// Here the part includes the percent sign, so a yhsy of 6 gives the part "6%".
		viewHolder.year_income_tv.setText(SpanUtils.highlight(
				mContext, "年化收益：" + tcbBean.getYhsy() + "%", tcbBean.getYhsy()
						+ "%", R.color.text_orange_color));
	}

	/**
	 * Child views looked up once per inflated row.
	 */
	class ViewHolder {
		ImageView pro_center_icon_imgv;// 产品类型图标
		TextView pro_center_name_tv;// 产品名称
		TextView pro_center_sdq_tv;// 优惠
		TextView pro_center_price_tv;// 发售价格
		TextView pro_center_num_tv;// 发售数量
		TextView year_income_tv;// 年化收益
		RelativeLayout progressbar_layout;
		ProgressBar pro_center_pBar;
		LinearLayout pro_center_mainlayout;
	}
}
