/*
 * Screen that shows a packet's activity description and lets the user share it through a popup.
 * initViews reads an optional title and a ShareCouponBean from the intent. A missing bean shows an
 * error toast and turns sharing off. Otherwise the description rows are shown or hidden depending
 * on whether the text is empty. The share button builds the popup on its first press and shows it
 * again later. The back key closes an open popup before leaving the screen.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ShareCouponBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.ui.dialog.SharePopupWindow;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.ShareUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SharePacketsToPlatActivity extends BaseActivity implements View.OnClickListener, EventListener {

	@ViewInject(id = R.id.tv_description)
	private TextView descriptionView;

	@ViewInject(id = R.id.tv_description_label)
	private TextView descriptionLabel;

	@ViewInject(id = R.id.tv_share, click = "onClick")
	private TextView shareButton;

	/**
	 * Read once from the intent in initViews; it is null only when shareEnabled is false.
	 */
	private ShareCouponBean shareBean;
	
	/**
	 * Turned off when the bean is missing, so onClick never reads fields of a null shareBean.
	 */
	private boolean shareEnabled = true;
	/**
	 * Created on the first share tap and reused after that; null until then.
	 */
	private SharePopupWindow shareDialog;

	/**
	 * Intent extra keys a caller uses to pass the bean and the optional screen title.
	 */
	public static final String shareBeanKey = "INTENT_KEY_SHARE_BEAN";
	public static final String packetTitleKey = "INTENT_KEY_PACKET_TITLE";
	
	@Override
	public void onEvent(final int event, Object... args) {

    }

	@Override
	public void onClose() {

	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		
		String title = getIntent().getStringExtra(packetTitleKey);
		// An empty or missing title falls back to the default text.
		if (TextUtils.isEmpty(title)) {
			title = "红包分享";
		}
		//设置标题栏标题
		topBar.setTopBarCenterText(title);
		topBar.setLeftImageIsShow(true);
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
		
		shareBean = (ShareCouponBean) getIntent().getSerializableExtra(shareBeanKey);
		if (shareBean == null) {
			showToast("数据错误");
			shareEnabled = false;
		}
		else {
			// The label and the text are hidden or shown together, so the label never appears
			// without text.
			if (TextUtils.isEmpty(shareBean.getAct_desc())) {
				descriptionView.setVisibility(View.GONE);
				descriptionLabel.setVisibility(View.GONE);
			}
			else {
				descriptionView.setVisibility(View.VISIBLE);
				descriptionLabel.setVisibility(View.VISIBLE);
				descriptionView.setText(shareBean.getAct_desc());
			}
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastClick(v.getId())) {
			return;
		}

		switch (v.getId()) {
		case R.id.tv_share:

			if (shareEnabled) {
				if (shareDialog == null) {
					// On the first tap, ShareUtils builds the window from the bean's title,
					// content, URL and image, and the result is kept. Later taps show that same
					// window again, but only when it is not already on screen.
					shareDialog = ShareUtils.showShareWindow(this, shareBean.getShare_title(), shareBean.getShare_content(), shareBean.getShare_url(), shareBean.getShare_img());
				} else {
					if (!shareDialog.isShowing())
						shareDialog.show();
				}
			}
			break;
		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_packet_to_platform);
		// initViews runs after setContentView so the injected views exist.
		initViews();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open share popup and consumes the key. With no popup showing,
			// the key goes to the default handling.
			if (shareDialog != null && shareDialog.isShowing()) {
				shareDialog.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
