/*
 * Lists the buy options of the HQDetailBean passed in under "hq_options". When a row is tapped,
 * its position goes back as "Options_id" with RESULT_OK, and HQCenterDetailActivity uses it as an
 * index into the same getBuy_options() list.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.HQDetailBean;
import com.cyrebex.www.bean.HQDetailOptionsBean;
import com.cyrebex.www.ui.adapter.OptionAdapter;
import com.cyrebex.www.ui.adapter.OptionListListener;

import java.util.ArrayList;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 购买选项选择
 * 
 */

public class HQChooseActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, OptionListListener {

	@ViewInject(id = R.id.hq_choose_lv)
	private ListView optionList;

	private HQDetailBean detailBean;

	@Override
	public void initViews() {
		topBar.setTopBarCenterText("商品详情");
		topBar.setLeftImageIsShow(true);
		FinalActivity.initInjectedView(this);

		// This must follow initInjectedView, because optionList is null until injection.
		optionList.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
	}

	private void bindOptions() {
		ArrayList<HQDetailOptionsBean> list = (ArrayList<HQDetailOptionsBean>) detailBean
				.getBuy_options();
		OptionAdapter adapter = new OptionAdapter(this, list);
		// The adapter can call back into hideOptionList through this listener.
		adapter.setOptionListListener(this);
		optionList.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

		Intent intent = new Intent();

		// The caller indexes getBuy_options() with this position, so the rows must keep the list's
		// order.
		intent.putExtra("Options_id", index);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void hideOptionList() {
		optionList.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hq_choose_layout);

		// Injection happens in initViews, so optionList is bound before bindOptions sets its
		// adapter.
		initViews();

		// When no bean is passed, the list is left without an adapter.
		detailBean = (HQDetailBean) getIntent().getExtras().get("hq_options");
		if (detailBean != null) {
			bindOptions();
		}
	}

}
