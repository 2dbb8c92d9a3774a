/*
 * Shows a small dialog with a change action and a delete action, built on a plain Dialog that this
 * class holds rather than extends. The constructor inflates the layout, wires both TextViews to
 * onClick and sets the window to two thirds of the screen width. show opens it, and a tap closes
 * it before calling the matching method of the listener given to setNewsDialogListener. That
 * listener has to be set before the dialog is shown so onClick has something to call.
 */
package com.cyrebex.www.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyrebex.www.R;

public class NewsSetingDialog implements OnClickListener {

    private TextView mChangeTv;
    private TextView mDeleteTv;
    private Dialog mDialog;
    private Context mContext;

    public NewsSetingDialog(Context context, boolean isNotMsg) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.msg_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.msg_dialog_set, null);
        mChangeTv = (TextView) v.findViewById(R.id.msg_btn_change);
        mDeleteTv = (TextView) v.findViewById(R.id.msg_btn_delete);
        mChangeTv.setOnClickListener(this);
        mDeleteTv.setOnClickListener(this);
        mDialog.setContentView(v);
        // setOnClickListener above makes the view clickable, so setClickable(false) has to come
        // after it to keep the greyed-out change action from responding.
        if (!isNotMsg) {
            mChangeTv.setTextColor(context.getResources().getColor(R.color.text_gray_color));
            mChangeTv.setClickable(false);
        }
        WindowManager wm = (WindowManager) mDialog.getWindow().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // Integer arithmetic sets the width, for example 1080 * 2 / 3 = 720 px.
        mDialog.getWindow().setLayout(width * 2 / 3, LayoutParams.WRAP_CONTENT);
    }

    public void dismissDialog() {
        // Dismisses only while the dialog is showing; any exception from dismiss is printed rather
        // than passed to the caller.
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NewsDialogListener getNewsDialogListener() {
        return this.newsdialoglistener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.msg_btn_change:
            // The dialog is closed before the listener runs, so the listener may open another
            // dialog.
            dismissDialog();
            newsdialoglistener.OnChangeClick();
            break;
        case R.id.msg_btn_delete:
            dismissDialog();
            newsdialoglistener.OnDeleteClick();
            break;
        default:
            break;
        }
    }

    private NewsDialogListener newsdialoglistener;

    public void setNewsDialogListener(NewsDialogListener listener) {
        this.newsdialoglistener = listener;
    }

    public interface NewsDialogListener {
        public void OnChangeClick();

        public void OnDeleteClick();
    }

    public void show() {
        mDialog.show();
    }
}
