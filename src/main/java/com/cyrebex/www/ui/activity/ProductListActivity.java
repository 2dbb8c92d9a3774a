/*
 * Shows a paged product list for one product label and lets the user re-sort it from a sort bar.
 * onCreate reads the title and label from the intent extras, then initViews injects the views,
 * gives the adapter and the pull-to-refresh list the same productDetails list, and starts the
 * first refresh. Pull-down and pull-up both end in loadProductList, which posts request 6; onEvent
 * receives the reply, stops the refresh indicator and hands the rows to the list view. The first
 * reply that carries sort entries builds the sort bar once. Each later sort tap stores sortType
 * and sortValue, restyles the three buttons and reloads page 1 with those fields added.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.ProListDetailBean;
import com.cyrebex.www.bean.ProListSortBean;
import com.cyrebex.www.bean.ProductListBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.ProListAdapter;
import com.cyrebex.www.ui.view.ProCenterListView;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 产品列表
 */
public class ProductListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, EventListener, CyreBexListView.OnRefreshListener {

    /**
     * Intent extra keys read by onChange. The title goes to the top bar, and the label is sent as
     * the "type" parameter of every list request.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_PRODUCT_LABEL = "key_product_label";


    /**
     * Set by FinalActivity.initInjectedView in initViews, so it is null before that call.
     */
    @ViewInject(id = R.id.lv_product_list)
    private ProCenterListView listView;

    /**
     * Sort views stay null until initSortViews inflates the stub. Their click listeners are set
     * there too, so the sortBy methods can only be reached after the sort bar exists.
     */
    private LinearLayout sortYearLayout;
    private LinearLayout sortTimeLayout;
    private LinearLayout sortPriceLayout;

    private TextView sortYearText;
    private TextView sortTimeText;
    private TextView sortPriceText;

    private View sortLine;

    private ProListAdapter adapter;

    /**
     * Both stay null until a sort button is tapped, and are then always set together. sortValue
     * holds one of SORT_ASC or SORT_DESC and is shared by all three buttons. For example, tapping
     * year sets "2"; tapping time next flips it to "1", so the new column starts ascending.
     */
    private String sortType; //排序类型
    private String sortValue; //排序值
    /**
     * Filled from the first reply whose sort map is non-empty, and not replaced after that.
     */
    private List<ProListSortBean> sortList;

    private String title;
    private String productLabel; //查看更多的Product标签

    /**
     * Values sent as sort_value: "1" for ascending, "2" for descending.
     */
    private final String SORT_ASC = "1";// 升序  1
    private final String SORT_DESC = "2"; //降序   2
    private final String PAGE_SIZE = "10";

    /**
     * Backing rows for both the adapter and the list view; onItemClick also reads from it by
     * position.
     */
    private List<ProListDetailBean> productDetails = new ArrayList<ProListDetailBean>();

