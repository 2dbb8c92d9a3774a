/*
 * Shows a full-screen overlay that cannot be cancelled, with three hint images placed beside
 * anchor views supplied by the caller. The starting step is 1 when no uid is stored and 2 when one
 * is. Step 1 shows the first two images and step 2 shows only the third. Taps on the overlay go
 * through StudyGuideClickListener, which moves step 1 to step 2 or dismisses the dialog in step 2.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrebex.www.R;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.utils.DeviceUtils;

/**
 * 新手引导对话框，在锚点视图旁显示提示图片
 */
public class StudyGuideDialog extends Dialog {
	
	private final int stateFirst = 1;
	private final int stateSecond = 2;
	private Context context;
	private View[] anchorViews;
	private FrameLayout rootLayout;
	/**
	 * One slot per hint image, filled by placeArrows in the same order as arrowDrawables and
	 * anchorViews.
	 */
	private ImageView[] arrowViews = new ImageView[3];
	private int[] arrowDrawables = {R.drawable.study_register_bg, R.drawable.study_mine_bg, R.drawable.study_safe_bg};
	/**
	 * Package-private so StudyGuideClickListener can read and advance it; only the values 1 and 2
	 * change what is shown.
	 */
	int step = stateFirst;
	
	public StudyGuideDialog(Context context, View[] anchorViews) {
		super(context, R.style.customdialog_transparent);
		this.anchorViews = anchorViews;
		this.context = context;
		setupLayout();
		placeArrows();
		if (!TextUtils.isEmpty(((CyrebexApplication)context.getApplicationContext()).getUid())) {
			step = stateSecond;
		}
		updateArrowVisibility();
		
		getWindow().setLayout(-1, FrameLayout.LayoutParams.MATCH_PARENT);
		// With both flags off, the back key and outside touches do nothing, so a tap on the
		// overlay itself is the only way to close it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
	
	private void setupLayout() {
		rootLayout = new FrameLayout(getContext());
		rootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.study_bg));
		setContentView(rootLayout);
		rootLayout.setOnClickListener(new StudyGuideClickListener(this));
	}
	
	private void placeArrows() {
		if (anchorViews == null || anchorViews.length == 0)
			return;
		Point point = new Point();
		int statusBarHeight = DeviceUtils.getStatusBarHeight((Activity)context);
		// Reads anchorViews[0] to [2], so a non-empty array needs at least three entries.
		for (int i = 0; i < 3; i++) {
			ImageView arrowView = new ImageView(getContext());
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			Drawable drawable = getContext().getResources().getDrawable(arrowDrawables[i]);
			arrowView.setImageDrawable(drawable);
			
			int[] location = new int[2];
			anchorViews[i].getLocationOnScreen(location);
			if (i == 0) {
				// Puts the image's right edge a quarter of the way into the anchor, just below it.
				// For example, an anchor at x=100 with width 200 and an image 60 wide gives x =
				// 100 + 50 - 60 = 90.
				point.x = location[0] + anchorViews[i].getWidth() / 4 - drawable.getIntrinsicWidth();
				point.y = location[1] - statusBarHeight + anchorViews[i].getHeight();
			} else if (i == 1){
				point.x = location[0] - DeviceUtils.dpToPx(getContext(), 162);
				point.y = location[1] - statusBarHeight - drawable.getIntrinsicHeight() + anchorViews[i].getHeight() / 2;
			} else if (i == 2) {
				point.x = DeviceUtils.getDisplayMetrics2(getContext()).widthPixels - drawable.getIntrinsicWidth();
				point.y = location[1] - statusBarHeight + anchorViews[1].getHeight() / 2 - drawable.getIntrinsicHeight();
			}
			
			arrowView.setX(point.x);
			arrowView.setY(point.y);
			rootLayout.addView(arrowView, layoutParams);
			arrowViews[i] = arrowView;
		}
	}
	
	final void updateArrowVisibility() {
		switch (step) {
		case stateFirst:
			arrowViews[0].setVisibility(View.VISIBLE);
			arrowViews[1].setVisibility(View.VISIBLE);
			arrowViews[2].setVisibility(View.GONE);
			break;

		case stateSecond:
			arrowViews[0].setVisibility(View.GONE);
			arrowViews[1].setVisibility(View.GONE);
			arrowViews[2].setVisibility(View.VISIBLE);
			break;
		}
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
}
