/*
 * Loads pages of transfer offers for one product and lets the user check one of them, then returns
 * its quantity, price and id as the activity result. The list runs in single-choice mode, so the
 * checked row lives in the ListView and not in a field. onChange reads that row to fill in the
 * confirm button's total amount and quantity and to turn the button on or off. Tapping a sort
 * header cycles that column through default, descending and ascending, resets the other column and
 * reloads from the first page with the matching sort parameter.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TraTransferBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.TransferAdapter;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 抢购可转让项目，选择一个项目进行转入
 */
public class TraTransferListActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,EventListener,CyreBexListView.OnRefreshListener {

	/**
	 * 项目唯一标识
	 */
	public static final String PRO_ID_KEY = "INTENT_KEY_PRO_ID"; 
	
	/**
	 * 项目名称
	 */
	public static final String PRO_NAME_KEY = "INTENT_KEY_PRO_NAME"; 
	
	/**
	 * 项目转让单位
	 */
	public static final String PRO_UNIT_KEY = "INTENT_KEY_PRO_UNIT";
	
	/**
	 * 转让的数量
	 */
	public static final String TRANS_NUM_KEY = "INTENT_KEY_TRANS_NUM";
	
	/**
	 * 转让的价格
	 */
	public static final String TRANS_PRICE_KEY = "INTENT_KEY_TRANS_PRICE";
	
	/**
	 * 转让记录的id
	 */
	public static final String TRANS_ID_KEY = "INTENT_KEY_TRANS_ID";
	
	@ViewInject(id = R.id.listview)
	private CyreBexListView listView;
	
	/**
	 * 金额排序
	 */
	@ViewInject(id = R.id.tv_amount, click = "onClick")
	private TextView amountText;
	
	/**
	 * 价格排序
	 */
	@ViewInject(id = R.id.tv_price, click = "onClick")
	private TextView priceText;
	
	/**
	 * 数量排序
	 */
	@ViewInject(id = R.id.tv_num, click = "onClick")
	private TextView numText;
	
	@ViewInject(id = R.id.btn_sure, click = "onClick")
	private Button confirmButton;
	
	private List<TraTransferBean> transfers;
	
	private TransferAdapter adapter;
	
	/**
	 * Sort parameter sent with each page request, such as "1_0"; when it is null or empty, no sort
	 * parameter is sent.
	 */
	private String sortField;
	
	private String proId;
	
	/**
	 * Indexed the way onSortClick expects: 0 is price and 1 is amount. sortStates needs one slot
	 * for each entry.
	 */
	private TextView[] sortViews;
	
	private final int PAGE_SIZE = 15;
	
	/**
	 * Suffix after the quantity on the confirm button; it falls back to an empty string when the
	 * extra is missing.
	 */
	private String unit = "";
	
	/**
	 * 第一个元素是无排序，第二个是降序，第三个是升序
	 */
	private int[] sortIcons = new int[]{R.drawable.ic_sort_default,R.drawable.ic_sort_desc,R.drawable.ic_sort_asc};
	
	private int[] sortStates = new int[2];//0表示默认，1表示降序，2表示升序
	
	private void onChange() {
		// The checked position counts header rows, so the header count is subtracted to get an
		// index into transfers.
		int position = listView.getListView().getCheckedItemPosition();
		if (position != ListView.INVALID_POSITION) {
			position = position - listView.getListView().getHeaderViewsCount();
			TraTransferBean bean = transfers.get(position);
			// The button shows the formatted total amount, then the quantity and unit, such as an
			// amount followed by "10" plus the unit.
			confirmButton.setText("共计" + StringUtils.formatAmount(bean.getTransfer_amount()) + "元（" + bean.getTransfer_num() + unit + "）, 确认购买");
			confirmButton.setBackgroundResource(R.drawable.btn_common_selector);
			confirmButton.setEnabled(true);
		} else {
			confirmButton.setText("确认购买");
			confirmButton.setEnabled(false);
			confirmButton.setBackgroundResource(R.drawable.btn_gray_conner_bg);
		}
	}
	
	private void confirmSelection() {
		int position = listView.getListView().getCheckedItemPosition();
		// With nothing checked, this only resets the button to its disabled state.
		if (position==ListView.INVALID_POSITION) {
			onChange();
		} else {
			position = position - listView.getListView().getHeaderViewsCount();
			Intent datatIntent = new Intent();
			datatIntent.putExtra(TRANS_NUM_KEY, transfers.get(position).getTransfer_num());
			datatIntent.putExtra(TRANS_PRICE_KEY, transfers.get(position).getTransfer_price());
			datatIntent.putExtra(TRANS_ID_KEY, transfers.get(position).getId());
			setResult(RESULT_OK, datatIntent);
			finish();
		}
	}
	
