/*
 * Caches the name, code and status text views of one row, plus the RedListAdapter2 passed at
 * construction.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

/**
 * 红包列表viewholder
 *
 */
class RedListViewHolder2 {
	public TextView nameText;
	public TextView codeText;
	public TextView statusText;
	
	final RedListAdapter2 adapter;

	RedListViewHolder2(RedListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
