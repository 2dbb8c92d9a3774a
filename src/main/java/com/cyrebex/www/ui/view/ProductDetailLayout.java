/*
 * Provides a RelativeLayout that adds, in its constructor, a 1dp divider along its bottom edge,
 * inset 15dp from the left and coloured with a colour resource. Because it is added before any
 * children inflated from XML, it is the first child and is drawn beneath them.
 */
package com.cyrebex.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrebex.www.R;
import com.cyrebex.www.utils.DeviceUtils;

public class ProductDetailLayout extends RelativeLayout {
    private Context mContext;

    public ProductDetailLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        initBottomLine();
    }

    private void initBottomLine() {
        View line = new View(mContext);
        RelativeLayout.LayoutParams bottonLine = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(mContext, 1));
        // Pins the line to the bottom; the left margin leaves the divider short of the left edge.
        bottonLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottonLine.setMargins(DeviceUtils.dpToPx(mContext, 15), 0, 0, 0);
        line.setBackgroundColor(mContext.getResources().getColor(R.color.xml_backgroud_color));
        line.setLayoutParams(bottonLine);
        this.addView(line);
    }
}
