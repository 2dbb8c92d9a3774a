/*
 * Caches the description and sum text views of one payment-type row.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

/**
 * 支付列表viewHolder
 *
 */
class PayTypeViewHolder {
	public TextView descText;
	public TextView sumText;
}
