/*
 * Animates a float from zero up to a target value and shows each intermediate value as text.
 * showNumberWithAnimation builds an ObjectAnimator on the "number" property, which calls setNumber
 * on every frame. setNumber stores the value and renders it through StringUtils.formatNumber with
 * the pattern "0.00". An optional listener set through setOnRaiseNumAnimationListenr is told when
 * the animation starts, ends or is cancelled.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cyrebex.www.utils.StringUtils;

/**
 * 数字从0增长到目标值的动画TextView, 显示格式为"0.00".
 */
public class RaiseNumberTextView extends TextView{

	private float number;
	/**
	 * Animation length in milliseconds. Nothing in this class changes it, so every run lasts one
	 * second.
	 */
	private int duration = 1000;
	OnRaiseNumAnimationListenr listener;
	
	public RaiseNumberTextView(Context context) {
		super(context);
	}

	public RaiseNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RaiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public float getNumber() {
		return number;
	}

	/**
	 * Must keep this name and its float parameter, because the animator finds it by the property
	 * name "number". Each frame's value is converted to a string first and then formatted with the
	 * "0.00" pattern.
	 */
	public void setNumber(float number) {
		this.number = number;
		setText(StringUtils.formatNumber("0.00", number+""));
	}
	
	public void setOnRaiseNumAnimationListenr(OnRaiseNumAnimationListenr listener)	{
		this.listener = listener;
	}

	public void showNumberWithAnimation(float tmpNumber) {
		// A target of zero or below returns at once, so the text is not updated and no listener
		// callback fires.
		if(tmpNumber <= 0.0f){
			return ;
		}
		// Always starts from 0, so calling this again restarts the count from zero rather than
		// from the value now shown.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this,"number",0,tmpNumber);
		animator.setDuration(duration);
		animator.addListener(new AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				if(listener != null)	{
					listener.onNumAnimationStart();
				}
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				if(listener != null)	{
					listener.onNumAnimationEnd();
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				if(listener != null)	{
					listener.onNumAnimationCancle();
				}
			}
		});
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}

	public interface OnRaiseNumAnimationListenr {
		
		void onNumAnimationStart();
		
		void onNumAnimationEnd();
		
		void onNumAnimationCancle();

	}
}
