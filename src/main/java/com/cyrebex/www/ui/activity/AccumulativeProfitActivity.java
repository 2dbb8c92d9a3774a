/*
 * Loads the user's cumulative earnings records and lists them. initViews binds the adapter to
 * profitList and immediately fires a signed request. The reply is routed by task id 121 to
 * onEvent, which refills the list in place so the same adapter only needs notifying.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.AssetsShowBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.AssetsShowAdapter;
import com.cyrebex.www.ui.view.ProListView;
import com.cyrebex.www.utils.Md5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 累计收益
 */
public class AccumulativeProfitActivity extends BaseActivity implements EventListener{

	@ViewInject(id = R.id.lv_accu_profit_listview)
	private ProListView profitListView;

	private AssetsShowAdapter profitAdapter;
	/**
	 * Shared by reference with the adapter, so it is cleared and refilled rather than reassigned.
	 */
	private List<AssetsShowBean> profitList = new ArrayList<AssetsShowBean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accumulative_profit);
		initViews();
	}
	
	private void onChange() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("m", "App");
		params.put("c", "Usercenter");
		params.put("a", "userEarnings");
		params.put("uid", app.getUid());
		// The token is signed over the map while it still holds only m, c, a and uid, which is why
		// it is added last.
		params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
		TaskDispatcher.submit(new RequestOptions(121, params, this));		
	}

	@Override
	public void onEvent(int taskId, Object... params) {
		Map<String, Object> values = (Map<String, Object>) params[0];
		switch (taskId) {
		case 121:
			// 累计收益
			ResultListBean<AssetsShowBean> profitBean = (ResultListBean<AssetsShowBean>) values.get("bean");
			List<AssetsShowBean> profit = profitBean.getData();
			// An empty but non-null result leaves the previously shown rows untouched and shows no
			// message; only a null list raises the data-error toast.
			if (checkResult(values)) {
				if (profit!=null) {
					if (profit.size()>0) {
						profitList.clear();
						profitList.addAll(profit);
						profitAdapter.notifyDataSetChanged();
					}
				}else{
					showToast("数据错误");
				}
			}
			break;
		}
	}

	@Override
	public void onClose() {
		
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("累计收益");
		topBar.setLeftImageIsShow(true);
		
		// Keeps a single adapter over profitList even if initViews runs again.
		if (profitAdapter==null) {
			profitAdapter = new AssetsShowAdapter(this, profitList);
		}
		profitListView.setAdapter(profitAdapter);
		onChange();
	}

	@Override
	public void initData() {

	}
	
}
