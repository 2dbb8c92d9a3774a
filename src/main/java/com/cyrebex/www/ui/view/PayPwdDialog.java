/*
 * Asks for a payment password with a cancel button and a pay button. Unlike a dialog that builds
 * its views in onCreate, the constructor sets the content and looks up the views at once, sizes
 * the window to 85% of the screen width and registers the dialog as its own show listener. When
 * the dialog appears, onShow opens the soft keyboard for the password field after a short delay.
 * Pay hands the entered text to the callback and closes the dialog, while cancel only closes it.
 */
package com.cyrebex.www.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.utils.DeviceUtils;

public class PayPwdDialog extends Dialog implements DialogInterface.OnShowListener, View.OnClickListener {
    private TextView tv_title;
    EditText et_pwd;
    private Button btn_left;
    private Button btn_right;
    private View line;
    private CallBackListener mLeftCallBack;
    private CallBackListener mRightCallBack;
    Context mContext;

    public interface CallBackListener {
        public void callBack(String pwd);
    }

    public PayPwdDialog(Context context, CallBackListener cb) {
        super(context, R.style.customdialog);
        this.mContext = context;
        this.mRightCallBack = cb;
        // Setting the content in the constructor means the buttons exist right away, so
        // setRightText can be called before show.
        setContentView(R.layout.pay_pwd_dialog);
        initView();

        WindowManager wm = (WindowManager) this.getWindow().getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        this.getWindow().setLayout((int) (0.85 * screenWidth), LayoutParams.WRAP_CONTENT);

        setOnShowListener(this);
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);
        line = (View) findViewById(R.id.line);
        // The title and both button labels are set in code; setRightText can replace the pay label
        // afterwards.
        tv_title.setText("支付密码");
        btn_left.setText("取消");
        btn_right.setText("支付");
        btn_right.setOnClickListener(this);
        btn_left.setOnClickListener(this);
        // Focus goes to the password field now, and the keyboard is opened later in onShow once
        // the window is visible.
        et_pwd.requestFocus();
    }

    public void setRightText(String text) {
        btn_right.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_left:
            dismiss();
            break;
        case R.id.btn_right:
            // An empty password returns without calling the callback or dismissing, so the dialog
            // stays open.
            if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                return;
            }
            if (mRightCallBack != null) {
                mRightCallBack.callBack(et_pwd.getText().toString());
            }
            dismiss();
            break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Brings up the keyboard for the password field shortly after the dialog appears
        new Handler().postDelayed(new Runnable() {
            public void run() {
                DeviceUtils.showSoftInput2(mContext, et_pwd);
            }
        }, 200);
    }
}
