/*
 * Shows a confirmation dialog with up to four text lines and either a two-button row or a
 * single-button row. The constructor only stores the texts and callbacks; onCreate inflates the
 * layout, then initContent hides every line or button whose text is null and sizes the window, and
 * setListener routes all three buttons to onClick. A line's text may end in "|center" to centre
 * it, which setForTextAndGravity splits off. A click runs the matching callback, if any, and then
 * dismisses the dialog.
 */
package com.cyrebex.www.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;

public class CustomDialog extends Dialog implements android.view.View.OnClickListener {
    private LinearLayout custom_dialog_ll;
    private LinearLayout custom_dialog_ll2;

    private TextView firstTV;
    private TextView secondTV;
    private TextView thirdTV;

    private TextView fourthTV;

    private Button leftBtn;
    private Button rightBtn;
    private Button leftBtn2;
    private Context mContext;
    private CallBackListener mLeftCallBack;
    private CallBackListener mRightCallBack;
    private String firstStr;
    private String secondStr;
    private String thirdStr;
    private String fourthStr;
    private String leftStr;
    private String rightStr;

    public CustomDialog(Context context, String first, String second, String third, String fourth, String leftTxt, String rightTxt, CallBackListener lcb, CallBackListener rcb) {
        super(context, R.style.customdialog);
        this.mContext = context;
        
        // An empty string is turned into null here, so initContent hides that line instead of
        // showing a blank TextView; the same applies to the next three lines.
        if(first != null && first.equalsIgnoreCase("")){
        	first = null;
        }
        this.firstStr = first;
        
        if(second != null && second.equalsIgnoreCase("")){
        	second = null;
        }
        this.secondStr = second;
        
        if(third != null && third.equalsIgnoreCase("")){
    		third = null;
    	}
        this.thirdStr = third;
        
        if(fourth != null && fourth.equalsIgnoreCase("")){
    		fourth = null;
    	}
        this.fourthStr = fourth;
        
        // Button labels are not normalised: null hides a button, but an empty string leaves it
        // visible with no text.
        this.leftStr = leftTxt;
        this.rightStr = rightTxt;
        this.mLeftCallBack = lcb;
        this.mRightCallBack = rcb;      
    }

    private void initContent() {
        custom_dialog_ll = (LinearLayout) findViewById(R.id.custom_dialog_ll);
        custom_dialog_ll2 = (LinearLayout) findViewById(R.id.custom_dialog_ll2);
        if (TextUtils.isEmpty(rightStr)) {
        }
        firstTV = (TextView) findViewById(R.id.firstTV);
        // A null text hides the TextView with GONE, so it takes no space and the remaining lines
        // close up.
        if(firstStr == null){
        	firstTV.setVisibility(View.GONE);
        }
        else{
        	setForTextAndGravity(firstTV, firstStr);
        }
                
        secondTV = (TextView) findViewById(R.id.secondTV);
        if(secondStr == null){
        	secondTV.setVisibility(View.GONE);
        }
        else{
        	setForTextAndGravity(secondTV, secondStr);
        }
        
        thirdTV = (TextView) findViewById(R.id.thirdTV);
        if(thirdStr == null){
        	thirdTV.setVisibility(View.GONE);
        }
        else{
        	setForTextAndGravity(thirdTV, thirdStr);
        }
        
        fourthTV = (TextView) findViewById(R.id.fourthTV);
        if(fourthStr == null){
        	fourthTV.setVisibility(View.GONE);
        }
        else{
        	setForTextAndGravity(fourthTV, fourthStr);
        }
        
        leftBtn = (Button) findViewById(R.id.left_btn);
        if (leftStr == null) {
            leftBtn.setVisibility(View.GONE);
        } else {
            leftBtn.setText(leftStr);
        }
        rightBtn = (Button) findViewById(R.id.right_btn);
        if (rightStr == null) {
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setText(rightStr);
        }
        leftBtn2 = (Button) findViewById(R.id.left_btn2);
        // With no right text, the whole first button row is hidden and the second row is shown, so
        // the user gets the single leftBtn2, which fires the left callback; leftBtn2 receives no
        // text here.
        if (rightStr == null) {
            custom_dialog_ll.setVisibility(View.GONE);
            custom_dialog_ll2.setVisibility(View.VISIBLE);
        }
       
        // 手机分辨率适配
        WindowManager wm = (WindowManager) this.getWindow().getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // The dialog takes 85% of the display width, for example 918 px on a 1080 px wide screen,
        // while its height follows its content.
        this.getWindow().setLayout((int) (0.85 * screenWidth), LayoutParams.WRAP_CONTENT);                
        
        // Sizes are set on all four TextViews, even hidden ones: the first line is bold at 20sp
        // and the rest are 18sp.
        firstTV.setTextSize(20.0f);
        firstTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        secondTV.setTextSize(18.0f);
        thirdTV.setTextSize(18.0f);
        fourthTV.setTextSize(18.0f);
    }
    
    private void setForTextAndGravity(TextView textView, String text){
    	try{
    		/**
        	 * Parse the argument like String|Gravity
        	 * When need set gravity.
        	 */
        	int index = text.indexOf("|");
        	// The text is split at the first '|', so "Notice|center" shows "Notice" centred, while
        	// text without '|' is shown unchanged.
        	if(index != -1){
        		textView.setText(text.substring(0, index));
        		// The suffix is compared ignoring case; any other suffix, for example
        		// "Notice|left", is still cut off but leaves the gravity unchanged.
        		if(text.substring(index+1, text.length()).equalsIgnoreCase("center")){
        			textView.setGravity(Gravity.CENTER);
        		}
        	}    		
        	else{
        		textView.setText(text);
        	}
    	}
    	catch (Exception e) {
    		// On any exception while parsing, the raw text, '|' included, is shown instead.
    		textView.setText(text);
		}    	
    }

    /**
     * The button fields are only set by initContent, so this must run after it; hidden buttons get
     * a listener too.
     */
    private void setListener() {
        rightBtn.setOnClickListener(this);
        leftBtn2.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_btn:
            // The callback runs before dismiss, and a null callback means the button only closes
            // the dialog.
            if (mLeftCallBack!=null){
                mLeftCallBack.callBack();
            }
            dismiss();
            break;
        case R.id.right_btn:
            if (mRightCallBack!=null){
                mRightCallBack.callBack();
            }
            dismiss();
            break;
        case R.id.left_btn2:
            if (mLeftCallBack!=null){
                mLeftCallBack.callBack();
            }
            dismiss();
            break;
        }
    }

    public interface CallBackListener {
        public void callBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initContent, because every findViewById there needs it.
        setContentView(R.layout.custom_dialog);
        initContent();
        setListener();
    }
    
    /**
     * Works only after onCreate has looked up secondTV; the text is set as is, without '|'
     * parsing, and a second line hidden at creation stays hidden.
     */
    public void setMessage(String message) {
    	secondTV.setText(message);
    }
}
