/*
 * Shows the payment result screen: onCreate sets the layout, initViews titles the top bar and
 * shows its back arrow, and onPause2 only defers to the base class.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;

import com.cyrebex.www.R;

public class ResultOfPayActivity extends BaseActivity{
	
	
	@Override
	public void initViews() {
		topBar.setTopBarCenterText("支付结果");
		topBar.setLeftImageIsShow(true);
	}
	@Override
	public void initData() {
		
	}
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_of_pay_layout);
		initViews();
	}
	
	
	
	
	@Override
	public void onPause2() {
		super.onPause2();
	}
	
}
