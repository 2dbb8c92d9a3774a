/*
 * Shows three TicketListFragment pages, created with arguments 1, 2 and 3, in a ViewPager under a
 * tab indicator and an underline indicator. Page changes pass from the tab indicator to the
 * underline indicator and then to this activity, whose page and click callbacks do nothing. When
 * onResume2 runs, the second page is asked to show its transfer dialog.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyrebex.www.R;
import com.cyrebex.www.ui.fragment.TicketListFragment;
import com.cyrebex.www.ui.view.TabPageIndicator;
import com.cyrebex.www.ui.view.UnderlinePageIndicatorEx;

import java.util.ArrayList;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class TicketListActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {

	@ViewInject(id=R.id.vp_raise_rates)
	private ViewPager viewPager;
	
	@ViewInject(id=R.id.tab_indicator)
	private TabPageIndicator tabIndicator;

	@ViewInject(id=R.id.under_indicator)
	private UnderlinePageIndicatorEx underlineIndicator;
	
	/**
	 * Holds the pages in tab order, so the order of the adds in initViews decides which page
	 * onResume2 reaches at index 1.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	static final String[] STATUS_LABELS = {"未使用","已使用","已过期"};
	
	@Override
	public void initViews() {
		// Binds the @ViewInject fields from the layout set in onCreate; those views stay null
		// until this runs.
		FinalActivity.initInjectedView(this);
		
		topBar.setTopBarCenterText("加息券");
		topBar.setLeftImageIsShow(true);
		topBar.setRightTextViewIsShow(true);
		topBar.setTopRightText("转入账户");
		
		fragments.add(TicketListFragment.newInstance(1));
		fragments.add(TicketListFragment.newInstance(2));
		fragments.add(TicketListFragment.newInstance(3));
		
		TicketListPagerAdapter adapter = new TicketListPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		
		tabIndicator.setViewPager(viewPager);
		
		underlineIndicator.setViewPager(viewPager);
		underlineIndicator.setFades(false);
		// The tab indicator holds the pager's listener slot, so the underline indicator gets page
		// changes through it and passes them on to this activity.
		tabIndicator.setOnPageChangeListener(underlineIndicator);
		underlineIndicator.setOnPageChangeListener(this);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onResume2() {
		// Needs more than two pages before touching index 1, and the cast expects every page to be
		// a TicketListFragment.
		if (fragments != null && fragments.size() > 2 && fragments.get(1) != null) {
			TicketListFragment fragment = (TicketListFragment) fragments.get(1);
			fragment.showTransferDialog();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_list);
		initViews();
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onClick(View v) {
		
	}

}
