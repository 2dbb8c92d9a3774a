/*
 * Dialog with up to four text lines and one or two buttons. The custom_dialog layout is set in
 * onCreate, so the views exist only once the dialog has been created. The constructor turns empty
 * lines into null. initViews hides null lines and buttons, and when rightText is null it hides the
 * two-button row and shows a second row with its own left button. A line may end in "|center" to
 * centre its text. Every button runs its ConfirmCallback and then dismisses, and both left buttons
 * share leftCallback.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;

public class TextButtonDialog extends Dialog implements android.view.View.OnClickListener {
    private String firstLine;
    private String secondLine;
    private String thirdLine;
    private String fourthLine;
    private String leftText;
    private String rightText;
    private Button leftButton;
    private Button rightButton;
    private Button leftButton2;
    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;
    private TextView fourthTextView;
    private LinearLayout layoutFirst, layoutSecond;
    private ConfirmCallback leftCallback;
    private ConfirmCallback rightCallback;
    private Context context;

    public TextButtonDialog(Context context, String firstLine, String secondLine, String thirdLine,
                            String fourthLine, String leftText, String rightText, ConfirmCallback leftCallback, ConfirmCallback rightCallback) {
        super(context, R.style.customdialog);
        this.context = context;
        // Only "" is actually changed, into null. The null branch just keeps null. Each line is
        // normalised the same way, and null later hides that line's view.
        if (firstLine == null) {
            firstLine = null;
        } else if (firstLine.equalsIgnoreCase("")) {
            firstLine = null;
        }
        this.firstLine = firstLine;
        if (secondLine == null) {
            secondLine = null;
        } else if (secondLine.equalsIgnoreCase("")) {
            secondLine = null;
        }
        this.secondLine = secondLine;
        if (thirdLine == null) {
            thirdLine = null;
        } else if (thirdLine.equalsIgnoreCase("")) {
            thirdLine = null;
        }
        this.thirdLine = thirdLine;
        if (fourthLine == null) {
            fourthLine = null;
        } else if (fourthLine.equalsIgnoreCase("")) {
            fourthLine = null;
        }
        this.fourthLine = fourthLine;
        // Button labels are kept as given, so an empty label shows a blank button rather than
        // hiding it.
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * Runs after initViews and also binds buttons that are hidden.
     */
    private void bindListeners() {
        rightButton.setOnClickListener(this);
        leftButton2.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    // contents|gravity
    private void setTextWithGravity(TextView tv, String str) {
        // Splits at the first '|'. The part before it is shown, and if the rest equals "center" in
        // any case, the view is centred. Any other suffix is dropped and the default gravity is
        // kept. For example, "Hi|CENTER" shows "Hi" centred, while "a|b|center" shows "a" with the
        // default gravity because the rest is "b|center". Without a '|', the whole string is
        // shown.
        try {
            int indexOfSeparator = str.indexOf("|");
            if (indexOfSeparator != -1) {
                String content = str.substring(0, indexOfSeparator);
                tv.setText(content);
                String gravity = str.substring(indexOfSeparator + 1, str.length());
                if (gravity.equalsIgnoreCase("center")) {
                    tv.setGravity(Gravity.CENTER);
                }
            } else {
                tv.setText(str);
            }
        } catch (Exception e) {
            tv.setText(str);
        }
    }


    /**
     * Reads the fields set by the constructor. It must run after setContentView in onCreate.
     */
    private void initViews() {
        layoutFirst = (LinearLayout) findViewById(R.id.custom_dialog_ll);
        layoutSecond = (LinearLayout) findViewById(R.id.custom_dialog_ll2);
        TextUtils.isEmpty(rightText);
        firstTextView = (TextView) findViewById(R.id.firstTV);
        if (firstLine == null) {
            firstTextView.setVisibility(View.GONE);
        } else {
            setTextWithGravity(firstTextView, firstLine);
        }
        secondTextView = (TextView) findViewById(R.id.secondTV);
        if (secondLine == null) {
            secondTextView.setVisibility(View.GONE);
        } else {
            setTextWithGravity(secondTextView, secondLine);
        }
        thirdTextView = (TextView) findViewById(R.id.thirdTV);
        if (thirdLine == null) {
            thirdTextView.setVisibility(View.GONE);
        } else {
            setTextWithGravity(thirdTextView, thirdLine);
        }
        fourthTextView = (TextView) findViewById(R.id.fourthTV);
        if (fourthLine == null) {
            fourthTextView.setVisibility(View.GONE);
        } else {
            setTextWithGravity(fourthTextView, fourthLine);
        }
        leftButton = (Button) findViewById(R.id.left_btn);

        // A null left label hides left_btn.
        if (leftText == null) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(leftText);
        }
        rightButton = (Button) findViewById(R.id.right_btn);
        if (rightText == null) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightText);

        }
        leftButton2 = (Button) findViewById(R.id.left_btn2);

        // With no right label, the first row is swapped for the second, whose left_btn2 takes the
        // left label if there is one. Otherwise the second row keeps whatever visibility the
        // layout gives it.
        if (rightText == null) {
            layoutFirst.setVisibility(View.GONE);
            layoutSecond.setVisibility(View.VISIBLE);
            if (leftText != null) {
                leftButton2.setText(leftText);
            }
        }

        Display d = getWindow().getWindowManager().getDefaultDisplay();
        // 85% of the display width, for example (int)(1080 * 0.85) = 918 px. The height wraps the
        // content.
        getWindow().setLayout((int) (d.getWidth() * 0.85),
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Fixed sizes in sp override the layout: the first line is 20 and bold, the others 18.
        // Hidden views are sized too.
        firstTextView.setTextSize(20);
        firstTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        secondTextView.setTextSize(18);
        thirdTextView.setTextSize(18);
        fourthTextView.setTextSize(18);
    }

    /**
     * Only works after onCreate has looked up the view. The text is set as given without '|'
     * parsing, and a line hidden because it was empty stays hidden.
     */
    public void setSecondText(String secondLineText) {
        secondTextView.setText(secondLineText);
    }

    @Override
    public void onClick(View v) {
        // left_btn and left_btn2 both run leftCallback.
        switch (v.getId()) {
            case R.id.left_btn:
                if (leftCallback != null) {
                    leftCallback.onConfirm();
                }
                dismiss();
                break;
            case R.id.right_btn:
                if (rightCallback != null) {
                    rightCallback.onConfirm();
                }
                dismiss();
                break;
            case R.id.left_btn2:
                if (leftCallback != null) {
                    leftCallback.onConfirm();
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initViews can find views, and views must
        // exist before bindListeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        initViews();
        bindListeners();
    }
}
