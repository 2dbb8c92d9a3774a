/*
 * Two-button dialog built from the common_dialog layout, with its window sized to 85% of the
 * display width. The constructor sets the content view, caches the title, content, button and
 * divider views, and makes itself the click listener of both buttons. The setters change the text,
 * colour and visibility of those views and store the callbacks that onClick runs before it
 * dismisses. Every view reference comes from initViews, so the setters only work after
 * construction. show gives the content a minimum height of 50dp when the title is hidden.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.utils.DeviceUtils;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private Button leftButton;
    private Button rightButton;

    private ActionCallback leftCallback;
    private ActionCallback rightCallback;
    private View divider;
    private Context context;

    public TextView getContentView() {
        return contentView;
    }

    /**
     * The cast needs the content view's parent to be a LinearLayout, or it throws
     * ClassCastException. The params object is changed in place without a layout request, so the
     * new gravity shows at the next layout pass.
     */
    public void setContentGravity(int position) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        lp.gravity = position;
    }


    /**
     * A null or empty title hides the title view. A colorRes of 0 leaves the current text colour
     * unchanged.
     */
    public void setTitleText(CharSequence titleText, int colorRes) {
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }
        // 0 works as "keep colour" because 0 is never a valid resource id.
        if (colorRes != 0) {
            titleView.setTextColor(context.getResources().getColor(colorRes));
        }
    }

    public void setContentText(String content) {
        setContentText(content, 0);
    }

    public void setContentText(String contentText, int colorRes) {
        // Null content is shown as empty text.
        if (contentText == null) {
            contentText = "";
        }
        contentView.setText(contentText);
        if (colorRes != 0) {
            contentView.setTextColor(context.getResources().getColor(colorRes));
        }
    }

    /**
     * Passing colour 0 keeps the button's current colour.
     */
    public void setLeftButton(String leftText, ActionCallback callback) {
        setLeftButton(leftText, 0, callback);

    }

    /**
     * The left button is never hidden. Only a null label falls back to the fixed default, so an
     * empty string gives a blank button.
     */
    public void setLeftButton(String leftText, int colorRes, ActionCallback callback) {
        if (leftText == null) {
            leftText = "取消";
        }
        leftButton.setText(leftText);
        if (colorRes != 0) {
            leftButton.setTextColor(context.getResources().getColor(colorRes));
        }
        leftCallback = callback;
    }

    public void setRightButton(String rightText, ActionCallback callback) {
        setRightButton(rightText, 0, callback);
    }

    public void setRightButton(String rightText, int colorRes, ActionCallback callback) {
        // Null or empty text hides both the right button and its divider, which leaves a
        // single-button dialog. In that branch the callback argument is ignored and any right
        // callback stored earlier is kept.
        if (TextUtils.isEmpty(rightText)) {
            divider.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
            if (colorRes != 0) {
                rightButton.setTextColor(context.getResources().getColor(colorRes));
            }
            rightCallback = callback;
        }
    }

    /**
     * Delegates to this(context) first, so every view exists before the setters run. setTitle is
     * routed to the custom title view with colour 0.
     */
    public CommonDialog(Context context, CharSequence titleText, String contentText, String leftText, String rightText,
                        ActionCallback leftCallback, ActionCallback rightCallback) {
        this(context);
        setTitle(titleText);
        setContentText(contentText);
        setLeftButton(leftText, leftCallback);
        setRightButton(rightText, rightCallback);
    }

    /**
     * Must run after setContentView, since it looks views up in the inflated layout. Both buttons
     * share this listener, and onClick tells them apart by id.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        leftButton = (Button) findViewById(R.id.btn_left);
        rightButton = (Button) findViewById(R.id.btn_right);
        divider = findViewById(R.id.line);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    public CommonDialog(Context context) {
        super(context, R.style.customdialog);
        this.context = context;
        setContentView(R.layout.common_dialog);
        initViews();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        // With a 1080 px wide display the width is (int)(1080 * 0.85) = 918 px. The height wraps
        // the content.
        getWindow().setLayout((int) (d.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss. A null callback just closes the dialog.
        switch (v.getId()) {
            case R.id.btn_left:
                if (leftCallback != null) {
                    leftCallback.onAction();
                }
                dismiss();
                break;
            case R.id.btn_right:
                if (rightCallback != null) {
                    rightCallback.onAction();
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Sends the standard Dialog title call to the custom title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title, 0);
    }


    @Override
    public void show() {
        // 暂时没有标题，将最小高度设为50
        if (titleView.getVisibility() != View.VISIBLE) {
            // dpToPx converts 50dp for this context. The minimum height is not reset when a title
            // is shown later.
            contentView.setMinHeight(DeviceUtils.dpToPx(context, 50));
        }
        super.show();
    }
}
