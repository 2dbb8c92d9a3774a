/*
 * Shows the "more" settings page with help, about, feedback, hotline and logout entries. initViews
 * looks up each row and routes its clicks to onClick, which opens a page or one of two
 * confirmation dialogs.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.ui.activity.AboutActivity;
import com.cyrebex.www.ui.activity.FeedbackActivity;
import com.cyrebex.www.ui.activity.HelpActivity;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.TopBar;

public class MoreFragment extends BaseFragment implements View.OnClickListener{
	private TopBar topBar;
	private TextView helpText,aboutText,feedbackText;
	private LinearLayout serviceLayout;
	private Button cancelButton;
	private String servicePhone;

	public MoreFragment() {
		super();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read in onCreate, so the number is ready before the view can be clicked.
		servicePhone = getString(R.string.service_phone);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_more, null);
		initViews(view);
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void initViews(View view){
		topBar = (TopBar) view.findViewById(R.id.topbar);
		helpText = (TextView) view.findViewById(R.id.tv_help);
		aboutText = (TextView) view.findViewById(R.id.tv_about);
		feedbackText = (TextView) view.findViewById(R.id.tv_feedback);
		serviceLayout = (LinearLayout) view.findViewById(R.id.llt_service);
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		
		helpText.setOnClickListener(this);
		aboutText.setOnClickListener(this);
		feedbackText.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		topBar.setTopBarCenterText("更多");
	}
	
	private void showLogoutDialog(){
		// Confirming is handled by MoreLogoutConfirmListener; no listener is passed for cancel.
		CommonDialog dialog = new CommonDialog(getActivity(),null, "您确定注销登录？", 
				"确定", "取消", new MoreLogoutConfirmListener(this),null);
		dialog.show();
	}
	
	private void callService() {
		// Dashes are stripped for dialing, so "400-123-4567" becomes "4001234567", while the
		// dialog shows the formatted number.
		final String phone = servicePhone.replaceAll("-", "");
			CommonDialog dialog = new CommonDialog(getActivity());
			dialog.setContentText("拨打客服热线 : " + servicePhone);
			dialog.setLeftButton("取消", null);
			dialog.setRightButton("拨打", new MoreDialConfirmListener(this,phone));
			dialog.show();
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here are ignored.
		switch(v.getId()){
		case R.id.btn_cancel:
			showLogoutDialog();
			break;
		case R.id.llt_service:
			callService();
			break;
		case R.id.tv_help:
			openActivity(HelpActivity.class);
			break;
		case R.id.tv_about:
			openActivity(AboutActivity.class);
			break;
		case R.id.tv_feedback:
			openActivity(FeedbackActivity.class);
			break;
		}
	}
}
