/*
 * Shows a list of notice strings as a vertically scrolling pager that advances by itself. start()
 * builds one TextView per title, installs MyAdapter and starts a Timer. The Timer thread sends a
 * message to handler every mSwitchTime ms, and handler moves the pager forward one item. Touches
 * pause the Timer, and lifting or cancelling restarts it. With two or more notices the adapter
 * reports a huge count and maps each position back onto the list by modulo, so paging never
 * reaches an end. Clicks report the index in titles.
 */
package com.cyrebex.www.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NoticeView extends VerticalViewPager {

	private Context mContext;

	private Timer mTimer;

	private int mSwitchTime;

	private String[] titles;
	List<TextView> ivList;
	/**
	 * The Timer runs on its own thread and must not touch views, so it only posts messages here;
	 * this no-argument Handler runs them on the looper of the thread that built the view.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setCurrentItem(getCurrentItem() + 1);
		};
	};
	OnNoticeClickListener onNoticeClickListener;

	private void initTextView(String[] titles) {
		this.titles = titles;
		ivList = new ArrayList<>();
		for (int i = 0; i < this.titles.length; i++) {
			TextView tv = new TextView(mContext);
			tv.setSingleLine(true);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setTextSize(14);
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setTextColor(Color.rgb(123, 123, 123));
			VerticalViewPager.LayoutParams tparams = new VerticalViewPager.LayoutParams();
			tparams.width = LayoutParams.MATCH_PARENT;
			tparams.height = LayoutParams.MATCH_PARENT;
			tv.setLayoutParams(tparams);
			tv.setText(this.titles[i]);
			ivList.add(tv);
		}
	}

	public String[] getData(String[] data) {
		String[] reData = new String[4];
		for (int i = 0; i < 4; i++) {
			reData[i] = data[i % 2];
		}
		return reData;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Down and move pause cycling, while up or cancel resumes it. Returning false never steals
		// the gesture, so the TextViews still get their clicks.
		if ((MotionEvent.ACTION_UP != event.getAction())
				&& (MotionEvent.ACTION_CANCEL != event.getAction())) {
			stopTimer();
		} else {
			startTimer();
		}

		return false;
	}

	public interface OnNoticeClickListener {
		void noticeClick(int position);
	}

	public void setOnNoticeClickListener(
			OnNoticeClickListener onNoticeClickListener) {
		this.onNoticeClickListener = onNoticeClickListener;
	}

	public NoticeView(Context context) {
		super(context);
	}

	public NoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start(Context context, String[] titles, int switchTime) {
		mContext = context;
		mSwitchTime = switchTime;
		initTextView(titles);
		setAdapter(new MyAdapter());
		setDuration(1200);
		startTimer();
	}

	public void startTimer() {
		// The null check keeps a second Timer from being stacked. With one notice or a
		// non-positive interval, nothing is scheduled. The first tick comes after mSwitchTime ms,
		// then one every mSwitchTime ms.
		if (null == mTimer && ivList.size() > 1 && mSwitchTime > 0) {
			mTimer = new Timer();
			mTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					handler.sendMessage(handler.obtainMessage(1));
				}
			}, mSwitchTime, mSwitchTime);
		}
	}

	public void stopTimer() {
		if (null != mTimer) {
			// A cancelled Timer cannot be rescheduled, so the field is cleared and startTimer
			// builds a new one.
			mTimer.cancel();
			mTimer = null;
		}
	}


	class MyAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

		}

		@Override
		public int getCount() {
			// More than one notice: pretend to be endless so the pager keeps cycling
			return	 	ivList.size()<2?ivList.size():Integer.MAX_VALUE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Maps the pager position onto the list, e.g. 3 notices and position 7 give 7 % 3 = 1.
			// The sign check covers Java's % returning a negative result for a negative position.
			int newPosi = position % ivList.size();
			if (newPosi < 0) {
				newPosi = newPosi + ivList.size();
			}
			final int finalPosition = newPosi;


			// Every position with the same remainder reuses one TextView. It is detached from any
			// current parent first, since adding a child that already has a parent throws.
			TextView v = ivList.get(newPosi);
			ViewParent vp = v.getParent();
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(v);
			}
			container.addView(v);
			// The listener receives the index within titles, not the pager position.
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != onNoticeClickListener) {
						onNoticeClickListener.noticeClick(finalPosition);
					}
				}
			});

			return v;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
