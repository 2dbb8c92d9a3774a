/*
 * Caches one news row's views so NewsListAdapter2 can rebind recycled rows without lookups.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsItemHolder {
    TextView timeView;
    ImageView bgView;
    TextView nameView;
    ImageView iconView; 
    TextView infoView;
}
