/*
 * ViewPager subclass with only the XML-inflation constructor. Its onMeasure just calls ViewPager's
 * own, so it measures exactly like the base class.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ViewPagerInScroll extends ViewPager {
	public ViewPagerInScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
