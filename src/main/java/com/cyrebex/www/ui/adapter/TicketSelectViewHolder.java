/*
 * Caches the four text views and the check mark of one selectable ticket row, plus the
 * TicketSelectAdapter passed at construction.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.CheckedTextView;
import android.widget.TextView;

/**
 * 快去选择加息券viewholder
 *
 */
class TicketSelectViewHolder {
	public TextView incomeText;
	public TextView fromText;
	public TextView dateText;
	public TextView dayText;
	public CheckedTextView checkedText;
	
	final TicketSelectAdapter adapter;

	TicketSelectViewHolder(TicketSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
