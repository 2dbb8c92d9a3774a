/*
 * Second step of a recharge. It reads the RechargeApplyBean passed by RechargeActivity and shows
 * the bank, masked card number and amount, and it takes a verification code. A countdown on the
 * code button starts the first time the window gains focus. Pressing the code button re-sends
 * rechargeApply with the same amount, replaces applyBean with the response and restarts the
 * countdown. Pressing sure sends rechargeMobileConfirm with the bean's fields plus the typed code.
 * On success it sends the member-refresh broadcast and returns RESULT_OK, which also makes
 * RechargeActivity finish. onDestroy stops the countdown.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.RechargeApplyBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.CountdownButton2;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 充值确认
 */
public class RechargeConfirmActivity extends BaseActivity implements View.OnClickListener, EventListener {
    /**
     * Key shared with RechargeActivity, which puts the bean under it.
     */
    public static final String EXTRA_RECHARGE_BEAN = "INTENT_RECHARGE_BEAN";

    @ViewInject(id = R.id.tv_bank_name)
    private TextView bankNameView;
    @ViewInject(id = R.id.tv_bank)
    private TextView bankView;
    @ViewInject(id = R.id.tv_amount)
    private TextView amountView;
    @ViewInject(id = R.id.tv_tips)
    private TextView tipsView;
    @ViewInject(id = R.id.et_code)
    private EditText codeEdit;

    @ViewInject(click = "onClick", id = R.id.btn_sure)
    private Button sureButton;
    @ViewInject(click = "onClick", id = R.id.btn_cancel)
    private Button cancelButton;
    @ViewInject(click = "onClick", id = R.id.btn_code)
    private Button codeButton;

    /**
     * Set in onCreate before initViews, which reads it. Each successful resend replaces it.
     */
    private RechargeApplyBean applyBean;
    private CountdownButton2 countDown;
    /**
     * Makes the countdown start only on the first focus gain, not on every later return to the
     * window.
     */
    private boolean isFirstFocus = true;

    /**
     * 申请充值
     */
    private void onChange() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "rechargeApply");
        params.put("uid", app.getUid());
        // The amount comes from the apply bean, not from user input.
        params.put("amount", applyBean.getAmount());
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(55, params, this));
    }

    /**
     * 提交充值信息
     */
    private void submitRecharge() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "rechargeMobileConfirm");
        params.put("uid", app.getUid());
        params.put("amount", applyBean.getAmount());
        // The token here is the value carried in the apply bean. No Md5Utils signature is computed
        // for this request.
        params.put("token", applyBean.getToken());
        params.put("entry_time", applyBean.getEntry_time());
        params.put("external_ref_number", applyBean.getExternal_ref_number());
        params.put("storable_pan", applyBean.getStorable_pan());
        // The code is the only value typed by the user, and it is trimmed.
        params.put("mobile_code", codeEdit.getText().toString().trim());
        params.put("bank_id", applyBean.getBank_id());
        params.put("card_no", applyBean.getCard_no());
        // Event ID 57 comes back to onEvent's case 57.
        TaskDispatcher.submit(new RequestOptions(57, params, this));
    }

    /**
     * 验证验证码
     */
    private boolean validateCode() {
        // Runs before submitRecharge. The code is trimmed before the blank check.
        String code = codeEdit.getText().toString().trim();
        if (StringUtils.isBlank(code)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void onEvent(int eventID, Object... results) {
        Map<String, Object> map = (Map<String, Object>) results[0];
        switch (eventID) {
            case 55:
                ResultBean resBean = (ResultBean) map.get("bean");
                if (checkResult(map)) {
                    RechargeApplyBean applyBean = (RechargeApplyBean) resBean.getData();
                    if (applyBean != null) {
                        // Later submits use the fields of this new bean. initViews is not run
                        // again, so the shown bank and amount stay those from the intent.
                        this.applyBean = applyBean;

                        countDown = new CountdownButton2(codeButton).start();
                    } else {
                        showToast("系统繁忙，请稍候再试");
                    }
                }
                break;
            case 57:
                if (checkResult(map)) {
                    showToast("充值成功");
                    // setResult(RESULT_OK) is what RechargeActivity.onActivityResult waits for to
                    // finish itself.
                    AppBroadcasts.sendMemberRefresh(this);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("充值确认");
        topBar.setLeftImageIsShow(true);
        // The button starts disabled with a fixed label until the countdown begins in
        // onWindowFocusChanged.
        codeButton.setText("59s");
        codeButton.setEnabled(false);
        codeEdit.requestFocus();
        bankNameView.setText(applyBean.getBank_name());
        bankView.setText(StringUtils.maskMiddle(applyBean.getCard_no(), 4, 4, " **** **** "));

        // Only the formatted amount is coloured red. The trailing unit character keeps the normal
        // color.
        String amount = StringUtils.formatMoney(applyBean.getAmount());
        amountView.setText(SpanUtils.applyColorSpan(this, amount + "元", amount,
                R.color.red));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        DeviceUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.btn_code:
                onChange();
                break;
            case R.id.btn_sure:
                if (validateCode()) {
                    submitRecharge();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_confirm);
        // Must run before initViews, which reads applyBean.
        applyBean = (RechargeApplyBean) getIntent().getSerializableExtra(EXTRA_RECHARGE_BEAN);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the running countdown and drops the reference before the activity is torn down.
        if (countDown != null) {
            countDown.stop();
            countDown = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The countdown is started on the first window focus rather than in onCreate.
        if (isFirstFocus && hasFocus) {
            isFirstFocus = false;
            countDown = new CountdownButton2(codeButton).start();
        }
    }
}
