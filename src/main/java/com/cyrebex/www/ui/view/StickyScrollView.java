package com.cyrebex.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the property security page; its caller uses only the ScrollView API (fullScroll).
 */
public class StickyScrollView extends ScrollView {

	public StickyScrollView(Context context) {
		super(context);
	}

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
