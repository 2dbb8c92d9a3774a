/*
 * Caches one news row's four TextViews so getView can skip findViewById when a row is recycled.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

class NewsViewHolder {
	public TextView timeView;
	public TextView typeView;
	public TextView titleView;
	public TextView contentView;
	final NewsListAdapter owner;

	NewsViewHolder(NewsListAdapter newsListAdapter) {
		owner = newsListAdapter;
	}
}
