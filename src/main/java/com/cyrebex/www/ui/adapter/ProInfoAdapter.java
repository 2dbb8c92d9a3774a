/*
 * Shows product detail rows as title and value pairs from a list of ProInfo. Each row's views are
 * cached in a ProInfoViewHolder tag on first inflation. bindView then sets both texts and picks
 * the row's look from whether the item carries a URL: rows with one get a selector background and
 * a right arrow, rows without get a plain white background and no arrow.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ProInfo;
import com.cyrebex.www.ui.view.ProductDetailLayout;
import com.cyrebex.www.utils.StringUtils;

import java.util.List;

/**
  * 产品详情list适配器
  * @ClassName: ProInfoAdapter 
 *
  *
 */
public class ProInfoAdapter extends BaseAdapter {

	private Context context;
	private List<ProInfo> data;
	private LayoutInflater inflater;
	
	public ProInfoAdapter(Context context, List<ProInfo> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) this.context.getSystemService(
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
		// Ids are the positions themselves, so position 3 reports id 3.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProInfoViewHolder holder = null;
		if (convertView == null) {
			holder = new ProInfoViewHolder();
			// Inflated without a parent, so the item's root layout params from the XML are not
			// applied.
			convertView = inflater.inflate(R.layout.item_product_detail, null);
			holder.layout = (ProductDetailLayout) convertView.findViewById(R.id.plt_project);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_project_left);
			holder.valueText = (TextView) convertView.findViewById(R.id.tv_project_right);
			convertView.setTag(holder);
		} else {
			holder = (ProInfoViewHolder) convertView.getTag();
		}
		bindView(holder, data.get(position));
		return convertView;
	}

	private void bindView(ProInfoViewHolder holder, ProInfo proInfo) {
		holder.titleText.setText(proInfo.getTitle());
		holder.valueText.setText(proInfo.getText());
		// Both branches set the background and drawables because recycled rows keep the previous
		// item's styling; for an empty URL, passing 0 four times clears every compound drawable.
		if (StringUtils.isEmpty(proInfo.getUrl())) {
			holder.layout.setBackgroundResource(R.color.white);
			holder.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			holder.layout.setBackgroundResource(R.drawable.btn_white_solid_selector);
			holder.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_arrow_icon, 0);
		}
	}

}
