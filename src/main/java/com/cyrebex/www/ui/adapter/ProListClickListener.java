/*
 * Handles a buy button click by passing the adapter's context, plus the bean captured when the row
 * was bound, to ProductNavigator.openProduct.
 */
package com.cyrebex.www.ui.adapter;

import android.view.View;

import com.cyrebex.www.bean.ProListDetailBean;
import com.cyrebex.www.utils.ProductNavigator;

/**
 * 投资点击按钮点击事件
 * @ClassName: ProListClickListener 
 *
  *
 */
class ProListClickListener implements View.OnClickListener {

	private final ProListDetailBean bean;
	final ProListAdapter adapter;
	
	ProListClickListener(ProListAdapter adapter, ProListDetailBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		ProductNavigator.openProduct(adapter.context, bean);
	}

}
