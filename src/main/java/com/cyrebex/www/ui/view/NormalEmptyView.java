package com.cyrebex.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrebex.www.R;

/**
 * Empty view of CyreBexListView (layout normal_empty): a spinner while the first page loads,
 * otherwise a line of text for the kind of emptiness.
 */
public class NormalEmptyView extends LinearLayout {
	/** The first page is loading. */
	public static final int TYPE_LOADING = 1;
	/** The load failed. */
	public static final int TYPE_ERROR = 2;
	/** The server has no rows. */
	public static final int TYPE_NO_DATA = 3;
	/** The network could not be reached. */
	public static final int TYPE_NETWORK = 4;

	private ProgressBar loadingBar;
	private TextView emptyText;
	private String emptyStr = "暂无数据";
	private int emptyType = TYPE_NO_DATA;

	public NormalEmptyView(Context context) {
		super(context);
		init();
	}

	public NormalEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		LayoutInflater.from(getContext()).inflate(R.layout.normal_empty, this);
		loadingBar = (ProgressBar) findViewById(R.id.pb_empty_loading);
		emptyText = (TextView) findViewById(R.id.tv_empty_text);
		setEmptyType(TYPE_NO_DATA);
	}

	/** Text shown when the list has no rows (TYPE_NO_DATA). */
	public void setEmptyStr(String emptyStr) {
		this.emptyStr = emptyStr;
		if (emptyType == TYPE_NO_DATA) {
			emptyText.setText(emptyStr);
		}
	}

	public int getEmptyType() {
		return emptyType;
	}

	public void setEmptyType(int type) {
		emptyType = type;
		loadingBar.setVisibility(type == TYPE_LOADING ? View.VISIBLE : View.GONE);
		switch (type) {
		case TYPE_LOADING:
			emptyText.setText("加载中...");
			break;
		case TYPE_ERROR:
			emptyText.setText("加载失败，下拉刷新重试");
			break;
		case TYPE_NETWORK:
			emptyText.setText("网络不给力，下拉刷新重试");
			break;
		default:
			emptyText.setText(emptyStr);
			break;
		}
	}
}
