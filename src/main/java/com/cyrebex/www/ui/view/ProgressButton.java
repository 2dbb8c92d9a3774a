/*
 * Provides a button-like FrameLayout that layers a label over a horizontal ProgressBar. The
 * constructor reads three attributes by index from AttrStyleables.progressButton (0 text, 1
 * colour, 2 size) and then builds both children. setProgress moves the bar, and setText replaces
 * the label.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrebex.www.AttrStyleables;
import com.cyrebex.www.R;
import com.cyrebex.www.utils.DeviceUtils;

public class ProgressButton extends FrameLayout{
	private TextView  textView;
	private ProgressBar progressBar;
	private String text = "";
	private Context context;
	private float textSize;
	private int textColor;
	public ProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray t = context.obtainStyledAttributes(attrs, AttrStyleables.progressButton);
		text = t.getString(0);
		// A missing size falls back to -1 and a missing colour to -1, and both are passed on to
		// the TextView as they are.
		textSize = t.getDimension(2, -1);
		textColor = t.getColor(1, -1);
		t.recycle();
		initView();
	}
	
	private void initView(){
		initTextView();
		initProgressBar();
		// The bar is added first so the label draws on top of it.
		addView(progressBar);
		addView(textView);
	}
	
	private void initProgressBar(){
		FrameLayout.LayoutParams params  = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// A 2dp margin on every side keeps the bar inside the button's outline.
		params.setMargins(DeviceUtils.dpToPx(context, 2), DeviceUtils.dpToPx(context, 2), DeviceUtils.dpToPx(context, 2), DeviceUtils.dpToPx(context, 2));
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setLayoutParams(params);
		progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_btn_progress));
		// With a maximum of 100, setProgress takes a percentage, e.g. 40 fills 40% of the bar.
		progressBar.setMax(100);
	}
	
	private void initTextView(){
		FrameLayout.LayoutParams params  = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		textView = new TextView(context);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setText(text);
		textView.setTextColor(textColor);
		textView.setSingleLine(true);
		textView.setGravity(Gravity.CENTER);
		textView.setLayoutParams(params);
	}
	
	public void setProgress(int progress){
		progressBar.setProgress(progress);
	}
	
	public void setText(String charSequence){
		textView.setText(charSequence);
	}
	public void setText(CharSequence charSequence){
		textView.setText(charSequence);
	}
}
