/*
 * Caches the name and sum views of a total row in AssetsShowAdapter.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

class TotalItemHolder {

    public TextView nameView;
    
    public TextView sumView;
}
