/*
 * Shows news-center messages, one row per MyNewsListBean: time, type, title and content, styled by
 * whether the message has been read. getView recycles rows through a NewsViewHolder kept in the
 * view's tag. bindView then fills in the text, and applyReadState picks colours from the adapter's
 * context.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.MyNewsListBean;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<MyNewsListBean> items;
	private Context context;

	public NewsListAdapter(Context context, List<MyNewsListBean> list) {
		this.context = context;
		this.items = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder holder;
		// A fresh row inflates the layout and caches its four TextViews; recycled rows take them
		// from the tag.
		if (null == convertView) {
			holder = new NewsViewHolder(this);
			convertView = inflater.inflate(R.layout.item_news_center_list,
					parent, false);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_msg_time);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.tv_news_type);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_news_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_news_content);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}
		MyNewsListBean bean = items.get(position);
		bindView(bean, holder);
		return convertView;
	}

	private void bindView(MyNewsListBean bean, NewsViewHolder holder) {
		holder.timeView.setText(bean.getAddtime());
		holder.typeView.setText(bean.getC_type());
		holder.contentView.setText(bean.getContent());
		holder.titleView.setText(bean.getTitle());
		// Only the state string "1" counts as read; any other value, including null, is shown as
		// unread.
		boolean isRead = "1".equals(bean.getState());
		applyReadState(isRead, holder);
	}

	private void applyReadState(boolean isRead, NewsViewHolder holder) {
		Resources res = context.getResources();
		// Read rows get a gray badge, a big_gray title and a mid_gray body; unread rows get a
		// green badge, a black title and a big_gray body. Both branches set all three, so a
		// recycled row never keeps the previous message's style.
		if (isRead) {
			holder.typeView.setBackgroundDrawable(res
					.getDrawable(R.drawable.bg_news_center_title_gray));
			holder.titleView.setTextColor(res.getColor(R.color.big_gray));
			holder.contentView.setTextColor(res.getColor(R.color.mid_gray));
		} else {
			holder.typeView.setBackgroundDrawable(res
					.getDrawable(R.drawable.bg_news_center_title_green));
			holder.titleView.setTextColor(res.getColor(R.color.black));
			holder.contentView.setTextColor(res.getColor(R.color.big_gray));
		}
	}
}
