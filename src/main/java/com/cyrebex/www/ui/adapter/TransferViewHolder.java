/*
 * Caches the amount, price and count text views and the selection image of one transfer row, plus
 * the TransferAdapter passed at construction.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 转让viewholder
 *
 */
class TransferViewHolder {

	public TextView amountText;
	public TextView priceText;
	public TextView numText;
	public ImageView selectImage;
	
	final TransferAdapter adapter;

	TransferViewHolder(TransferAdapter adapter) {
		this.adapter = adapter;
	}
}
