/*
 * Shows the transfer introduction: reads a TransferIntroduceBean from the transfer_bd bundle of
 * the starting intent and fills the text views from it.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.TransferIntroduceBean;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 转让说明
 */

public class TransferInstructionsActivity extends BaseActivity {

	@ViewInject(id = R.id.tv_transfer_lock_time)
	private TextView transferTimeText;

	@ViewInject(id = R.id.tv_acquirer_title)
	private TextView acquirerTitleText;

	@ViewInject(id = R.id.tv_acquirer)
	private TextView acquirerText;

	@ViewInject(id = R.id.tv_transfer_method)
	private TextView transferMethodText;

	@ViewInject(id = R.id.tv_received_consult)
	private TextView receivedConsultText;

	private TransferIntroduceBean introduceBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_instructions);
		initViews();

		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("transfer_bd");
		// Without the bundle or the serialized bean, bindData is skipped and the views keep their
		// layout text.
		if (bundle != null) {
			introduceBean = (TransferIntroduceBean) bundle
					.getSerializable("transfer_introduction");
		}

		if (introduceBean != null) {
			bindData();
		} 
	}

	/**
	 * 将数据绑定到View
	 */
	private void bindData(){
		transferTimeText.setText(introduceBean.getTransfer_time());
		// The acquirer row, title included, is shown only when the bean flag is true; otherwise
		// both views are removed with GONE.
		if (introduceBean.isIs_doudi()){
			acquirerText.setText(introduceBean.getTransfer_to());
		} else {
			acquirerText.setVisibility(View.GONE);
			acquirerTitleText.setVisibility(View.GONE);
		}
		transferMethodText.setText(introduceBean.getTransfer_process());
		receivedConsultText.setText(introduceBean.getTransfer_arrival());
	}
	
	@Override
	public void initViews() {
		// This screen keeps the inherited top bar and only sets its title and back image.
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("转让介绍");
		topBar.setLeftImageIsShow(true);
	}

	@Override
	public void initData() {
		
	}

}
