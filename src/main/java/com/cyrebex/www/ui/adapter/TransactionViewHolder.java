package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

/**
 * Views of one trade record row, cached in the row's tag with its adapter.
 */
class TransactionViewHolder {
	public TextView orderIdView;
	public TextView priceView;
	public TextView incomeView;
	public TextView numView;
	public TextView countView;
	public TextView statusView;
	public TextView cancelView;
	public TextView payView;

	final TransactionAdapter adapter;

	TransactionViewHolder(TransactionAdapter adapter) {
		this.adapter = adapter;
	}
}
