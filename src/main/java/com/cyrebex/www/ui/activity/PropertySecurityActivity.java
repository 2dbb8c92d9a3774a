/*
 * Builds an asset-security page from two DescText values in the "security_bd" bundle. The first is
 * a guarantee text; the second is a semicolon-separated list of resource entries shown in a grid.
 * Tapping a cell opens that entry through openWebPage, and once the grid is filled the scroll view
 * is moved back to the top.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.DescText;
import com.cyrebex.www.ui.view.MyGridView;
import com.cyrebex.www.ui.view.StickyScrollView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 资产安全
 */
public class PropertySecurityActivity extends BaseActivity implements OnItemClickListener{

	private DescText guaranteeDesc, relatedDesc;
	/**
	 * Set only when the related-resource text exists; the grid's click listener is attached in the
	 * same branch, so onItemClick never runs without it.
	 */
	private String[] relatedResources;

	@ViewInject(id = R.id.tv_security_guarantee)
	private TextView guaranteeText;
	@ViewInject(id = R.id.pro_gridview)
	private MyGridView relatedGrid;
	@ViewInject(id = R.id.sv_security)
	StickyScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_security);
		initViews();

		Bundle bundle = getIntent().getBundleExtra("security_bd");
		if (bundle != null) {
			guaranteeDesc = (DescText) bundle.getSerializable("security_guarantee");
			relatedDesc = (DescText) bundle.getSerializable("raletive_resource");
			if (guaranteeDesc != null) {
				guaranteeText.setText(guaranteeDesc.getContent() + "");
			}
			if (relatedDesc != null) {
				// "a;b;c" gives three cells; String.split drops trailing empty strings, so "a;b;"
				// gives two.
				relatedResources = relatedDesc.getContent().split(";");
				QualificationAdapter adapter = new QualificationAdapter(this, this, relatedResources);
				relatedGrid.setAdapter(adapter);
				
				relatedGrid.setOnItemClickListener(this);
				
				// Posting the scroll to the main-thread queue runs it after onCreate returns, once
				// the grid content has been set.
				Handler handler = new Handler();
			    handler.post(new Runnable() {
			        @Override
			        public void run() {
			            scrollView.fullScroll(ScrollView.FOCUS_UP);
			        }
			    });
			}
		}
		

	}

	@Override
	public void initViews() {
		// 加注解
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("资产安全");
		topBar.setLeftImageIsShow(true);
	}

	@Override
	public void initData() {

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cell's entry is used as the page address, under a fixed title.
		openWebPage("相关资源", relatedResources[position]);
	}
}
