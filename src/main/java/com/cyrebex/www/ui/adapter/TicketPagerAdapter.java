package com.cyrebex.www.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Despite the name, the view holder of one interest ticket row (TicketAdapter), cached in the
 * row's tag with its adapter.
 */
class TicketPagerAdapter {
	public RelativeLayout statusLayout;
	public FrameLayout notesLayout;
	public ImageView lineBottom;
	public TextView incomeText;
	public TextView notesText;
	public TextView statusText;
	public TextView productText;
	public TextView dateText;
	public TextView fromText;
	public TextView dayText;

	final TicketAdapter adapter;

	TicketPagerAdapter(TicketAdapter adapter) {
		this.adapter = adapter;
	}
}
