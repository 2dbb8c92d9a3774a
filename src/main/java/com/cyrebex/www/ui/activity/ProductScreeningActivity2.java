/*
 * Lists the child options of one filter category passed in the "screeningBd" bundle and returns
 * the option that was tapped. The result carries the category index back as "f_position" and the
 * tapped row as "c_position", which the calling screen uses to record the choice.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ProKBean;
import com.cyrebex.www.bean.ProScreChildBean;
import com.cyrebex.www.bean.ProScreeningBean;
import com.cyrebex.www.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ProductScreeningActivity2 extends BaseActivity implements
		OnItemClickListener {
	@ViewInject(id = R.id.pro_screening_lv)
	private ListView listView;
	private ScreeningChildAdapter adapter;
	ProScreeningBean screeningBean = new ProScreeningBean();
	List<ProScreChildBean> childList = new ArrayList<ProScreChildBean>();
	/**
	 * Read from the bundle's "filter" entry; getSerializable gives null when the bundle has no
	 * such entry.
	 */
	private List<ProKBean> filter = new ArrayList<ProKBean>();
	private int folderPosition;

	private void readIntent() {
		Bundle bundle = getIntent().getExtras().getBundle("screeningBd");
		if (bundle != null) {
			screeningBean = (ProScreeningBean) bundle.get("pBean");
			// The rows come from the passed bean's own list, so they are the options the caller
			// sent for this category.
			childList = screeningBean.getList();
			filter = (List<ProKBean>) bundle.getSerializable("filter");
			folderPosition = bundle.getInt("f_position");
		}
	}

	private void setupAdapter() {
		adapter = new ScreeningChildAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pro_screen_layout);
		// Runs before initViews, because the title comes from screeningBean's name.
		readIntent();
		initViews();
		setupAdapter();
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		listView.setDividerHeight(DeviceUtils.dpToPx(this, 10));
		listView.setOnItemClickListener(this);
		topBar.setTopBarCenterText(screeningBean.getName());
		topBar.setLeftImageIsShow(true);
	}

	@Override
	public void initData() {
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent();
		// Echoes the index the caller sent so it can tell which category the choice belongs to.
		intent.putExtra("f_position", folderPosition);
		intent.putExtra("c_position", position);
		setResult(RESULT_OK, intent);
		finish();
	}
}
