/*
 * Caches the name and number TextViews of one asset row so AssetsProNumAdapter avoids repeated
 * findViewById calls.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

class AssetsProNumHolder {

    public TextView nameView;
    
    public TextView numView;
}