	/**
	 * Requests one page of PAGE_SIZE offers for proId; the reply arrives in onEvent as code 113.
	 */
	private void loadPage(int currentPage) {
		HashMap<String,String> parameterMap = new HashMap<String,String>();
		parameterMap.put("m", "AppV2");
		parameterMap.put("c", "product");
		parameterMap.put("a", "transferOrderList");
		parameterMap.put("pro_id", proId);
		parameterMap.put("page", currentPage + "");
		parameterMap.put("page_size", PAGE_SIZE + "");
		// The sort parameter is added before signing, so the token covers it whenever it is
		// present.
		if (!TextUtils.isEmpty(sortField)) {
			parameterMap.put("sort", sortField);
		}
		String token = Md5Utils.signParams(parameterMap);
		parameterMap.put("token", token);
		RequestOptions options = new RequestOptions(113,parameterMap,this);
		TaskDispatcher.submit(options);
	}
	
	/**
	 * Clicking price (0) from the default state moves sortStates[0] to 1 and sets sortField to
	 * "1_0". A second click gives "1_1", and a third returns to 0 with no sort. Each pass also
	 * resets the other column to 0 and sets its icon from sortIcons.
	 */
	private void onSortClick(int position) {
		for (int i=0;i<sortViews.length;i++) {
			if (position==i) {
				sortStates[i] = (sortStates[i] + 1)%3;
				if (sortStates[i]==0) {
					sortField = null;
				} else {
					sortField = (position+1) + "_" + (sortStates[i] - 1); 
				}
			} else {
				sortStates[i] = 0;
			}
			sortViews[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, sortIcons[sortStates[i]], 0);
		}
		// A new sort order means the loaded pages are stale, so the list reloads from the start.
		listView.refresh(true);
	}
	
	@Override
	public void initViews() {
		String proName = getIntent().getStringExtra(PRO_NAME_KEY);
		// Binds the @ViewInject fields and their click handlers to onClick; the sort views built
		// next depend on it.
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText(TextUtils.isEmpty(proName) ? "转让产品" : proName);
		topBar.setLeftImageIsShow(true);
		sortViews = new TextView[] {priceText,amountText};
		unit = getIntent().getStringExtra(PRO_UNIT_KEY);
		unit = TextUtils.isEmpty(unit) ? "" : unit;
		proId = getIntent().getStringExtra(PRO_ID_KEY);
		// Without a product id it returns before the list is set up, so no request is ever sent.
		if (TextUtils.isEmpty(proId)) {
			showToast("数据错误");
			return;
		}
		transfers = new ArrayList<TraTransferBean>();
		adapter = new TransferAdapter(this, transfers);
		listView.setAdapter(adapter);
		listView.setPageSize(PAGE_SIZE);
		listView.setListener(this);
		listView.setList(transfers);
		listView.getRefreshListView().setOnItemClickListener(this);
		// Single-choice mode makes the ListView track the checked row that onChange and
		// confirmSelection read.
		listView.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.refresh(false);
	}

	@Override
	public void initData() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tra_transfer_list);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Maps each header to its index in sortViews; numText has no case here and does not
			// sort.
			case R.id.tv_amount:
				onSortClick(1);
				break;
			case R.id.tv_price:
				onSortClick(0);
				break;
			case R.id.btn_sure:
				confirmSelection();
				break;
			default:
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onEvent(int eventCode, Object... objects) {
		Map<String,Object> result = (Map<String,Object>)objects[0];
		switch (eventCode) {
			case 113:
				// Every reply to code 113 first clears the loading state and the pull-to-refresh
				// spinner, whether it succeeded or not.
				dismissLoading();
				listView.onRefreshComplete();
				if (checkListResult(listView, result)) {
					ResultListBean resultListBean = (ResultListBean) result.get("bean");
					List array = resultListBean.getData();
					listView.notifyDataSetChanged(array);
				} 
				break;
		}
	}

	@Override
	public void onClose() {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//刷新adapter
		adapter.notifyDataSetChanged();
		// Runs after the ListView has recorded the new checked row, so the button shows the offer
		// just tapped.
		onChange();
	}

	@Override
	public void onPullDownToRefresh(int currentPage) {
		loadPage(currentPage);
		// A reload replaces the rows, so the old checked position is cleared and the button goes
		// back to disabled.
		listView.getListView().clearChoices();
		adapter.notifyDataSetChanged();
		onChange();
	}

	@Override
	public void onPullUpToRefresh(int currentPage) {
		loadPage(currentPage);
	}

}
