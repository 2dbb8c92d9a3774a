/*
 * Dialog that fills the screen from dialog_study and places one image at the given coordinates.
 * Tapping the image's parent, pressing back or touching outside dismisses it.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrebex.www.R;

public class StudyDialog extends Dialog {

    public StudyDialog(Context context, int x, int y,int id) {
        super(context, R.style.customdialog_transparent);
        setContentView(R.layout.dialog_study);
        placeImage(x, y,id);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * x and y are the image's visual position within its parent, and id must be a drawable
     * resource. The dismiss listener goes on the parent, so a tap anywhere in it closes the
     * dialog.
     */
    private void placeImage(int x, int y,int id) {
        ImageView image = (ImageView)findViewById(R.id.iv_study);
       	image.setX( x);
    	image.setY(y);
    	image.setImageDrawable(getContext().getResources().getDrawable(id));
    	((View)(image.getParent())).setOnClickListener(new StudyDismissListener(this));
    }
}
