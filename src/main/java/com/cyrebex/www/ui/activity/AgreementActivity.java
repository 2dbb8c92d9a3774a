/*
 * Shows a static text screen whose title, body and title visibility come from intent extras, with
 * the body looked up as a string resource named by EXTRA_TYPE. onChange must run before initViews,
 * because initViews writes title and content into the views.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AgreementActivity extends BaseActivity {

	public static final String EXTRA_TYPE = "INTENT_AGREEMENT_TYPE";
	public static final String EXTRA_TITLE = "INTENT_AGREEMENT_TITLE";
	public static final String EXTRA_SHOW_TITLE = "INTENT_AGREEMENT_IS_SHOW_TITLE";

	private String type;
	private String title;
	private String content = "";
	private boolean showTitle = false;

	@ViewInject(id = R.id.tv_question)
	private TextView questionText;

	@ViewInject(id = R.id.tv_answer)
	private TextView answerText;
	
	@ViewInject(id = R.id.line)
	private View dividerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_answer);
		onChange();
		initViews();
	}

	// The agreement text is a string resource named by the type extra
	private void onChange() {
		title = getIntent().getStringExtra(EXTRA_TITLE);
		type = getIntent().getStringExtra(EXTRA_TYPE);
		showTitle = getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, false);
		// getIdentifier returns 0 when no string resource has that name, leaving content as the
		// empty string set at declaration.
		int resId = getResources().getIdentifier(type, "string", getPackageName());
		if (resId != 0) {
			content = getString(resId);
		}
	}

	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText(title);
		topBar.setLeftImageIsShow(true);
		questionText.setText(title);
		answerText.setText(content);
		// The question line and its divider are hidden unless EXTRA_SHOW_TITLE was true; the title
		// still appears in the top bar.
		if (!showTitle) {
			questionText.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData() {
	}
}
