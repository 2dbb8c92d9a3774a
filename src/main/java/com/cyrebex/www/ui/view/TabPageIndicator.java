/*
 * Builds one TabView per adapter page inside a horizontal LinearLayout and keeps the tab selection
 * in step with a bound ViewPager. setViewPager makes the indicator the pager's page-change
 * listener and rebuilds the tabs through notifyDataSetChanged. Page events then arrive through the
 * three callbacks, are applied to the tabs and are passed on to the optional listener.
 * setCurrentItem moves the pager, marks the selected tab and queues a centring scroll; it throws
 * until a pager is bound, so setViewPager must come first. The queued scroll Runnable is shared
 * state that is removed on detach and posted again on attach.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.ui.adapter.IconPagerAdapter;

/**
 * Row of tabs for a ViewPager, one per page, titled from the adapter's getPageTitle (with an icon
 * when the adapter is an IconPagerAdapter). A tap on a tab shows its page; the tab of the current
 * page is selected and scrolled into view.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
	private static final CharSequence EMPTY_TITLE = "";

	/**
	 * The only child of this scroll view; its tabs are added in adapter order, so a child's index
	 * equals its page index.
	 */
	private final LinearLayout tabLayout;

	private ViewPager viewPager;
	private OnPageChangeListener listener;

	/**
	 * Last page passed to setCurrentItem; notifyDataSetChanged applies it again after rebuilding
	 * the tabs.
	 */
	private int selectedTabIndex;
	/**
	 * Pending centring scroll, or null when none is queued; at most one is kept.
	 */
	private Runnable tabSelector;

	private final OnClickListener tabClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// The cast holds because addTab attaches this listener only to TabViews; the pager
			// then reports the change through onPageSelected, which selects the tab.
			TabView tabView = (TabView) view;
			viewPager.setCurrentItem(tabView.index);
		}
	};

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		// WRAP_CONTENT width lets the row grow wider than the view and scroll.
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Tabs that fit share the whole width.
		setFillViewport(true);
	}

	/** Scrolls so the tab at position sits in the middle. */
	private void animateToTab(final int position) {
		// Looked up now, so the runnable measures the tab that was at position when the call was
		// made.
		final View tabView = tabLayout.getChildAt(position);
		if (tabSelector != null) {
			// Cancels an earlier queued scroll, so only the latest selection is centred.
			removeCallbacks(tabSelector);
		}
		tabSelector = new Runnable() {
			@Override
			public void run() {
				// Example: view width 1080, tab left 900 and tab width 200 give 900 - 440 = 460,
				// which puts the tab's centre at 540, the middle of the view.
				final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
				smoothScrollTo(scrollPos, 0);
				// Cleared once done, so onAttachedToWindow does not repeat a finished scroll.
				tabSelector = null;
			}
		};
		// Posted rather than run at once, so it reads the tab's position and width after the
		// pending layout.
		post(tabSelector);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (tabSelector != null) {
			post(tabSelector);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (tabSelector != null) {
			removeCallbacks(tabSelector);
		}
	}

	private void addTab(int index, CharSequence text, int iconResId) {
		final TabView tabView = new TabView(getContext());
		tabView.index = index;
		tabView.setFocusable(true);
		tabView.setOnClickListener(tabClickListener);
		tabView.setText(text);
		if (iconResId != 0) {
			tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		}
		// Width 0 with weight 1: every tab gets an equal share of the row.
		tabLayout.addView(tabView, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.MATCH_PARENT, 1));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the tab selection in step when the user swipes between pages.
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void setViewPager(ViewPager view) {
		// Binding the same pager again does nothing.
		if (viewPager == view) {
			return;
		}
		if (viewPager != null) {
			// Unhooks the old pager so it stops driving this indicator.
			viewPager.setOnPageChangeListener(null);
		}
		final PagerAdapter adapter = view.getAdapter();
		if (adapter == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// The tabs are rebuilt from scratch, so this must be called again whenever the adapter's
		// pages change.
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		IconPagerAdapter iconAdapter = null;
		if (adapter instanceof IconPagerAdapter) {
			iconAdapter = (IconPagerAdapter) adapter;
		}
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			// A null title becomes empty text.
			if (title == null) {
				title = EMPTY_TITLE;
			}
			int iconResId = 0;
			if (iconAdapter != null) {
				iconResId = iconAdapter.getIconResId(i);
			}
			addTab(i, title, iconResId);
		}
		// Example: a saved index of 5 with 3 pages becomes 2.
		if (selectedTabIndex > count) {
			selectedTabIndex = count - 1;
		}
		setCurrentItem(selectedTabIndex);
		requestLayout();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		// initialPosition replaces the selection that notifyDataSetChanged just applied.
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		selectedTabIndex = item;
		// When the page actually changes, the pager calls onPageSelected, which re-enters this
		// method with the same item.
		viewPager.setCurrentItem(item);

		final int tabCount = tabLayout.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabLayout.getChildAt(i);
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected) {
				animateToTab(item);
			}
		}
	}

	/**
	 * Page changes reach the listener through this indicator. The indicator also takes back the
	 * pager's listener slot, so it heads the chain even when another indicator bound the same
	 * pager after it (pager -> tabs -> listener).
	 */
	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(this);
		}
	}

	/** One tab: centred title, coloured by its selected state. */
	private static class TabView extends TextView {
		int index;

		TabView(Context context) {
			super(context);
			setGravity(Gravity.CENTER);
			setSingleLine(true);
			setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
					getResources().getDisplayMetrics());
			setPadding(padding, 0, padding, 0);
			// The first matching state set wins and the empty set matches any state, so a selected
			// tab is green and all others are black.
			setTextColor(new ColorStateList(
					new int[][] { new int[] { android.R.attr.state_selected }, new int[0] },
					new int[] { getResources().getColor(R.color.text_green_color),
							getResources().getColor(R.color.black) }));
		}
	}
}
