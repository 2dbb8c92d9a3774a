/*
 * Caches the icon and name views of one product category row.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductCatHolder {

    public ImageView iconView;
    public TextView nameView;
}
