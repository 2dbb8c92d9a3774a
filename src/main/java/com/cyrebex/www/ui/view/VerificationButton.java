/*
 * Button that stays disabled until every registered EditText holds valid input. Each addWatch call
 * adds the field to a list, marks it failing in a view tag, and attaches a TextWatcher that
 * re-checks the text after each edit and then calls verificationAll. verificationAll switches the
 * background and enabled state to match. The failure and success backgrounds come from styled
 * attributes, with drawables used as defaults.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import com.cyrebex.www.AttrStyleables;
import com.cyrebex.www.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationButton extends Button {
	private List<EditText> list = new ArrayList<EditText>();
	private int failBack;
	private int sucessBack;

	/**
	 * Tag key under which each watched EditText stores its Boolean pass state.
	 */
	int VERIFI_PASS = R.id.verfication_button_key;

	public VerificationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.verButton);
		// Index 1 of the AttrStyleables.verButton array is the failure background and index 0 is
		// the success background. The default drawables are used when an attribute is absent.
		failBack = ta.getResourceId(1,
				R.drawable.btn_gray_conner_bg);
		sucessBack = ta.getResourceId(0,
				R.drawable.btn_common_selector);

		setEnabled(false);

		setBackgroundResource(failBack);

		ta.recycle();
	}

	final void verificationAll() {
		for (EditText mEditText : list) {
			// The first failing field disables the button. With no fields added, the loop passes
			// and the button is enabled. A field that already had text when added still counts as
			// failing until it is edited.
			if (!(Boolean) mEditText.getTag(VERIFI_PASS)) {
				// A resource id of 0 means none, so the background is left unchanged.
				if (failBack != 0) {
					setBackgroundResource(failBack);
				}
				setEnabled(false);
				return;
			}
		}
		if (sucessBack != 0) {
			setBackgroundResource(sucessBack);
		}
		setEnabled(true);
	}

	/**
	 * 添加空验证
	 * 
	 * @param editText
	 */
	public void addWatchView(final EditText editText) {
		// An empty regex means a field passes as soon as it is non-empty.
		addWatchViewAndRegular(editText, "");
	}

	/**
	 * 添加正则验证
	 * 
	 * @param editText
	 * @param regular
	 */
	public void addWatchViewAndRegular(final EditText editText, final String regular) {
		list.add(editText);
		editText.setTag(VERIFI_PASS, false);
		
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString();
				if (TextUtils.isEmpty(str)) {
					editText.setTag(VERIFI_PASS, false);
				} else if (!TextUtils.isEmpty(regular)) {
					// Compiled on every edit; matches() requires the whole text to fit. For
					// example, with "\\d{6}", "12345" fails and "123456" passes.
					Pattern mPattern = Pattern.compile(regular);
					Matcher matcher = mPattern.matcher(str);
					if (!matcher.matches()) {
						editText.setTag(VERIFI_PASS, false);
					} else {
						editText.setTag(VERIFI_PASS, true);
					}
				} else {
					editText.setTag(VERIFI_PASS, true);
				}
				verificationAll();
			}
		});
	}

	public void setFailBack(int failBack) {
		this.failBack = failBack;
		// Applied at once, even if the button is enabled right now. The success background below
		// is only stored and shows at the next passing check.
		setBackgroundResource(failBack);
	}

	public void setSucessBack(int sucessBack) {
		this.sucessBack = sucessBack;
	}

}
