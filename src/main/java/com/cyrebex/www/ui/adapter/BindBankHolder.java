/*
 * Holds one bound-card row's views, filled once on inflation and read back from the row tag when
 * BindBankAdapter recycles the row.
 */
package com.cyrebex.www.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

class BindBankHolder {

    public TextView bankNameView;

    public TextView cardView;

    public TextView withdrawView;

    public TextView tipsView;

    public CheckedTextView defaultCheck;

    public View lineView;
}
