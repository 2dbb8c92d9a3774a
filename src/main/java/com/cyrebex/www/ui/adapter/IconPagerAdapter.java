package com.cyrebex.www.ui.adapter;

/** Interface for a PagerAdapter to supply icon resources for each page. */
public interface IconPagerAdapter
{
	/** Get icon representing the page at {@code index} in the adapter. */
	int getIconResId(int index);

	// From PagerAdapter
	int getCount();
}