    /**
     * If the intent has no extras, title and productLabel stay null, so the top bar gets null and
     * "type" is sent as null.
     */
    private void onChange() {
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(KEY_TITLE);
            productLabel = getIntent().getExtras().getString(KEY_PRODUCT_LABEL);
        }
    }

    /**
     * Runs only once, when the first response brings a non-empty sort list. One entry hides the
     * second and third buttons, two hide the third button; both hide the divider line. Three or
     * more show only the first three.
     */
    private void showSortLabels() {
        if (sortList != null && sortList.size() > 0) {
            // A ViewStub can be inflated only once. The empty-sortList guard in onEvent keeps this
            // from running a second time.
            initSortViews();

            if (sortList.size() == 1) {
                sortYearText.setText(sortList.get(0).getSort_name());
                sortLine.setVisibility(View.GONE);
                sortTimeLayout.setVisibility(View.GONE);
                sortPriceLayout.setVisibility(View.GONE);
            //只有两个排序项时隐藏第三项
            } else if (sortList.size() == 2) {
                sortYearText.setText(sortList.get(0).getSort_name());
                sortTimeText.setText(sortList.get(1).getSort_name());
                sortLine.setVisibility(View.GONE);
                sortPriceLayout.setVisibility(View.GONE);
            } else if (sortList.size() > 2) {
                sortYearText.setText(sortList.get(0).getSort_name());
                sortTimeText.setText(sortList.get(1).getSort_name());
                sortPriceText.setText(sortList.get(2).getSort_name());

            }
        }
    }

    /**
     * Builds the routing parameters m, c and a plus paging, then queues request code 6, which
     * onEvent handles. Sort taps pass cancelable true; pull-down and pull-up pass false.
     */
    private void loadProductList(int page, boolean cacelable) {
        String method = "appV2";
        String action = "getTagProductList";

        Map<String, String> params = new HashMap<String, String>();
        params.put("m", method);
        params.put("a", action);
        params.put("c", "Product");
        params.put("type", productLabel);
        params.put("page", String.valueOf(page));//页面页数
        params.put("page_size", PAGE_SIZE); //每页条数

        // Sort fields are added only once a sort button has been tapped. sortValue is always set
        // in the same step, so it is never sent alone.
        if (!StringUtils.isEmpty(sortType)) {
            params.put("sort_type", sortType); //排序类型
            params.put("sort_value", sortValue); //排序值
        }

        //已经登录，传登录信息
        if (!StringUtils.isEmpty(app.getUid())) {
            params.put("uid", app.getUid());
        }

        // A page-1 load (pull down or a new sort) replaces the rows; later pages are appended.
        listView.setIsRefresh(page == 1);

        // The code 6 must match the case in onEvent, or the reply is ignored.
        RequestOptions options = new RequestOptions(6, params, this);
        options.setCancelable(cacelable);
        TaskDispatcher.submit(options);
    }

    /**
     * Inflates the sort bar and binds its three buttons, their labels and the divider. All three
     * layouts send clicks to onClick in this activity.
     */
    private void initSortViews() {
        ViewStub stubSort = (ViewStub) findViewById(R.id.vs_sort);
        View baseSort = stubSort.inflate();

        //排序按钮
        sortYearLayout = (LinearLayout) baseSort.findViewById(R.id.lt_sort_year);
        sortYearLayout.setOnClickListener(this);
        sortTimeLayout = (LinearLayout) baseSort.findViewById(R.id.lt_sort_time);
        sortTimeLayout.setOnClickListener(this);
        sortPriceLayout = (LinearLayout) baseSort.findViewById(R.id.lt_sort_price);
        sortPriceLayout.setOnClickListener(this);


        sortYearText = (TextView) baseSort.findViewById(R.id.tv_sort_year);
        sortTimeText = (TextView) baseSort.findViewById(R.id.tv_sort_time);
        sortPriceText = (TextView) baseSort.findViewById(R.id.tv_sort_price);

        sortLine = baseSort.findViewById(R.id.v_sort_line);
    }

    /**
     * Sorts by sort entry 0. If the last direction was descending ("2"), this shows the ascending
     * icon and sets "1"; if it was null or "1", it shows descending and sets "2". It then resets
     * the other two buttons to gray with the default icon and reloads page 1.
     */
    private void sortByYear() {
        sortType = sortList.get(0).getSort_type();

        //点击后设置字体颜色
        sortYearText.setTextColor(resources.getColor(R.color.pro_list_lightblue));
        sortPriceText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortTimeText.setTextColor(resources.getColor(R.color.pro_list_gray));

        //点击后设置图片为asc、desc
        if (SORT_DESC.equals(sortValue)) {
            sortYearText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_asc, 0);
            sortValue = SORT_ASC;
        } else {
            sortYearText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_desc, 0);
            sortValue = SORT_DESC;
        }

        // default
        sortPriceText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);

        sortTimeText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortTimeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);

        loadProductList(1, true);
    }

    /**
     * Same toggle as sortByYear, but for sort entry 1. This button is hidden when only one sort
     * entry exists.
     */
    private void sortByTime() {
        sortType = sortList.get(1).getSort_type();

        sortTimeText.setTextColor(resources.getColor(R.color.pro_list_lightblue));
        sortPriceText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortYearText.setTextColor(resources.getColor(R.color.pro_list_gray));

        if (SORT_DESC.equals(sortValue)) {
            sortTimeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_asc, 0);
            sortValue = SORT_ASC;
        } else {
            sortTimeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_desc, 0);
            sortValue = SORT_DESC;
        }

        //default
        sortPriceText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);

        sortYearText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortYearText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
        loadProductList(1, true);
    }

    /**
     * Same toggle for sort entry 2. This button is visible only when three or more entries exist.
     */
    private void sortByPrice() {
        sortType = sortList.get(2).getSort_type();

        sortTimeText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortPriceText.setTextColor(resources.getColor(R.color.pro_list_lightblue));
        sortYearText.setTextColor(resources.getColor(R.color.pro_list_gray));

        if (SORT_DESC.equals(sortValue)) {
            sortPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_asc, 0);
            sortValue = SORT_ASC;
        } else {
            sortPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_desc, 0);
            sortValue = SORT_DESC;
        }

        //default
        sortTimeText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortTimeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);

        sortYearText.setTextColor(resources.getColor(R.color.pro_list_gray));
        sortYearText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_default, 0);
        loadProductList(1, true);
    }

    @Override
    public void onEvent(int eventCode, Object... object) {
        // The first argument is always treated as the reply map, even though only code 6 is
        // handled.
        Map<String, Object> map = (Map<String, Object>) object[0];

        switch (eventCode) {
            case 6:
                // Runs before the result check, so the refresh indicator also stops when the reply
                // is an error.
                listView.onRefreshComplete();
                //检查错误
                if (checkListResult(listView, map)) {
                    ResultBean resultBean = (ResultBean) map.get("bean");

                    if (resultBean != null) {
                        ProductListBean obj = (ProductListBean) resultBean.getData();

                        // Only the first useful reply builds the sort bar. Later pages and
                        // re-sorts leave it as it is.
                        if (sortList == null || sortList.size() <= 0) {
                            sortList = obj.getSort_map();
                            showSortLabels();
                        }

                        List<ProListDetailBean> listGoods = obj.getProduct_list();

                        // 刷新列表
                        listView.notifyDataSetChanged(listGoods);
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
        // Must run first: listView is only assigned by this injection.
        FinalActivity.initInjectedView(this);

        //Top
        topBar.setTopBarCenterText(title);
        topBar.setLeftImageIsShow(true);


        //ListView
        listView.setList(productDetails);
        // The list view and the adapter get the same list instance, so rows the list view puts
        // into productDetails are what the adapter displays.
        adapter = new ProListAdapter(this, productDetails);
        listView.setAdapter(adapter);
        listView.getListView().setOnItemClickListener(this);
        // Sets a 5 dp gap between rows, converted to pixels for this device.
        listView.getListView().setDividerHeight(DeviceUtils.dpToPx(this, 5));
        listView.setListener(this);


        // Starts the first load; nothing is requested before this.
        listView.refresh(false);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v) {
        // These IDs exist only in the inflated sort bar, so these cases fire only after
        // showSortLabels has run.
        switch (v.getId()) {
            case R.id.lt_sort_year:
                sortByYear();
                break;
            case R.id.lt_sort_time:
                sortByTime();
                break;
            case R.id.lt_sort_price:
                sortByPrice();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because injection looks the views up in it.
        setContentView(R.layout.activity_product_list);

        //读取标题和产品标签
        onChange();

        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is offset by one, so position 1 reads productDetails[0]. The product id and
        // center type are passed as the detail screen's extras.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("key_product_id", productDetails.get(position - 1).getPro_id());
        intent.putExtra("key_product_type", productDetails.get(position - 1).getCenter_type());

        startActivity(intent);
    }

    //下啦刷新
    @Override
    public void onPullDownToRefresh(int page) {
        // The list view supplies the page number. A pull-down reload cannot be cancelled.
        loadProductList(page, false);

    }

    //上啦加载更多
    @Override
    public void onPullUpToRefresh(int page) {
        loadProductList(page, false);
    }

}
