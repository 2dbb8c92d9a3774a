/*
 * Caches the single title TextView of a title row in AssetsShowAdapter.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

class TitleItemHolder {

    public TextView titleView;
}
