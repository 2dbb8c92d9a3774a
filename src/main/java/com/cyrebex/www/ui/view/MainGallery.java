package com.cyrebex.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner carousel of the older home screen; the same widget and API as BannerGallery.
 */
public class MainGallery extends BannerGallery {

	public MainGallery(Context context) {
		super(context);
	}

	public MainGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
