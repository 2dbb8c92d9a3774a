/*
 * Caches a red-packet row's name and price TextViews and its checkbox for reuse by
 * RedListAdapter.getView.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class RedListViewHolder {
    final RedListAdapter owner;
    public TextView nameView;
    public TextView priceView;
    public CheckBox checkBox;

    RedListViewHolder(RedListAdapter redListAdapter) {
        owner = redListAdapter;
    }
}
