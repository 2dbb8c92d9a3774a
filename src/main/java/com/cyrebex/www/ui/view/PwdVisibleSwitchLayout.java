/*
 * Provides a password field with a switch that shows or masks the text. The constructor reads
 * attributes by index from AttrStyleables.pwdVisible: 0 size, 1 text colour, 2 hint colour, 3
 * hint, 4 maximum length. It then inflates the layout and applies only the values that differ from
 * the -1 default, so unset ones keep whatever the layout gives the field. getPwd returns the
 * current text.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.cyrebex.www.AttrStyleables;
import com.cyrebex.www.R;

public class PwdVisibleSwitchLayout extends LinearLayout implements
		CompoundButton.OnCheckedChangeListener {
	private ClearableEditText cet;
	private SwitchCompat ctv;
	private float textSize;
	private int textColor;
	private String hint;
	private int hintColor;
	private int maxLength;

	public PwdVisibleSwitchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray t = context.obtainStyledAttributes(attrs,
				AttrStyleables.pwdVisible);
		textSize = t.getDimension(0, -1);
		hintColor = t.getColor(2, -1);
		textColor = t.getColor(1, -1);
		hint = t.getString(3);
		maxLength = t.getInt(4, -1);
		t.recycle();

		initView();
	}

	private void initView() {
		LinearLayout root = (LinearLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.layout_pwd_visible_new, this);
		cet =  (ClearableEditText) root.findViewById(R.id.cet);
		ctv = (SwitchCompat) root.findViewById(R.id.ctv);
		if (textSize != -1)
			cet.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		if (textColor!=-1) {
			cet.setTextColor(textColor);
		}
		if (!TextUtils.isEmpty(hint)) {
			cet.setHint(hint);
		}

		if (hintColor!=-1) {
			cet.setHintTextColor(hintColor);
		}
		
		if (maxLength!=-1) {
			// setFilters replaces any filters the field already had, including one from the
			// layout.
			InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(maxLength)};
			cet.setFilters(filters);
		}
		
		
		ctv.setOnCheckedChangeListener(this);
		// setChecked(false) on a switch that is already unchecked fires no callback, so the
		// starting input type is the one the layout sets.
		ctv.setChecked(false);
	}

	public ClearableEditText getEditText() {
		return cet;
	}

	public String getPwd() {
		return cet.getText().toString();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecked masks the characters, and checked shows them as plain visible password text.
		if (!isChecked) {
			cet.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			cet.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
		// Puts the cursor back at the end of the text after the input type changes.
		cet.setSelection(cet.getText().length());
	}

}
