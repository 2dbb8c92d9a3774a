/*
 * Dialog for entering a payment password, built from pay_pwd_dialog with fixed title and button
 * labels and sized to 85% of the display width. Confirm passes the input text to the
 * PasswordCallback and then dismisses, but only when the field is not empty. Cancel just
 * dismisses. When the dialog is shown, onShow posts a ShowKeyboardTask that runs 200 ms later and
 * raises the soft keyboard. That task reads the package-visible context and pwdInput fields.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;

public class PayPasswordDialog extends Dialog implements
        DialogInterface.OnShowListener, View.OnClickListener {
    private TextView titleView;
    /**
     * Package-visible so that ShowKeyboardTask can reach the field.
     */
    EditText pwdInput;
    private Button leftButton;
    private Button rightButton;

    private PasswordCallback callback;

    private PasswordCallback pendingCallback;
    private View divider;
    Context context;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        pwdInput = (EditText) findViewById(R.id.et_pwd);
        leftButton = (Button) findViewById(R.id.btn_left);
        rightButton = (Button) findViewById(R.id.btn_right);
        divider = findViewById(R.id.line);
        titleView.setText("支付密码");
        leftButton.setText("取消");
        rightButton.setText("支付");
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        // Gives the password field focus, ready for the keyboard request made after show.
        pwdInput.requestFocus();
    }


    public PayPasswordDialog(Context context, PasswordCallback callback) {
        super(context, R.style.customdialog);
        this.context = context;
        this.callback = callback;
        setContentView(R.layout.pay_pwd_dialog);
        initViews();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        getWindow().setLayout((int) (d.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
        // The dialog listens to its own show event to schedule the keyboard.
        setOnShowListener(this);
    }

    /**
     * Replaces the default confirm label set in initViews.
     */
    public void setConfirmText(String text) {
        rightButton.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                dismiss();
                break;
            case R.id.btn_right:
                // Empty input leaves the dialog open and does not call the callback. The text is
                // read again for the callback.
                if (!TextUtils.isEmpty(pwdInput.getText().toString())) {
                    if(callback != null) {
                        callback.onPasswordEntered(pwdInput.getText().toString());
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // new Handler() binds to the looper of the thread that runs onShow. The task runs 200 ms
        // later.
        new Handler().postDelayed(new ShowKeyboardTask(this), 200);
    }


}
