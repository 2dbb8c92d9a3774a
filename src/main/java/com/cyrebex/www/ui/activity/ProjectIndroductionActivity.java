/*
 * Shows the content of a DescText passed under "project_introduction" in the "intraduction_bd"
 * bundle; the text stays empty when either one is absent.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.DescText;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 项目介绍
 */
public class ProjectIndroductionActivity extends BaseActivity {

	private DescText descText;
	@ViewInject(id = R.id.tv_project_introduce)
	private TextView introductionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_introduction);
		// Views are injected in initViews, so it must run before introductionText is used.
		initViews();

		Bundle bundle = getIntent().getBundleExtra("intraduction_bd");
		if (bundle != null) {
			descText = (DescText) bundle.getSerializable("project_introduction");
			if (descText != null) {
				// Appending "" turns the content into a String, so null content shows as the text
				// null.
				introductionText.setText(descText.getContent() + "");
			}
		}

	}

	@Override
	public void initViews() {
		// 加注解
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("项目介绍");
		topBar.setLeftImageIsShow(true);
		
	}

	@Override
	public void initData() {

	}

}
