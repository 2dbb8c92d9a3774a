/*
 * Provides a minus / number / plus stepper whose EditText text is the single source of the value.
 * Buttons only write new text. NumWatcher then parses it into num, greys or greens the minus icon,
 * and tells the listener. A long press starts a thread that sends UPDATE_NUM every INTERVAL ms.
 * The handler repeats onClick on the pressed button for as long as hasLongPress stays set, and
 * touch up or cancel clears it to end the repeat. A maxNum of 0 means there is no upper limit.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.text.Editable;
import android.text.TextWatcher;

import com.cyrebex.www.R;
import com.cyrebex.www.utils.StringUtils;

public class NumAdjustView extends LinearLayout implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener {

	private final int UPDATE_NUM = 1;
	/**
	 * Delay in milliseconds between repeated steps during a long press.
	 */
	private final int INTERVAL = 50;

	/**
	 * Set by onLongClick and cleared by touch down, up or cancel, by reaching maxNum, or by an
	 * interrupt. The repeat thread loops while it is true.
	 */
	boolean hasLongPress;

	OnNumChangeListener listener;

	int minNum = 1;
	/**
	 * The default 0 disables the upper bound check in onClick.
	 */
	private int maxNum;
	int num;
	private String unit = "块";
	View currentView;

	EditText et_num;

	Drawable minusGray;
	Drawable minusGreen;

	ImageView iv_minus;
	private ImageView iv_add;
	private View view_line_left;
	private View view_line_right;

	private LinearLayout llt_adjust;

	private LongPressedState longPress;

	public NumAdjustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {

		LayoutInflater.from(context).inflate(R.layout.layout_num_adjust, this);

		iv_add = (ImageView) findViewById(R.id.iv_add);
		iv_minus = (ImageView) findViewById(R.id.iv_minus);
		view_line_left = findViewById(R.id.view_line_left);
		view_line_right = findViewById(R.id.view_line_right);
		et_num = (EditText) findViewById(R.id.et_num);

		llt_adjust = (LinearLayout) findViewById(R.id.llt_root);
		iv_add.setOnClickListener(this);
		iv_add.setOnTouchListener(this);
		iv_add.setOnLongClickListener(this);
		iv_minus.setOnClickListener(this);
		iv_minus.setOnTouchListener(this);
		iv_minus.setOnLongClickListener(this);

		minusGray = context.getResources().getDrawable(
				R.drawable.icon_minus_gray);

		minusGreen = context.getResources().getDrawable(
				R.drawable.icon_minus_green);

		et_num.addTextChangedListener(new NumWatcher());
		// This first setText already runs NumWatcher, so num starts at 1 and the minus icon starts
		// grey (1 <= minNum).
		et_num.setText("1");

		longPress = new LongPressedState();
	}

	public int getMaxNum() {
		return maxNum;
	}

	public int getMinNum() {
		return minNum;
	}

	public int getNum() {
		return num;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_minus:
			if (this.num > this.minNum) {
				// num is not assigned here; the watcher sets it from the new text. Typed values
				// are never clamped, only button steps are.
				this.et_num.setText(num - 1 + "");
			}
			break;

		case R.id.iv_add:
			// For example, with maxNum 5 and num 5 a toast appears, and with num 4 the text
			// becomes 5. Clearing hasLongPress stops a held plus button from toasting on every
			// tick.
			if (maxNum != 0 && this.num >= this.maxNum) {
				hasLongPress = false;
				Toast.makeText(getContext(), "最多可投" + maxNum + unit, 0).show();
			} else {
				this.et_num.setText(num + 1 + "");
			}
			break;
		}

	}

	@Override
	public boolean onLongClick(View v) {
		// Returning true consumes the long press, so releasing the button does not add one more
		// click.
		hasLongPress = true;
		currentView = v;
		new Thread(longPress).start();
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the view's own click and long-click detection working.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			hasLongPress = false;
			break;
		case MotionEvent.ACTION_UP:
			hasLongPress = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			hasLongPress = false;
			break;
		}
		return false;
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_NUM:
				// The flag is checked again because ticks queued before release can still arrive
				// afterwards.
				if (hasLongPress) {
					onClick(currentView);
				}
				break;
			}
		};
	};

	public void setClickableFalse() {
		iv_add.setClickable(false);
		iv_add.setLongClickable(false);
		iv_minus.setClickable(false);
		iv_minus.setLongClickable(false);
		iv_add.setImageResource(R.drawable.icon_add_gray);
		iv_minus.setImageResource(R.drawable.icon_minus_gray);
		et_num.setFocusable(false);

	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public void setMinNum(int minNum) {
		this.minNum = minNum;
	}

	/**
	 * The watcher parses the new text and sets num again, then notifies the listener.
	 */
	public void setNum(int num) {
		this.num = num;
		this.et_num.setText(num + "");
	}

	public void setOnNumChangeListener(OnNumChangeListener listener) {
		this.listener = listener;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Turns the control into a read-only display: no buttons or dividers, right-aligned text,
	 * editing disabled.
	 */
	public void stopAdjust() {
		llt_adjust.setBackgroundResource(0);
		setBackgroundResource(0);
		iv_add.setVisibility(View.GONE);
		iv_minus.setVisibility(View.GONE);
		view_line_left.setVisibility(View.GONE);
		view_line_right.setVisibility(View.GONE);
		et_num.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		et_num.setEnabled(false);
	}

	public interface OnNumChangeListener {
		public void onNumChange(int num);
	}

	class NumWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

			num = StringUtils.toInt(s.toString());
			// Keeps the cursor at the end after each change, whether typed or set by a button.
			et_num.setSelection(et_num.length());
			// The minus icon is grey whenever num is at or below minNum, matching when onClick
			// refuses to decrement.
			if (num <= minNum) {
				iv_minus.setImageDrawable(minusGray);
			} else {
				iv_minus.setImageDrawable(minusGreen);
			}
			if (listener != null) {
				listener.onNumChange(num);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}

	// Repeats the pressed button's click while the long press lasts
	final class LongPressedState implements Runnable {

		@Override
		public void run() {
			while (hasLongPress) {
				try {
					Thread.sleep(INTERVAL);
					handler.sendEmptyMessage(UPDATE_NUM);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// An interrupt clears the flag so the loop ends instead of spinning.
					hasLongPress =false;
				}
			}
		}
	}

}
