package com.cyrebex.www.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.cyrebex.www.AttrStyleables;
import com.cyrebex.www.R;

/**
 * Password field with a check box that shows or masks the typed text (layout layout_pwd_visible).
 * Same attributes and accessors as PwdVisibleSwitchLayout, which uses a switch instead.
 */
public class PwdVisibleLayout extends LinearLayout implements View.OnClickListener {
	private ClearableEditText cet;
	private CheckedTextView ctv;
	private float textSize;
	private int textColor;
	private String hint;
	private int hintColor;
	private int maxLength;

	public PwdVisibleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray t = context.obtainStyledAttributes(attrs, AttrStyleables.pwdVisible);
		// -1 marks an attribute as unset; initView skips every value still at -1.
		textSize = t.getDimension(0, -1);
		hintColor = t.getColor(2, -1);
		textColor = t.getColor(1, -1);
		hint = t.getString(3);
		maxLength = t.getInt(4, -1);
		t.recycle();

		initView();
	}

	private void initView() {
		setOrientation(HORIZONTAL);
		LayoutInflater.from(getContext()).inflate(R.layout.layout_pwd_visible, this);
		cet = (ClearableEditText) findViewById(R.id.cet);
		ctv = (CheckedTextView) findViewById(R.id.ctv);
		if (textSize != -1) {
			cet.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		if (textColor != -1) {
			cet.setTextColor(textColor);
		}
		if (!TextUtils.isEmpty(hint)) {
			cet.setHint(hint);
		}
		if (hintColor != -1) {
			cet.setHintTextColor(hintColor);
		}
		if (maxLength != -1) {
			cet.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		}
		ctv.setOnClickListener(this);
		// Starts unchecked: the text is masked.
		setPwdVisible(false);
	}

	public ClearableEditText getEditText() {
		return cet;
	}

	public String getPwd() {
		return cet.getText().toString();
	}

	@Override
	public void onClick(View v) {
		setPwdVisible(!ctv.isChecked());
	}

	/** Checked shows the text in plain form, unchecked masks it. */
	private void setPwdVisible(boolean visible) {
		ctv.setChecked(visible);
		if (visible) {
			cet.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			cet.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Puts the cursor back at the end after the input type changes.
		cet.setSelection(cet.getText().length());
	}
}
