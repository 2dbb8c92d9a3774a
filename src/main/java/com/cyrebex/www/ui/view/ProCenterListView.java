/*
 * Provides a CyreBexListView that scrolls its inner ListView back to the first row after new rows
 * arrive, but only while the inherited isRefresh flag is set; callers set that flag with
 * setIsRefresh.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.List;

public class ProCenterListView extends CyreBexListView{

	public ProCenterListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public void notifyDataSetChanged(List dataRows) {
		super.notifyDataSetChanged(dataRows);
		if (isRefresh) {
			ListView refreshableView = ((ListView) listView.getRefreshableView());
			refreshableView.setSelection(0);
		}
	}

	public void setIsRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

}
