/*
 * Caches the name and sum views of a normal row in AssetsShowAdapter.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

class NormalItemHolder {

    public TextView nameView;
    
    public TextView sumView;
}
