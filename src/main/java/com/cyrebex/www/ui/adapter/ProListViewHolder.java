/*
 * Caches the ten views of one product list row, looked up once in ProListAdapter.getView, along
 * with the adapter passed at construction.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyrebex.www.ui.view.ProgressButton;

/**
 * 产品列表viewholder
 * @ClassName: ProListViewHolder 
 *
  *
 */
class ProListViewHolder {

	TextView iconText;
	TextView nameText;
	TextView tag1Text;
	TextView tag2Text;
	TextView yearProfitText;
	TextView yearProfitActivityText;
	TextView lockDayText;
	TextView priceText;
	ProgressButton buyButton;
	ImageView soldOutView;
	
	final ProListAdapter adapter;

	ProListViewHolder(ProListAdapter adapter) {
		this.adapter = adapter;
	}
}
