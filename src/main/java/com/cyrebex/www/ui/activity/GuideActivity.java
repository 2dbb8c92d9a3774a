/*
 * First-run guide built from a ViewPager of GuidePagerAdapter pages and a row of indicator icons.
 * Selecting a page restyles every child of iconLayout so the one at the selected index stands out.
 * A skip link is shown only on the third page. The skip link opens MainTabActivity, stores the
 * current version code under "firstOpenCode" and closes the guide. The class extends
 * FragmentActivity directly, so onCreate sets up its own window, activity registration and
 * preferences.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.utils.AppHelper;
import com.cyrebex.www.utils.DeviceUtils;

public class GuideActivity extends FragmentActivity implements OnPageChangeListener, OnClickListener {
	// =================================================
	// 组件
	// =================================================
	private ViewPager pager;

	/**
	 * Its children are cast to ImageView, one for each page, in page order.
	 */
	private LinearLayout iconLayout;

	private TextView skipView;

	// =================================================
	// View响应方法
	// =================================================
	public void initViews() {
		pager = (ViewPager) findViewById(R.id.guide_viewpage);
		iconLayout = (LinearLayout) findViewById(R.id.guide_icon_layout);
		skipView = (TextView) findViewById(R.id.guide_skip_tv);
		skipView.setOnClickListener(this);

		GuidePagerAdapter adapter = new GuidePagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.guide_skip_tv:
				startActivity(new Intent(this, MainTabActivity.class));
				// Stores the installed version code, so the key holds the version that last
				// finished the guide.
				PreferenceHelper.putInt2("firstOpenCode", DeviceUtils.getVersionCode(this));
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since requesting a window feature after the content is
		// set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppHelper.getInstance().addActivity(this);
		setContentView(R.layout.guide_layout);

		initViews();
		// Preferences are initialised here, before the skip link can be tapped and written to
		// them.
		PreferenceHelper.init(this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// The child whose index equals position gets guide_icon_down and every other child gets
		// guide_icon_on; a position past the child count highlights none of them.
		int count = iconLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			if (i == position) {
				((ImageView) iconLayout.getChildAt(i)).setBackgroundResource(R.drawable.guide_icon_down);
			} else {
				((ImageView) iconLayout.getChildAt(i)).setBackgroundResource(R.drawable.guide_icon_on);
			}
		}
		// 判断是否是第三页，若是则显示跳转按钮
		if (2 == position) {
			skipView.setVisibility(View.VISIBLE);
		} else {
			skipView.setVisibility(View.GONE);
		}
	}

}
