package com.cyrebex.www.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager whose pages move vertically: a page transformer lays each page out above or below
 * the current one, and touch coordinates are swapped so a vertical drag drives the horizontal
 * paging logic. Pages are added with the inherited VerticalViewPager.LayoutParams.
 */
public class VerticalViewPager extends ViewPager {

	/** Same easing curve as ViewPager's own scroller. */
	private static final Interpolator EASING = new Interpolator() {
		@Override
		public float getInterpolation(float t) {
			t -= 1.0f;
			return t * t * t * t * t + 1.0f;
		}
	};

	public VerticalViewPager(Context context) {
		super(context);
		init();
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setPageTransformer(true, new VerticalPageTransformer());
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	/**
	 * Sets the duration in milliseconds of every page switch made by setCurrentItem, by giving
	 * the pager a scroller that ignores the duration ViewPager computes.
	 */
	public void setDuration(int duration) {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, new FixedDurationScroller(getContext(), duration));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		// Hands the event back to the children with its own coordinates.
		swapXY(ev);
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(swapXY(ev));
	}

	/** Maps a vertical move onto the horizontal axis ViewPager reads. */
	private MotionEvent swapXY(MotionEvent ev) {
		float width = getWidth();
		float height = getHeight();
		float newX = (ev.getY() / height) * width;
		float newY = (ev.getX() / width) * height;
		ev.setLocation(newX, newY);
		return ev;
	}

	/** Undoes the horizontal slide and replaces it with a vertical one. */
	private static class VerticalPageTransformer implements PageTransformer {
		@Override
		public void transformPage(View view, float position) {
			if (position < -1 || position > 1) {
				// Off screen.
				view.setAlpha(0);
			} else {
				view.setAlpha(1);
				view.setTranslationX(view.getWidth() * -position);
				view.setTranslationY(position * view.getHeight());
			}
		}
	}

	private static class FixedDurationScroller extends Scroller {
		private final int duration;

		FixedDurationScroller(Context context, int duration) {
			super(context, EASING);
			this.duration = duration;
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
			super.startScroll(startX, startY, dx, dy, duration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, duration);
		}
	}
}
