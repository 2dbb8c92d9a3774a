/*
 * Screen with two buttons. For a logged-in user, each button requests a status from the server and
 * then opens a follow-up screen when the reply arrives. A click passes the fast-click and login
 * checks, then builds a signed parameter map. It submits that map to TaskDispatcher with request
 * code 82 or 83 and this activity as listener. onEvent matches the code, checks the result and
 * either shows a toast or starts ShareChangeActivity or ShareGiftActivity with the returned bean
 * as an extra.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ChangeStatusBean;
import com.cyrebex.www.bean.GiftStatusBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SharePacketsActivity extends BaseActivity implements View.OnClickListener,EventListener {

	@ViewInject(id = R.id.btn_change ,click = "onClick")
	private Button changeButton;//我要变现
	@ViewInject(id = R.id.btn_gift ,click = "onClick")
	private Button giftButton;//发红包

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(final int event, Object... args) {
		// Every reply carries its result map as the first argument, and the server data sits in
		// the ResultBean stored under "bean".
		Map<String , Object> map=(Map<String, Object>) args[0];
		switch (event) {
		case 82://我的变现状态返回
			ResultBean resultBean=(ResultBean) map.get("bean");
			// When checkResult rejects the map, nothing more happens here. A result that passes
			// but has no data gets the busy toast instead of opening a screen.
			if(checkResult(map)){
				if(resultBean.getData()==null){
					showToast("系统繁忙，请稍候再试");
					return;
				}
				openChangeActivity((ChangeStatusBean)resultBean.getData());
			}
			break;
		case 83://礼包状态返回
			ResultBean getResultBean=(ResultBean) map.get("bean");
			if(checkResult(map)){
				if(getResultBean.getData()==null){
					showToast("系统繁忙，请稍候再试");
					return;
				}
				// Only a today_is_shared value of "1" blocks the gift screen with a toast. Any
				// other value, null included, opens it.
				String is_shared=((GiftStatusBean)getResultBean.getData()).getToday_is_shared();
				if("1".equals(is_shared)){//1表示今天已发过
					showToast("对不起，您今天已经发过礼包啦，明天再来看看吧");
				}else {
					openGiftActivity((GiftStatusBean)getResultBean.getData());
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClose() {

	}

	/**
	 *请求满变现的状态
	 */
	private void onChange() {
		// The token is computed from the map once m, c, a and uid are already in it, so it is
		// added last. The HashMap cast holds because params is built as a HashMap. Code 82 must
		// match the case in onEvent.
		Map<String, String> params = new HashMap<String , String>();
		params.put("m", "App");
		params.put("c", "Changeredpacket");
		params.put("a", "getStatus");
		params.put("uid", app.getUid());
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(82, params, this));
	}

	/**
	 *服务器返回后进入红包变现页面
	 */
	private void openChangeActivity(ChangeStatusBean bean){
		Intent InChange=new Intent(this,ShareChangeActivity.class);
		InChange.putExtra("INTENT_CHANGE_BEAN", bean);
		startActivity(InChange);
	}

	
	/**
	 *服务器返回后进入发礼包页面
	 */
	private void openGiftActivity(GiftStatusBean bean){
		Intent InChange=new Intent(this,ShareGiftActivity.class);
		InChange.putExtra("INTENT_KEY_GIFT_BEAN", bean);
		startActivity(InChange);
	}
	

	
		@Override
	public void initViews() {
		// Fills the @ViewInject fields and binds their click attribute to onClick, so it has to
		// run after the layout is set and before topBar is styled.
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("红包分享");
		topBar.setLeftImageIsShow(true);
		topBar.setRightImageIsShow(false);
		// The right icon is assigned but kept hidden.
		topBar.setRightImage(R.drawable.icon_question);
		
		// 标题栏各部分使用红包页的背景色
		if (topBar.getTopBarLeftView() != null) {
			topBar.getTopBarLeftView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
		if (topBar.getTopBarRightView() != null) {
			topBar.getTopBarRightView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
		if (topBar.getTopBarAncestralView() != null) {
			topBar.getTopBarAncestralView().setBackgroundColor(getResources().getColor(R.color.packet_topbar_background));
		}
	}

	@Override
	public void initData() {
		
	}
	/**
	 * 跳转到使用说明界面
	 */
	@Override
	public void onResume2() {
		// Opens the usage page as a new AgreementActivity each time, passing its title, content
		// type and a show-title flag of false.
		Intent intent2 = new Intent(this, AgreementActivity.class);
		intent2.putExtra("INTENT_AGREEMENT_TITLE", "使用说明");
		intent2.putExtra("INTENT_AGREEMENT_TYPE", "agreement_packet_explain");
		intent2.putExtra("INTENT_AGREEMENT_IS_SHOW_TITLE", false);

		startActivity(intent2);
	}

	@Override
	public void onClick(View v) {
		// A tap that NetworkUtils.isFastClick flags for this view id is dropped before any request
		// is built.
		if (NetworkUtils.isFastClick(v.getId())) {
			return;
		}

		switch (v.getId()) {
		case R.id.btn_change:
			// Without login nothing is requested; isLoggedIn comes from BaseActivity.
			if(isLoggedIn()){
				onChange();
			}
			break;
		case R.id.btn_gift:
			if(isLoggedIn()){
				loadGiftStatus();
			}
			break;
		default:
			break;
		}
	}

	/**
	 *请求礼包的状态
	 */
	private void loadGiftStatus() {
		Map<String, String> params = new HashMap<String , String>();
		params.put("m", "App");
		params.put("c", "Giftbag");
		params.put("a", "getStatus");
		params.put("uid", app.getUid());
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		// The reply returns as event 83, the gift case in onEvent.
		TaskDispatcher.submit(new RequestOptions(83, params, this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_packets);
		// initViews is called by hand after setContentView because injection needs the inflated
		// layout. No request runs until a button is pressed.
		initViews();
	}
}
