/*
 * Dialog that fills the screen with a coloured FrameLayout and draws hint images at given
 * positions. Tapping the container, pressing back or touching outside dismisses it.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrebex.www.R;

public class HintOverlayDialog extends Dialog {
    private FrameLayout container;

    /**
     * pos and ids are parallel arrays: image i is the drawable ids[i] placed at pos[i].
     */
    public HintOverlayDialog(Context context, Point[] pos, int[] ids) {
        super(context, R.style.customdialog_transparent);
        initContainer();
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        showPoints(pos, ids);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initContainer() {
        container = new FrameLayout(getContext());
        container.setBackgroundColor(getContext().getResources().getColor(R.color.study_bg));
        setContentView(container);
        container.setOnClickListener(new OverlayDismissListener(this));
    }


    private void showPoints(Point[] pos, int[] ids) {
        // Null, empty or mismatched arrays add no images, but the coloured background is still
        // shown.
        if (pos == null || pos.length == 0 || ids == null || ids.length == 0 || pos.length != ids.length) {
            return;
        }
        for (int i = 0; i < pos.length; i++) {
            ImageView imageView = new ImageView(getContext());
            // Each image wraps its drawable and is positioned with setX/setY rather than margins.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            imageView.setImageDrawable(getContext().getResources().getDrawable(ids[i]));
            imageView.getDrawable().getBounds();
            // setX/setY set the view's visual position inside the container, so each point is in
            // container coordinates.
            imageView.setX(pos[i].x );
            imageView.setY(pos[i].y );
            container.addView(imageView, layoutParams);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
