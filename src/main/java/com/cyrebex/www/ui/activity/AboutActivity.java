/*
 * Shows the app's version and a tappable website address on a titled screen with a back arrow. The
 * version line is styled as a whole. Only the address part of the link line is made clickable,
 * through a WebLinkSpan built from the string resource.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.SpanUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**关于我们
 */
public class AboutActivity extends BaseActivity {
	
	
	@ViewInject(id=R.id.tv_version)
	private TextView tv_version;
	
	@ViewInject(id=R.id.tv_url)
	private TextView tv_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initViews();
	}
	
	@Override
	public void initViews() {
		FinalActivity.initInjectedView(this);
		topBar.setTopBarCenterText("关于我们");
		topBar.setLeftImageIsShow(true);
		
		String version="Android V"+DeviceUtils.getVersionName(this);
		tv_version.setText(SpanUtils.highlight(this, version, version, R.color.black));
		
		String content=getString(R.string.about_web_url);
		String s="网站地址 : "+content;
		// The span covers only the content substring, so the "网站地址 : " prefix stays plain text;
		// WebLinkSpan receives that same content string.
		SpannableStringBuilder builder=SpanUtils.clickablePart(this, null, s, content,new WebLinkSpan(this, content));
		// Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
		tv_url.setMovementMethod(LinkMovementMethod.getInstance());
		tv_url.setHighlightColor(android.R.color.transparent);
		tv_url.setText(builder);

	}
	
	@Override
	public void initData() {
	}
}
