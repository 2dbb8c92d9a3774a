/*
 * Collects a verification code and sends it to confirm either a bank-card binding or a payment, as
 * chosen by EXTRA_IDENTIFY_TYPE, which defaults to binding. The caller must put a serializable
 * bean under EXTRA_ORDER_DETAIL: a BindBankDetailBean for binding, an OrderPayDetailBean for
 * payment. The next button checks that the code is not empty. submit then calls onChange or
 * payConfirm, and each builds a signed parameter map and sends it through TaskDispatcher as
 * request 37 or 39. onEvent handles the response for that same id. On success it broadcasts a
 * member refresh, sets RESULT_OK and finishes; a payment also records the purchase and opens a
 * result page.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.BindBankCardChildrenBean;
import com.cyrebex.www.bean.BindBankDetailBean;
import com.cyrebex.www.bean.OrderPayDetailBean;
import com.cyrebex.www.bean.PayBalanceBean;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SignUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 验证码输入界面
 */
public class IdentifyCodeActivity extends BaseActivity implements View.OnClickListener,
        EventListener {
    /**
     * These are the only values submit acts on; any other identify type makes the next button do
     * nothing after validation.
     */
    public final static int TYPE_BIND_CARD = 0;
    public final static int TYPE_VERIFY = 1;
    /**
     * The bean class stored here depends on the identify type, and each confirm method casts it to
     * the class it expects.
     */
    public static final String EXTRA_ORDER_DETAIL = "INTENT_ORDER_DETAIL";
    public static final String EXTRA_IDENTIFY_TYPE = "INTENT_IDENTIFY_TYPE";
    /**
     * Pay type and amount are read only after a successful payment, to record it; pay type
     * defaults to 0.
     */
    public static final String EXTRA_PAY_TYPE = "INTENT_PAY_TYPE";
    public static final String EXTRA_PAY_AMOUNT = "INTENT_PAY_AMOUNT";
    @ViewInject(id = R.id.et_code)
    private EditText codeInput;
    @ViewInject(id = R.id.btn_next, click = "onClick")
    private VerificationButton nextButton;
    private int identifyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_code);
        initViews();
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        identifyType = getIntent().getIntExtra(EXTRA_IDENTIFY_TYPE, TYPE_BIND_CARD);
        topBar.setLeftImageIsShow(true);
        topBar.setTopBarCenterText(identifyType == TYPE_BIND_CARD ? "绑定银行卡" : "验证码");
        nextButton.addWatchView(codeInput);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // isFastClick is keyed by view id, so repeated taps on next within its window are dropped
        // instead of sending the confirmation twice.
        if (NetworkUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_next:
                if (validateCode()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(int requestId, Object... args) {
        // The dispatcher passes the response map as the first argument, and its "bean" entry holds
        // the parsed result.
        Map<String, Object> rsp = (Map<String, Object>) args[0];
        switch (requestId) {
            // 37 is the id onChange submits with.
            case 37:
                // 绑卡确认
                if (checkResult(rsp)) {
                    showToast("绑定成功");
                    AppBroadcasts.sendMemberRefresh(this);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            // 39 is the id payConfirm submits with; the result's details are expected to be a
            // PayBalanceBean.
            case 39:
                if (checkResult(rsp)) {
                    ResultCodeBean resultCodeBean = (ResultCodeBean) rsp
                            .get("bean");
                    AppBroadcasts.sendMemberRefresh(this);
                    onPaySuccess((PayBalanceBean) resultCodeBean.getDetails());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        switch (identifyType) {
            case TYPE_BIND_CARD:
                onChange();
                break;
            case TYPE_VERIFY:
                payConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定确认
     */
    private void onChange() {
        // The child bean holds the storable card number, token, order id and entry time. The
        // server must send these back with the code, so a missing child bean stops the request.
        BindBankDetailBean detailBean = (BindBankDetailBean) getIntent()
                .getSerializableExtra(EXTRA_ORDER_DETAIL);
        if (detailBean == null || detailBean.getChildBean() == null) {
            showToast("数据错误");
            return;
        }
        BindBankCardChildrenBean childBean = detailBean.getChildBean();
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "app");
        params.put("c", "payapi");
        params.put("a", "billbindconfirm");
        params.put("appid", "app");
        params.put("userId", app.getUid());
        params.put("idNo", detailBean.getIdNo());
        params.put("idName", detailBean.getIdName());
        params.put("cardNo", detailBean.getCardNo());
        params.put("phone", detailBean.getPhone());
        params.put("storablePan", childBean.getStorablePan());
        params.put("token", childBean.getToken());
        params.put("orderId", childBean.getOrderId());
        params.put("entryTime", childBean.getEntryTime());
        params.put("validCode", codeInput.getText().toString().trim());

        // The signature covers only these four fields rather than the whole request, and it is
        // added to params as "sign" after they are set.
        Map<String, String> signParams = new HashMap<String, String>();
        signParams.put("appid", "app");
        signParams.put("userId", childBean.getUserId());
        signParams.put("token", childBean.getToken());
        signParams.put("validCode", codeInput.getText().toString().trim());
        params.put("sign", SignUtils.buildValidCodeSign(signParams));

        TaskDispatcher.submit(new RequestOptions(37, params, this));
    }

    /**
     * 支付确认
     */
    private void payConfirm() {
        OrderPayDetailBean bean = (OrderPayDetailBean) getIntent().getSerializableExtra(
                EXTRA_ORDER_DETAIL);
        if (bean == null) {
            showToast("数据错误");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "app");
        params.put("c", "payapi");
        params.put("a", "billpayconfirm");
        params.put("appid", "app");
        params.put("userId", app.getUid());
        // 订单ID
        params.put("orderId", bean.getOrderId());
        // 保存支付卡号
        params.put("storablePan", bean.getStorablePan());
        params.put("token", bean.getToken());
        // 验证码
        params.put("validCode", codeInput.getText().toString().trim());
        params.put("entryTime", bean.getEntryTime());

        // The payment signature covers five fields, including orderId, and uses signOrderVerify
        // instead of the binding signer.
        Map<String, String> signParams = new HashMap<String, String>();
        signParams.put("appid", "app");
        signParams.put("userId", app.getUid());
        signParams.put("orderId", bean.getOrderId());
        signParams.put("token", bean.getToken());
        signParams.put("validCode", codeInput.getText().toString().trim());
        params.put("sign", SignUtils.signOrderVerify(signParams));
        TaskDispatcher.submit(new RequestOptions(39,
                params, this));
    }

    /**
     * 支付成功
     */
    private void onPaySuccess(PayBalanceBean bean) {
        // The amount is passed as the raw string extra; if the extra is absent it is null.
        NetworkUtils.recordPayment(this, getIntent().getStringExtra(EXTRA_PAY_AMOUNT),
                getIntent().getIntExtra(EXTRA_PAY_TYPE, 0));
        Intent intent = new Intent(this, CommonWebActivity.class);
        // If the response carries no PayBalanceBean, the web page opens without a URL or title
        // extra.
        if (bean != null) {
            intent.putExtra("INTENT_KEY_WEB_URL", bean.getSuccess_url());
            intent.putExtra("INTENT_KEY_WEB_TITLE", "买入成功");
        }
        startActivity(intent);
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 验证码输入合法性
     */
    private boolean validateCode() {
        // Trimming makes a code of only spaces count as empty.
        if (StringUtils.isEmpty(codeInput.getText().toString().trim())) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void onClose() {
        // do nothing
    }
}
