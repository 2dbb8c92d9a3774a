package com.cyrebex.www.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrebex.www.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Endless banner carousel: shows the images one at a time, moves on by itself every interval,
 * and marks the current image in a row of dots. With two or more images it cycles without end.
 */
@SuppressWarnings("deprecation")
public class BannerGallery extends Gallery implements AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener {

	public interface MyOnItemClickListener {
		/** pos is the index into the image array given to start. */
		void onItemClick(int pos);
	}

	private Activity activity;
	private String[] urls;
	private int[] localImages;
	private int defaultImg;
	private int switchTime;
	private LinearLayout dotLayout;
	private int dotOn;
	private int dotOff;
	private MyOnItemClickListener myOnItemClickListener;

	private final Handler handler = new Handler();
	private final Runnable switchRunnable = new Runnable() {
		@Override
		public void run() {
			// Scrolls to the next image the way a right key press does, with the slide animation.
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			handler.postDelayed(this, switchTime);
		}
	};

	public BannerGallery(Context context) {
		super(context);
		init();
	}

	public BannerGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BannerGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSpacing(0);
		setUnselectedAlpha(1.0f);
		setSoundEffectsEnabled(false);
		setHorizontalFadingEdgeEnabled(false);
		setOnItemClickListener(this);
		setOnItemSelectedListener(this);
	}

	/**
	 * Sizes the banner to the full screen width, with the height that keeps the aspect ratio of
	 * the given image.
	 */
	public void setWidthAndHeight(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		int imageWidth = drawable.getIntrinsicWidth();
		int imageHeight = drawable.getIntrinsicHeight();
		if (imageWidth <= 0 || imageHeight <= 0) {
			return;
		}
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = screenWidth;
		params.height = screenWidth * imageHeight / imageWidth;
		setLayoutParams(params);
	}

	/**
	 * Shows the images and starts switching.
	 *
	 * @param activity    host screen
	 * @param urls        image URLs, loaded with the image loader
	 * @param localImages drawable ids, used when urls is null
	 * @param defaultImg  drawable shown while an image loads or when it fails
	 * @param switchTime  interval between images in milliseconds
	 * @param dotLayout   row that receives one dot per image
	 * @param dotOn       drawable of the current image's dot
	 * @param dotOff      drawable of the other dots
	 */
	public void start(Activity activity, String[] urls, int[] localImages, int defaultImg,
			int switchTime, LinearLayout dotLayout, int dotOn, int dotOff) {
		stopTimer();
		this.activity = activity;
		this.urls = urls;
		this.localImages = localImages;
		this.defaultImg = defaultImg;
		this.switchTime = switchTime;
		this.dotLayout = dotLayout;
		this.dotOn = dotOn;
		this.dotOff = dotOff;

		int count = getImageCount();
		initDots(count);
		setAdapter(new BannerAdapter());
		if (count > 1) {
			// Starts in the middle of the endless range, on image 0, so it can go either way.
			int middle = Integer.MAX_VALUE / 2;
			setSelection(middle - middle % count);
			startTimer();
		}
	}

	public void setMyOnItemClickListener(MyOnItemClickListener listener) {
		this.myOnItemClickListener = listener;
	}

	private int getImageCount() {
		if (urls != null) {
			return urls.length;
		}
		return localImages == null ? 0 : localImages.length;
	}

	private void initDots(int count) {
		if (dotLayout == null) {
			return;
		}
		dotLayout.removeAllViews();
		int margin = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			dot.setImageResource(i == 0 ? dotOn : dotOff);
			dotLayout.addView(dot, params);
		}
	}

	private void startTimer() {
		if (switchTime > 0) {
			handler.postDelayed(switchRunnable, switchTime);
		}
	}

	private void stopTimer() {
		handler.removeCallbacks(switchRunnable);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopTimer();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (getImageCount() > 1) {
			stopTimer();
			startTimer();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int count = getImageCount();
		if (myOnItemClickListener != null && count > 0) {
			myOnItemClickListener.onItemClick(position % count);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		int count = getImageCount();
		if (dotLayout == null || count == 0) {
			return;
		}
		int current = position % count;
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			((ImageView) dotLayout.getChildAt(i)).setImageResource(i == current ? dotOn : dotOff);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	private class BannerAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			int count = getImageCount();
			return count > 1 ? Integer.MAX_VALUE : count;
		}

		@Override
		public Object getItem(int position) {
			return position % getImageCount();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(activity);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(new Gallery.LayoutParams(
						Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
			}
			int index = position % getImageCount();
			if (urls != null) {
				ImageLoader.getInstance().displayImage(urls[index], imageView,
						BitmapUtils.buildImageOptions(defaultImg, defaultImg, defaultImg, true, true));
			} else {
				imageView.setImageResource(localImages[index]);
			}
			return imageView;
		}
	}
}
