/*
 * Caches the container layout and the title and value text views of one product detail row.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

import com.cyrebex.www.ui.view.ProductDetailLayout;

/**
  * 产品详情ViewHolder
  * @ClassName: ProInfoViewHolder 
 *
  *
 */
class ProInfoViewHolder {

	ProductDetailLayout layout;
	TextView titleText;
	TextView valueText;
	
}
