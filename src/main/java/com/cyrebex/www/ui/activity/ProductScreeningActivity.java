/*
 * Lets the user choose one option for each filter category and returns the choices as JSON. It
 * fetches the categories with request 112 for the "proType" extra and lists them. Tapping a
 * category opens ProductScreeningActivity2, and its reply stores the chosen index on that
 * category's bean. The top-bar confirm button turns each category and its selected option into a
 * key/value pair and returns the list under "filter" with RESULT_OK.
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
import com.cyrebex.www.bean.ProSvBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.GsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ProductScreeningActivity extends BaseActivity implements
		OnItemClickListener, EventListener {
	@ViewInject(id = R.id.pro_screening_lv)
	private ListView screeningListView;
	private String proType;
	private ScreeningAdapter screeningAdapter;
	/**
	 * Replaced by the reply's list in onEvent; until then it is empty, so confirming early returns
	 * JSON for an empty list.
	 */
	List<ProScreeningBean> screeningList = new ArrayList<ProScreeningBean>();// 项目
	/**
	 * Matched in onActivityResult to recognise the reply from the category screen.
	 */
	private final int REQUEST_CODE = 1;

	private void requestScreeningList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "appV2");
		params.put("c", "Product");
		params.put("a", "centerlistmenu");
		params.put("type", proType);
		TaskDispatcher.submit(new RequestOptions(112,
				params, this));
	}

	private void readProType() {
		proType = getIntent().getStringExtra("proType");
	}

	private void setupAdapter() {
		screeningAdapter = new ScreeningAdapter(this);
		screeningListView.setAdapter(screeningAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pro_screen_layout);
		initViews();
		// Must run before requestScreeningList, which sends proType as the "type" parameter.
		readProType();
		requestScreeningList();
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		screeningListView.setDividerHeight(DeviceUtils.dpToPx(this, 10));
		screeningListView.setOnItemClickListener(this);
		topBar.setTopBarCenterText("筛选");
		topBar.setRightTextViewIsShow(true);
		topBar.setTopRightText("确定");
		topBar.setLeftImageIsShow(true);
	}

	@Override
	public void initData() {
	}

	public void onRequestStart() {

	}

	@Override
	public void onClose() {
	}

	@Override
	public void onEvent(int requestCode, Object... results) {
		// The cast runs before the switch, so it applies to every request code that arrives here.
		Map<String, Object> map = (Map<String, Object>) results[0];
		switch (requestCode) {
		case 112:
			if (checkResult(map)) {
				ResultListBean<ProScreeningBean> bean = (ResultListBean<ProScreeningBean>) map
						.get("bean");
				screeningList = bean.getData();
				// The adapter is attached only after a successful reply, so the list stays empty
				// until then.
				setupAdapter();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(this, ProductScreeningActivity2.class);
		// Sends the category bean and its index; the child echoes the index back so the choice
		// lands on the right bean.
		bundle.putSerializable("pBean", screeningList.get(position));
		bundle.putInt("f_position", position);
		intent.putExtra("screeningBd", bundle);
		startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	public void onResume2() {
		super.onResume2();
		Intent intent = new Intent();
		intent.putExtra("filter", buildFilterJson());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the child closed without setting a result, for example through back,
		// so the earlier choice stays.
		if (requestCode == REQUEST_CODE && data != null) {
			try {
				int f_position = data.getExtras().getInt("f_position");
				int c_position = data.getExtras().getInt("c_position");
				screeningList.get(f_position).setScreening_position(c_position);
				screeningAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				// Errors such as an index outside the list are only logged, leaving the earlier
				// choice in place.
				e.printStackTrace();
			}
		}
	}

	/**
	 * For each category, k is its key_code and sv holds one entry, the key of the child at the
	 * stored selection index. Two categories with choices at indexes 0 and 2 give two ProKBeans,
	 * each with one ProSvBean. Any exception makes the method return an empty string instead of
	 * partial JSON.
	 */
	private String buildFilterJson() {
		String result = "";
		try {
			List<ProKBean> list = new ArrayList<ProKBean>();
			for (ProScreeningBean bean : screeningList) {
				ProKBean proKBean = new ProKBean();
				proKBean.setK(bean.getKey_code());
				List<ProSvBean> list2 = new ArrayList<ProSvBean>();
				ProSvBean proSvBean = new ProSvBean();
				proSvBean
						.setV(((ProScreChildBean) bean.getList().get(bean.getScreening_position()))
								.getKey());
				list2.add(proSvBean);
				proKBean.setSv(list2);
				list.add(proKBean);
			}
			result = GsonHelper.toJson(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
