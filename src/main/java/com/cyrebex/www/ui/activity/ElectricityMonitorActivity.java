/*
 * Shows monitoring figures for one power-station project. onCreate sets the layout and then calls
 * initViews, which sets up the top bar and binds the @ViewInject TextViews through
 * FinalActivity.initInjectedView. It then calls loadData, which reads a ProductDetailBean from the
 * intent bundle and hands it to showMonitorData to fill the views. Each daily and monthly figure
 * (output, carbon, trees) is shown with a unit appended and the number highlighted in
 * text_green_color through SpanUtils.highlightText. Binding must happen before loadData, because
 * showMonitorData writes to the injected fields.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ProductDetailBean;
import com.cyrebex.www.utils.SpanUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ElectricityMonitorActivity extends BaseActivity {

	@ViewInject(id = R.id.electricity_name_tv)
	private TextView electricityNameTv;
	@ViewInject(id = R.id.electricity_status_tv)
	private TextView electricityStatusTv;
	@ViewInject(id = R.id.today_electricity_tv)
	private TextView todayElectricityTv;
	@ViewInject(id = R.id.month_electricity_tv)
	private TextView monthElectricityTv;
	@ViewInject(id = R.id.today_carbon_tv)
	private TextView todayCarbonTv;
	@ViewInject(id = R.id.month_carbon_tv)
	private TextView monthCarbonTv;
	@ViewInject(id = R.id.today_tree_tv)
	private TextView todayTreeTv;
	@ViewInject(id = R.id.month_tree_tv)
	private TextView monthTreeTv;

	/**
	 * Assigned only in loadData and read only by showMonitorData; null until loadData runs.
	 */
	private ProductDetailBean productDetail;

	/**
	 * Expects bundle "electricityBd" to carry a ProductDetailBean under "electricity". If
	 * getBundleExtra2 returns null, this method throws, because it runs outside the try in
	 * showMonitorData.
	 */
	private void loadData() {
		Bundle bd = getBundleExtra2("electricityBd");
		bd.getString("type");
		// A missing "electricity" key makes Bundle.get return null, and the cast then passes null
		// through; showMonitorData's catch absorbs the NullPointerException that follows.
		productDetail = (ProductDetailBean) bd.get("electricity");
		showMonitorData();
	}

	private void showMonitorData() {
		// The whole fill sits in one try, so the first exception (for example a null getMonitor())
		// skips every setText after it, and those views keep their layout text.
		try {
			electricityNameTv.setText(productDetail.getProject_address()
					+ "电站项目运营");

			// Putting the literal first avoids a NullPointerException when the status is null; for
			// any status other than "1" the status view is left unchanged.
			if ("1".equals(productDetail.getMonitor().getOutput_status())) {
				electricityStatusTv.setText("正常");
			}
			// Each figure is passed twice, once inside the full text with its unit and once as the
			// part to colour; a day output of "12.5" becomes "12.5 兆瓦时", with the number coloured
			// green.
			todayElectricityTv
					.setText(SpanUtils.highlightText(
							this,
							productDetail.getMonitor().getDay_output()
									+ " 兆瓦时", productDetail.getMonitor()
									.getDay_output(), R.color.text_green_color));

			todayCarbonTv.setText(SpanUtils.highlightText(this, productDetail.getMonitor()
					.getDay_co2_dec() + " 吨", productDetail.getMonitor()
					.getDay_co2_dec(), R.color.text_green_color));
			todayTreeTv.setText(SpanUtils.highlightText(this, productDetail.getMonitor()
					.getDay_tree_dec() + " 棵", productDetail.getMonitor()
					.getDay_tree_dec(), R.color.text_green_color));

			// The monthly rows repeat the daily pattern with the month_* values and the same units
			// and colour.
			monthElectricityTv
					.setText(SpanUtils.highlightText(
							this,
							productDetail.getMonitor().getMonth_output()
									+ " 兆瓦时", productDetail.getMonitor()
									.getMonth_output(), R.color.text_green_color));

			monthCarbonTv.setText(SpanUtils.highlightText(this, productDetail.getMonitor()
					.getMonth_co2_dec() + " 吨", productDetail.getMonitor()
					.getMonth_co2_dec(), R.color.text_green_color));
			monthTreeTv.setText(SpanUtils.highlightText(this, productDetail.getMonitor()
					.getMonth_tree_dec() + " 棵", productDetail.getMonitor()
					.getMonth_tree_dec(), R.color.text_green_color));
		} catch (Exception e) {
		}

	}

	@Override
	public void initViews() {
		topBar.setTopBarCenterText("项目监控");
		topBar.setLeftImageIsShow(true);
		FinalActivity.initInjectedView(this);
	}

	/**
	 * Left empty; this screen loads its data through loadData, which onCreate calls directly.
	 */
	@Override
	public void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electricity_monitor_layout);
		// Runs after setContentView and before loadData, so the views are bound before
		// showMonitorData writes to them.
		initViews();
		loadData();
	}

}
