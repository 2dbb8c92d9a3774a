/*
 * Draws a bar one page-share wide at the current page plus the scroll offset, driven by the
 * page-change callbacks of the bound ViewPager, which it also forwards to an optional listener.
 * fadeRunnable fades the bar by lowering the paint's alpha by fadeBy every FADE_FRAME_MS until it
 * reaches zero, and any scroll movement restores full alpha. setViewPager must come before
 * setCurrentItem, which throws otherwise.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;

import com.cyrebex.www.R;

/**
 * Bar under the current page's share of the width, following the pager while it scrolls. With
 * fades on (the default) the bar fades out shortly after the pager settles.
 */
public class UnderlinePageIndicatorEx extends View implements PageIndicator {
	/**
	 * Delay in milliseconds between two fade steps.
	 */
	private static final int FADE_FRAME_MS = 30;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private boolean fades = true;
	private int fadeDelay = 300;
	private int fadeLength = 400;
	/**
	 * Alpha removed per fade step, computed in the constructor.
	 */
	private int fadeBy;

	private ViewPager viewPager;
	private OnPageChangeListener listener;
	private int scrollState;
	private int currentPage;
	private float positionOffset;

	private final Runnable fadeRunnable = new Runnable() {
		@Override
		public void run() {
			if (!fades) {
				return;
			}
			final int alpha = Math.max(paint.getAlpha() - fadeBy, 0);
			paint.setAlpha(alpha);
			invalidate();
			// Reschedules itself until the bar is fully transparent.
			if (alpha > 0) {
				postDelayed(this, FADE_FRAME_MS);
			}
		}
	};

	public UnderlinePageIndicatorEx(Context context) {
		this(context, null);
	}

	public UnderlinePageIndicatorEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(getResources().getColor(R.color.text_green_color));
		// Example: 400 / 30 = 13 steps in integer division, and 255 / 13 = 19 per step, so the
		// alpha reaches zero on the 14th step, about 420 ms.
		fadeBy = 0xFF / (fadeLength / FADE_FRAME_MS);
	}

	public void setFades(boolean fades) {
		if (fades != this.fades) {
			this.fades = fades;
			if (fades) {
				// Starts fading at once from the current alpha.
				post(fadeRunnable);
			} else {
				removeCallbacks(fadeRunnable);
				// With fades off, the bar stays fully opaque.
				paint.setAlpha(0xFF);
				invalidate();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (viewPager == null) {
			return;
		}
		final int count = viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}
		if (currentPage >= count) {
			// When pages were removed, the bar moves to the last page; setCurrentItem invalidates,
			// so the bar is drawn on the next pass.
			setCurrentItem(count - 1);
			return;
		}

		final int paddingLeft = getPaddingLeft();
		// Example: width 1000, padding 20 on each side and 4 pages give 240 per page; page 1 with
		// offset 0.5 puts the left edge at 20 + 240 * 1.5 = 380.
		final float pageWidth = (getWidth() - paddingLeft - getPaddingRight()) / (1f * count);
		final float left = paddingLeft + pageWidth * (currentPage + positionOffset);
		final float right = left + pageWidth;
		final float top = getPaddingTop();
		final float bottom = getHeight() - getPaddingBottom();
		canvas.drawRect(left, top, right, bottom, paint);
	}

	@Override
	public void setViewPager(ViewPager view) {
		if (viewPager == view) {
			return;
		}
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(null);
		}
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		viewPager.setOnPageChangeListener(this);
		invalidate();
		// The first fade is queued behind this view's pending messages instead of starting while
		// the pager is being bound.
		post(new Runnable() {
			@Override
			public void run() {
				if (fades) {
					post(fadeRunnable);
				}
			}
		});
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	@Override
	public void notifyDataSetChanged() {
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;

		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		this.positionOffset = positionOffset;
		if (fades) {
			// Any pixel offset means the pager is moving: the pending fade is cancelled and the
			// bar is made opaque.
			if (positionOffsetPixels > 0) {
				removeCallbacks(fadeRunnable);
				paint.setAlpha(0xFF);
			} else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
				// Once settled and not being dragged, the fade starts after fadeDelay.
				postDelayed(fadeRunnable, fadeDelay);
			}
		}
		invalidate();

		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// When idle, no onPageScrolled will place the bar, so the page is set here and one fade
		// step runs at once, rescheduling itself.
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			currentPage = position;
			positionOffset = 0;
			invalidate();
			fadeRunnable.run();
		}
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}
}
