/*
 * Caches the icon, name and divider views of one user center row.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserCenterBoxHolder {

    public ImageView iconView;
    
    public TextView nameView;
    
    public ImageView lineView;
}
