/*
 * Fills profit rows with a name and a yen-prefixed sum from a list of ProfitBean. It keeps no view
 * holder, so each getView call looks up both text views again with findViewById, on fresh and
 * recycled rows alike.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ProfitBean;

import java.util.List;

/**
 * 我的收益list适配器
 *
 */
public class ProfitAdapter extends BaseAdapter {

	private Context context;
	
	private List<ProfitBean> data;

	private LayoutInflater inflater;
	
	public ProfitAdapter(Context context, List<ProfitBean> data) {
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_profit, parent, false);
		}
		ProfitBean bean = data.get(position);
		((TextView) convertView.findViewById(R.id.tv_profit_name)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.tv_profit_sum)).setText("¥ " + bean.getSum());
		return convertView;
	}

}
