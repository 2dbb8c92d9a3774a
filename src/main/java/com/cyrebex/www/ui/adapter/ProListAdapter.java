/*
 * Renders the product list from ProListDetailBean items: name, optional product tag, marketing
 * tags, yearly profit with an optional marketing bonus, lock days, unit price and a buy button.
 * getView inflates a row and caches its ten views in a ProListViewHolder on first use, and
 * bindView fills them from the bean at that position. The buy button is swapped for a sold-out
 * image when the allowed buy count is zero or less; otherwise it shows a progress value and gets a
 * ProListClickListener holding the current bean.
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
import com.cyrebex.www.bean.ProListDetailBean;
import com.cyrebex.www.ui.view.ProgressButton;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.List;

/**
 * 产品列表页adapter
 * @ClassName: ProListAdapter 
 *
  *
 */
public class ProListAdapter extends BaseAdapter {

	/**
	 * Package-visible so ProListClickListener can reach it through the adapter when opening a
	 * product.
	 */
	Context context;

	private List<ProListDetailBean> data;
	
	public ProListAdapter(Context context, List<ProListDetailBean> data) {
		this.context = context;
		this.data = data;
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
		// Ids are the positions, e.g. position 4 reports id 4.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProListViewHolder holder = null;
		if (convertView == null) {
			holder = new ProListViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product_list, null);
			holder.iconText = (TextView) convertView.findViewById(R.id.tv_pro_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_pro_name);
			holder.tag1Text = (TextView) convertView.findViewById(R.id.tv_pro_activity1);
			holder.tag2Text = (TextView) convertView.findViewById(R.id.tv_pro_activity2);
			holder.yearProfitText = (TextView) convertView.findViewById(R.id.tv_year_profit);
			holder.yearProfitActivityText = (TextView) convertView.findViewById(R.id.tv_year_profit_activity);
			holder.lockDayText = (TextView) convertView.findViewById(R.id.tv_time_with_num);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			holder.buyButton = (ProgressButton) convertView.findViewById(R.id.btn_progress);
			holder.soldOutView = (ImageView) convertView.findViewById(R.id.iv_sold_out);
			convertView.setTag(holder);
		} else {
			holder = (ProListViewHolder) convertView.getTag();
		}
		ProListDetailBean bean = data.get(position);
		bindView(holder, bean);
		return convertView;
	}

	/**
	 * 设置控件的值
	 * @param holder
	 * @param bean
	 */
	private void bindView(ProListViewHolder holder, ProListDetailBean bean) {
		holder.nameText.setText(bean.getSubject());
		// Visibility is set in both branches because a recycled row keeps the previous item's
		// state.
		if (!StringUtils.isEmpty(bean.getProduct_tag_text())) {
			holder.iconText.setText(bean.getProduct_tag_text());
			holder.iconText.setVisibility(View.VISIBLE);
		} else {
			holder.iconText.setVisibility(View.GONE);
		}
		// A null or empty tag list hides both tag views; otherwise bindTags decides by count.
		if (bean.getMarketing_tag_icon() != null && bean.getMarketing_tag_icon().size() > 0) {
			bindTags(holder, bean.getMarketing_tag_icon());
		} else {
			holder.tag1Text.setVisibility(View.GONE);
			holder.tag2Text.setVisibility(View.GONE);
		}
		// When is_fp is "1" the text is a range, e.g. base "6" and max "9" give "6~9"; any other
		// value, null included, shows only the base rate.
		holder.yearProfitText.setText("1".equals(bean.getIs_fp()) ? bean.getBase_profit_rate() + "~" + bean.getMax_profit_rate(): bean.getBase_profit_rate());
		// The bonus text gets a leading plus, e.g. a marketing rate of "1.5" shows as "+1.5".
		if ("1".equals(bean.getIs_marketing_profit_rate())) {
			holder.yearProfitActivityText.setText("+" + bean.getMarketing_profit_rate());
			holder.yearProfitActivityText.setVisibility(View.VISIBLE);
		} else {
			holder.yearProfitActivityText.setVisibility(View.GONE);
		}
		holder.lockDayText.setText(bean.getLock_day());
		holder.priceText.setText("单价" + StringUtils.formatPrice(bean.getPrice()) + "元");
		// A toInt result of zero or below counts as sold out, so the button is hidden and the
		// sold-out image shown in its place.
		if (StringUtils.toInt(bean.getAllow_buy_num()) <= 0) {
			holder.buyButton.setVisibility(View.GONE);
			holder.soldOutView.setVisibility(View.VISIBLE);
		} else {
			holder.buyButton.setVisibility(View.VISIBLE);
			holder.soldOutView.setVisibility(View.GONE);
			// When is_current is "1" the button shows no progress and plain text; otherwise the
			// progress comes from sale_rate.
			if ("1".equals(bean.getIs_current())) {
				holder.buyButton.setBackgroundResource(R.drawable.btn_blue_small_selector);
				holder.buyButton.setProgress(0);
				holder.buyButton.setText("投资");
			} else {
				// For sale_rate "45" the progress is 45 and the text is 投资(45%), with the "(45%)"
				// part and size 10 handed to SpanUtils.buildSpannable.
				int sellRate = StringUtils.toInt(bean.getSale_rate());
				holder.buyButton.setProgress(sellRate);
				holder.buyButton.setText(SpanUtils.buildSpannable(context, null, "投资(" + sellRate + "%)", "(" + sellRate + "%)", 10));
			}
			// A new listener on each bind ties the click to the bean now shown, since a recycled
			// button would otherwise still point at its earlier item.
			holder.buyButton.setOnClickListener(new ProListClickListener(this, bean));
		}
	}

	/**
	 * 绑定活动图标
	 * @param holder
	 * @param marketingTags
	 */
	private void bindTags(ProListViewHolder holder, List<String> marketingTags) {
		// Only sizes one and two are handled: one tag shows tag1 and hides tag2, and two tags show
		// both in list order, index 0 in tag1 and index 1 in tag2.
		switch (marketingTags.size()) {
		case 1:
			holder.tag1Text.setVisibility(View.VISIBLE);
			holder.tag1Text.setText(marketingTags.get(0));
			holder.tag2Text.setVisibility(View.GONE);
			break;
		case 2:
			holder.tag1Text.setVisibility(View.VISIBLE);
			holder.tag2Text.setVisibility(View.VISIBLE);
			holder.tag1Text.setText(marketingTags.get(0));
			holder.tag2Text.setText(marketingTags.get(1));
			break;
		}
	}

}
