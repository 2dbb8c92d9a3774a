/*
 * Lists payment types, one row per PayTypeBean, showing each type's pay_name and pay_amount.
 * getView inflates a row only when none is recycled and caches its two text views in a
 * PayTypeViewHolder tag. bindView then looks up the bean by position to fill them.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.PayTypeBean;

import java.util.List;

/**
 * 支付列表适配器
 *
 */
public class PayTypeAdapter extends BaseAdapter {
	
	private List<PayTypeBean> payTypes;
	private Context context;
	
	public PayTypeAdapter(Context context, List<PayTypeBean> payTypes) {
		this.context = context;
		this.payTypes = payTypes;
	}

	@Override
	public int getCount() {
		return payTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return payTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayTypeViewHolder holder;
		if (convertView == null) {
			// Inflated with no parent, so the root layout params from the XML are not applied
			// against the list.
			convertView = View.inflate(context, R.layout.list_order_to_pay_item, null);
			holder = new PayTypeViewHolder();
			holder.descText = (TextView)convertView.findViewById(R.id.tv_item_order_pay_desc);
			holder.sumText = (TextView)convertView.findViewById(R.id.tv_item_order_pay_sum);
			convertView.setTag(holder);
		} else {
			holder = (PayTypeViewHolder)convertView.getTag();
		}
		bindView(holder, position);
		return convertView;
	}
	
	private void bindView(PayTypeViewHolder holder, int position) {
		// The bean is read by position on every bind, so a recycled row shows the bean now at that
		// position.
		PayTypeBean payTypeBean = payTypes.get(position);
		holder.descText.setText(payTypeBean.getPay_name());
		holder.sumText.setText(payTypeBean.getPay_amount());
	}

}
