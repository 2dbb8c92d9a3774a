/*
 * Custom title bar that inflates the topbar layout into itself and exposes its left, center and
 * right regions. Taps on those three regions are forwarded to a LifecycleCallback: left calls
 * onPause2, center calls onDestroy2 and right calls onResume2. The setters change text, images and
 * visibility, and the getters hand out inner views so callers can customise them further. Every
 * field is looked up in initView, which both constructors run before any other method can be used.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.callbacks.LifecycleCallback;

public class TopBar extends LinearLayout implements View.OnClickListener{
	/** 布局 */
	private LinearLayout topBarCenterLayout;

	// 文本
	private TextView topCenterText;

	private TextView topLeftText;

	private TextView topRightText;
	
	/**
	 * The bottom line is a TextView; it can only be hidden here, through setIsHideBottomLine.
	 */
	private TextView topbar_bottom_white_line;

	//Image
	private ImageView topbarCenterImage;

	private ImageView topLeftButton;

	private ImageView topRightButton;

	private FrameLayout topbar_right_layout;
	
	/**
	 * Root of the inflated layout, returned by getTopBarAncestralView.
	 */
	private RelativeLayout topbar_containsall_relative;

	/**
	 * Clickable wrapper around the left image and the left text. It is also the view hidden by the
	 * left visibility setters.
	 */
	private RelativeLayout topbar_left_relative;

	private RelativeLayout topbar_right_relative;

	/** this的属性 */
	private Context mContext;

	/** callback接口对象 */
	private LifecycleCallback mOnTopBarListener;

	public TopBar(Context context) {
		super(context);
		this.mContext = context;
		initView(mContext);//界面显示
	}

	public TopBar(Context context, AttributeSet set) {
		super(context, set);
		this.mContext = context;
		initView(mContext);
	}

	private LifecycleCallback getOnTopBarListener() {
		return mOnTopBarListener;
	}
	
	/** 事件监听的 */
	private void initEvent() {
		// Only these three regions get the listener, so onClick only ever sees their ids.
		topBarCenterLayout.setOnClickListener(this);
		topbar_left_relative.setOnClickListener(this);
		topbar_right_relative.setOnClickListener(this);
	}

	private void initView(Context context) {
		// Passing this as the root attaches the layout's children to this LinearLayout, so the
		// findViewById calls below search it.
		LayoutInflater.from(context).inflate(R.layout.topbar, this);
		
		topbar_containsall_relative = (RelativeLayout) findViewById(R.id.topbar_containsall_relative);
		
		topBarCenterLayout = (LinearLayout) findViewById(R.id.topbar_center_layout);

		topbarCenterImage = (ImageView) findViewById(R.id.topbar_center_image);
		topbarCenterImage.requestFocus();
		
		topbar_left_relative = (RelativeLayout) findViewById(R.id.topbar_left_relative);
		topbar_left_relative.requestFocus();
		topLeftButton = (ImageView) findViewById(R.id.topbar_left_button);
		topRightButton = (ImageView) findViewById(R.id.topbar_right_button);

		topbar_right_relative = (RelativeLayout) findViewById(R.id.topbar_right_relative);
		topbar_right_relative.requestFocus();
		
		topLeftText = (TextView) findViewById(R.id.topbar_left_text);
		topRightText = (TextView) findViewById(R.id.topbar_right_text);
		topCenterText = (TextView) findViewById(R.id.topbar_center_text);
		
		topbar_bottom_white_line = (TextView) findViewById(R.id.topbar_bottom_white_line);
		

		// Runs last because it uses the region fields assigned above.
		initEvent();
	}

	public View getTopBarAncestralView() {
		return this.topbar_containsall_relative;
	}
	
	/**
	 * @return 顶部bar中间的文本
	 */
	public String getTopBarCenterText() {
		// The cast assumes getText returns a String; a styled CharSequence would make it throw
		// ClassCastException. The same applies to the left and right text getters.
		return (String) topCenterText.getText();
	}

	public TextView getTopBarCenterTextView() {
		return this.topCenterText;
	}

	public TextView getTopBarLeftTextView() {
		return this.topLeftText;
	}

	/**
	 * @return topbar左边的点击部分
	 */
	public View getTopBarLeftView() {
		return topbar_left_relative;
	}

	/**
	 * @return 返回Topbar右边的文本
	 */
	public TextView getTopBarRightTextView() {
		return topRightText;
	}

	/**
	 * @return topbar右边的点击部分
	 */
	public View getTopBarRightView() {
		return this.topbar_right_relative;
	}

	/**
	 * @return 返回左上方的文本
	 */
	public String getTopLeftText() {
		return (String) topLeftText.getText();
	}

	public String getTopRightText() {
		return (String) topRightText.getText();
	}

	@Override
	public void onClick(View v) {
		// Each branch does nothing when no listener has been set.
		switch (v.getId()) {
		case R.id.topbar_left_relative:
			// 左边的按键点击
			if (mOnTopBarListener != null) {
				getOnTopBarListener().onPause2();
			}
			break;

		case R.id.topbar_center_layout:
			// 中间的文本点击
			if (mOnTopBarListener != null) {
				getOnTopBarListener().onDestroy2();
			}
			break;

		case R.id.topbar_right_relative:
			// 右边按键的点击
			if (mOnTopBarListener != null) {
				getOnTopBarListener().onResume2();
			}
			break;
		default:
			break;
		}
	}
	
	public void setIsHideBottomLine(boolean isHide){
		// Only ever hides the line; passing false leaves it as it is and does not show it again.
		if(isHide)	{
			topbar_bottom_white_line.setVisibility(View.GONE);
		}
	}
	
	/** 左边的图片(不包含自定义的那部分文字) */
	public void setLeftImage(int resId) {
		this.topLeftButton.setImageResource(resId);
		this.invalidate();
	}

	/** 显示/隐藏左边的图片(包含自定义的那部分文字) */
	public void setLeftImageIsShow(boolean isShow) {
		// INVISIBLE keeps the region's layout space, unlike GONE. Hiding the region also hides the
		// left text inside it.
		if (isShow) {
			topbar_left_relative.setVisibility(View.VISIBLE);
			this.topLeftButton.setVisibility(View.VISIBLE);
		} else {
			topbar_left_relative.setVisibility(View.INVISIBLE);
			this.topLeftButton.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 显示/隐藏左边的文本(包括自定义的文字部分)
	 * 
	 */
	public void setLeftTextViewIsShow(boolean isShow) {
		if (isShow) {
			topbar_left_relative.setVisibility(View.VISIBLE);
			topLeftText.setVisibility(View.VISIBLE);
		} else {
			// The region becomes INVISIBLE but the text becomes GONE. Showing again makes the
			// region and the text visible, but not a left image that was hidden earlier.
			topbar_left_relative.setVisibility(View.INVISIBLE);
			topLeftText.setVisibility(View.GONE);
		}
	}

	/**
	 * TextView.setTextSize(float) treats the value as sp.
	 */
	public void setLeftTextViewSize(float size) {
		this.topLeftText.setTextSize(size);
	}

	public void setOnTopBarListener(LifecycleCallback listener) {
		this.mOnTopBarListener = listener;
	}

	public void setRightImage(int resId) {
		this.topRightButton.setImageResource(resId);
		this.invalidate();
	}

	/** 右边图片可见/不可见(所见即所得) */
	public void setRightImageIsShow(boolean isShow) {
		if (isShow) {
			topbar_right_relative.setVisibility(View.VISIBLE);
			this.topRightButton.setVisibility(View.VISIBLE);
		} else {
			topbar_right_relative.setVisibility(View.INVISIBLE);
			this.topRightButton.setVisibility(View.INVISIBLE);
		}
	}

	public void setRightTextViewIsShow(boolean isShow) {
		if (isShow) {
			topbar_right_relative.setVisibility(View.VISIBLE);
			this.topRightText.setVisibility(View.VISIBLE);
		} else {
			topbar_right_relative.setVisibility(View.INVISIBLE);
			this.topRightText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * GONE removes the center image from layout, so the center text can take its space.
	 */
	public void setTopBarCenterImage(boolean isShow){
		if(isShow)	{
			this.topbarCenterImage.setVisibility(View.VISIBLE);
		}else	{
			this.topbarCenterImage.setVisibility(View.GONE);
		}
	}
	
	/** 设置中间区域的文字 */
	public void setTopBarCenterText(String text) {
		topCenterText.setText(text);
		// Forces a single line with an ellipsis at the end every time text is set, so long titles
		// are cut instead of wrapping.
		topCenterText.setSingleLine(true);
		topCenterText.setEllipsize(TextUtils.TruncateAt.END);
		this.invalidate();
	}

	public void setTopBarCenterTextSize(float size) {
		topCenterText.setTextSize(size);
		this.invalidate();
	}

	/** 左边显示文字可见 */
	public void setTopLeftText(String text) {
		// Makes the text visible, but not its parent region. If the region was hidden by
		// setLeftTextViewIsShow(false) or setLeftImageIsShow(false), the text stays unseen.
		this.topLeftText.setText(text);
		this.topLeftText.setVisibility(View.VISIBLE);
	}

	public void setTopRightImage(int resId) {
		// Sets the background, unlike setRightImage, which sets the image source, so both images
		// can show layered together.
		this.topRightButton.setBackgroundResource(resId);
		this.invalidate();
	}

	public void setTopRightText(String text) {
		this.topRightText.setText(text);
		this.topRightText.setVisibility(View.VISIBLE);
		this.invalidate();
	}

	public void setTopRightTextSize(float size) {
		this.topRightText.setTextSize(size);
	}

}
