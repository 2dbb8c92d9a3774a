/*
 * Wraps a plain Dialog that shows change and delete buttons inflated from msg_dialog_set, sized to
 * two thirds of the display width. A click closes the dialog and then forwards to the
 * MsgActionListener, so setListener must be called before either button is pressed.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrebex.www.R;

public class MsgSettingDialog implements View.OnClickListener {
    private TextView changeButton;
    private TextView deleteButton;
    private Dialog dialog;
    private Context context;
    private MsgActionListener listener;

    public MsgSettingDialog(Context context, boolean hasChanged) {
        this.context = context;
        dialog = new Dialog(context, R.style.msg_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.msg_dialog_set, null);
        changeButton = (TextView) view.findViewById(R.id.msg_btn_change);
        deleteButton = (TextView) view.findViewById(R.id.msg_btn_delete);
        // setOnClickListener makes the view clickable, so the setClickable(false) below has to
        // come after it to take effect.
        changeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        dialog.setContentView(view);
        // When hasChanged is false, the change button is greyed out and stops responding to
        // clicks.
        if(!hasChanged) {
            changeButton.setTextColor(context.getResources().getColor(R.color.text_gray_color));
            changeButton.setClickable(false);
        }
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay();
        // Integer maths: 1080 * 2 / 3 = 720 px wide.
        dialog.getWindow().setLayout(d.getWidth() * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void setListener(MsgActionListener listener) {
        this.listener = listener;
    }

    /**
     * Checks isShowing first. Any exception from dismiss is printed and swallowed.
     */
    public void dismissSafely() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public MsgActionListener getListener() {
        return listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the listener runs. A null listener throws
        // NullPointerException after the dialog has closed.
        switch (v.getId()) {
            case R.id.msg_btn_change:
                dismissSafely();
                listener.onChange();
                break;
            case R.id.msg_btn_delete:
                dismissSafely();
                listener.onDelete();
                break;
            default:
                break;
        }
    }
}
