/*
 * Shows rows from a list of RedListBean, each with the subject, a date formatted by
 * TimeUtils.formatDate from getDqsj, and the text from getZt. Row views are looked up once and
 * cached in a RedListViewHolder2 tag, and bindView fills them from the bean at the given position.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.utils.TimeUtils;

import java.util.List;

/**
 * 红包list适配器
 *
 */
public class RedListAdapter2 extends BaseAdapter {

	private Context context;
	
	private List<RedListBean> data;

	private LayoutInflater inflater;
	
	public RedListAdapter2(Context context, List<RedListBean> data) {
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
		RedListViewHolder2 holder = null;
		if (convertView == null) {
			holder = new RedListViewHolder2(this);
			// Inflated with parent and attach false, so the row takes the list's layout params
			// while the ListView adds it itself.
			convertView = inflater.inflate(R.layout.list_red_item, parent, false);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.codeText = (TextView) convertView.findViewById(R.id.tv_code);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (RedListViewHolder2) convertView.getTag();
		}
		RedListBean bean = data.get(position);
		bindView(holder, bean);
		return convertView;
	}
	
	private void bindView(RedListViewHolder2 holder, RedListBean bean) {
		holder.nameText.setText(bean.getSubject());
		// codeText holds a date here: the getDqsj value passed through TimeUtils.formatDate.
		holder.codeText.setText(TimeUtils.formatDate(bean.getDqsj()));
		holder.statusText.setText(bean.getZt());
	}

}
