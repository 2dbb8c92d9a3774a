/*
 * First step of a recharge. On create, it requests the bound bank card and shows its name, masked
 * number and icon. When the agreement box is ticked and a positive amount is entered, it sends a
 * rechargeApply request. The returned apply bean gets the bank name from the earlier card load and
 * is passed to RechargeConfirmActivity, which is started for a result. A RESULT_OK from that
 * screen makes this one finish with RESULT_OK too. Each request carries an integer event ID in
 * RequestOptions that comes back to onEvent, which switches on it.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.BankBean;
import com.cyrebex.www.bean.RechargeApplyBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, EventListener {
    @ViewInject(id = R.id.et_amount)
    private EditText amountEdit;
    @ViewInject(id = R.id.et_pwd)
    private EditText pwdEdit;
    @ViewInject(id = R.id.tv_tips)
    private TextView tipsView;

    @ViewInject(id = R.id.tv_bank_name)
    private TextView bankNameView;
    @ViewInject(id = R.id.tv_bank_num)
    private TextView bankNumView;
    @ViewInject(click = "onClick", id = R.id.iv_icon)
    private ImageView bankIcon;

    @ViewInject(id = R.id.cb_agreement)
    private CheckBox agreementCheck;
    @ViewInject(click = "onClick", id = R.id.btn_sure)
    private Button sureButton;

    /**
     * Matched in onActivityResult to recognise the return from RechargeConfirmActivity.
     */
    private final int REQUEST_CODE = 0x1001;
    /**
     * Set by showBankCard. It stays "" if the card load fails or has not answered, and openConfirm
     * copies whatever it holds into the apply bean.
     */
    private String bankName = "";

    /**
     * 申请充值
     */
    private void onChange() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "rechargeApply");
        params.put("uid", app.getUid());
        params.put("amount", amountEdit.getText().toString());
        // The token is computed from the map as filled at this point, so it is put after every
        // other key. The cast holds because the map was created as a HashMap.
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        // Event ID 54 comes back to onEvent's case 54, which opens the confirm screen.
        TaskDispatcher.submit(new RequestOptions(54, params, this));
    }

    /**
     * 显示银行卡
     */
    private void showBankCard(BankBean bean) {
        bankName = bean.getBank_name();
        bankNameView.setText(bean.getBank_name());
        bankNumView.setText(StringUtils.maskMiddle(bean.getCard(), 4, 4, " **** **** "));
        ImageLoader.getInstance().displayImage(bean.getThumb(), bankIcon,
                BitmapUtils.buildImageOptions(0, 0, 0, true, true));
    }

    /**
     * 打开确认页面
     */
    private void openConfirm(RechargeApplyBean bean) {
        // RechargeConfirmActivity.initViews shows this bank name, so it is copied in from the card
        // loaded earlier.
        bean.setBank_name(bankName);
        Intent intent = new Intent(this, RechargeConfirmActivity.class);
        intent.putExtra(RechargeConfirmActivity.EXTRA_RECHARGE_BEAN, bean);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 获取银行卡信息
     */
    private void loadBankCard() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "getBindBankCard");
        params.put("uid", app.getUid());
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        // Event ID 56 comes back to onEvent's case 56, which calls showBankCard.
        TaskDispatcher.submit(new RequestOptions(56, params, this));
    }

    /**
     * 验证充值金额
     */
    private boolean validateAmount() {
        // The text is trimmed, and an empty field is rejected with a toast. Otherwise the text is
        // normalised by formatAmountInput and written back into the field with the cursor at the
        // end. onChange reads the field again, so the amount sent is this normalised text. A
        // parsed value of 0 or below, such as "0", is rejected.
        String amount = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入充值金额");
            return false;
        } else {
            amount = StringUtils.formatAmountInput(amount);
            amountEdit.setText(amount);
            amountEdit.setSelection(amount.length());
            if (Double.valueOf(amount) <= 0) {
                showToast("充值金额不能小于0.01元");
                return false;
            }
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks must pass. A cancelled return or another request code leaves this screen
        // open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onEvent(int eventID, Object... results) {
        // Assumes results[0] is a map holding the ResultBean under "bean".
        Map<String, Object> map = (Map<String, Object>) results[0];
        switch (eventID) {
            case 54:
                ResultBean resBean = (ResultBean) map.get("bean");
                if (checkResult(map)) {
                    // The response data is cast to RechargeApplyBean. Null data shows a toast
                    // instead of opening the confirm screen.
                    RechargeApplyBean applyBean = (RechargeApplyBean) resBean.getData();
                    if (applyBean != null) {
                        openConfirm(applyBean);
                    } else {
                        showToast("获取充值信息失败");
                    }
                }
                break;
            case 56:
                ResultBean rechargeBean = (ResultBean) map.get("bean");
                // Same pattern as case 54, but the check is given a fallback failure message.
                if (checkResultWithMessage(map, "获取银行卡信息失败")) {
                    BankBean bankBean = (BankBean) rechargeBean.getData();
                    if (bankBean != null) {
                        showBankCard(bankBean);
                    } else {
                        showToast("获取银行卡信息失败");
                    }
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
        topBar.setTopBarCenterText("充值");
        topBar.setLeftImageIsShow(true);
        // Makes the bracketed agreement title inside the sentence clickable, with clicks handled
        // by RechargeAgreementSpan.
        SpannableStringBuilder builder = SpanUtils.applyLinkSpan(this, null
                , "同意《移动支付相关协议》"
                , "《移动支付相关协议》"
                , new RechargeAgreementSpan(this));
        // Without LinkMovementMethod, taps on the span would not reach its click handler.
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        tipsView.setHighlightColor(android.R.color.transparent);
        tipsView.setText(builder);

    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click before the id is checked.
        DeviceUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.btn_sure:
                // The agreement box is checked first, so the amount is validated and reformatted
                // only once the box is ticked.
                if (!agreementCheck.isChecked()) {
                    showToast("请先同意《移动支付相关协议》");
                } else if (validateAmount()) {
                    onChange();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initViews();
        // Runs after initViews so the injected views exist when the card response fills them.
        loadBankCard();
    }

}
