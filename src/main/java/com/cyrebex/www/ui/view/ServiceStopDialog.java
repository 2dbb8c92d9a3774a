/*
 * Non-cancellable dialog that shows a stop notice and exits the app when its text is tapped. The
 * constructor does all setup: it inflates the layout, sets 25dp top and bottom margins, and
 * centres the content vertically. It then sizes the window to 90% of the display width. onClick
 * dismisses the dialog and calls AppHelper's exitApp.
 */
package com.cyrebex.www.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.utils.AppHelper;
import com.cyrebex.www.utils.DeviceUtils;

public class ServiceStopDialog extends android.app.Dialog implements View.OnClickListener {
	private Dialog mDialog;
	public ServiceStopDialog(Context context) {
		super(context, R.style.customdialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_service_stop, null);
        TextView mTV = (TextView) view.findViewById(R.id.tv_service_stop);
        mTV.setOnClickListener(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int p = DeviceUtils.dpToPx(context,25);
        params.setMargins(0, p, 0, p);
        params.gravity = Gravity.CENTER_VERTICAL;
        setContentView(view, params);
        
        // The back key and outside touches cannot close the dialog, so the user cannot back out of
        // it. Tapping tv_service_stop leads to app exit.
        setCancelable(false);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
		// Integer math, for example a 1080px-wide display gives 1080*9/10 = 972px.
		int cx = display.getWidth()*9/10;
		int cy = FrameLayout.LayoutParams.MATCH_PARENT;
		getWindow().setLayout(cx, cy);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.tv_service_stop:
				// Dismisses the dialog first, then exits the app.
				this.dismiss();
				AppHelper.getInstance().exitApp();
				break;
			default:
				break;
		}
	}
}
