package com.cyrebex.www.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one asset detail row, cached in the row's tag.
 */
class DetailsAssetsHolder {
	public TextView nameView;
	public TextView priceView;
	public TextView incomeView;
	public TextView numView;
	public TextView transferView;
	public TextView ticketDateView;
	public TextView ticketIncomeView;
	public TextView ticketUseView;
	public LinearLayout ticketLayout;
}
