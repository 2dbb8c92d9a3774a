/*
 * Shows the total-assets screen as a ViewPager of fragments, with tab and underline indicators
 * injected from the layout. initViews adds a single FundsFragment to fragments before building the
 * pager adapter with this activity, and TITLES holds one title.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyrebex.www.R;
import com.cyrebex.www.ui.fragment.FundsFragment;
import com.cyrebex.www.ui.view.TabPageIndicator;
import com.cyrebex.www.ui.view.UnderlinePageIndicatorEx;

import java.util.ArrayList;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AssetsStatisticsActivity extends BaseActivity {

	/**
	 * Created at declaration and appended to in initViews, so calling initViews a second time
	 * would add a second FundsFragment.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	@ViewInject(id = R.id.vp_assets_statistics)
	private ViewPager pager;
	@ViewInject(id = R.id.tab_indicator)
	private TabPageIndicator tabIndicator;
	@ViewInject(id = R.id.under_indicator)
	private UnderlinePageIndicatorEx underIndicator;
	
	static final String[] TITLES = new String[]{
		"资金"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assets_statistics);
		initViews();
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("总资产");
		topBar.setLeftImageIsShow(true);
		fragments.add(new FundsFragment());
		AssetsStatisticsPagerAdapter adapter = 
				new AssetsStatisticsPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
	}

	@Override
	public void initData() {
	}
}
