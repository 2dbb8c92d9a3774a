/*
 * Result screen shown after a new user's purchase. It reads a serialized PayBalanceBean from the
 * intent and puts its income and red-packet amounts into an HTML message, using 0 when the bean or
 * a value is missing or empty. onCreate builds the views first, then records one analytics event,
 * order_pay, tagged with the payment channel name and the amount paid. Only the red-packet button
 * leads anywhere, opening RedEnvelopeOpenActivity.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.PayBalanceBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.constants.PaymentChannel;
import com.cyrebex.www.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 新用户购买成功页面
 */
public class PaySuccessOfNewUserActivity extends BaseActivity implements View.OnClickListener, EventListener {

    public static final String EXTRA_PAY_BALANCE_BEAN = "INTENT_KEY_PAY_BALANCE_BEAN";
    @ViewInject(id = R.id.tv_result)
    private TextView resultText;
    @ViewInject(click = "onClick", id = R.id.btn_income)
    private Button incomeButton;
    @ViewInject(click = "onClick", id = R.id.btn_packet)
    private Button packetButton;

    /**
     * Defaults shown when the bean is absent or a value is empty. They are kept as strings because
     * they are inserted into the message verbatim.
     */
    private String income = "0";
    private String packet = "0";

    private void onChange() {
        Map<String, String> data = new HashMap<String, String>();
        double amount = StringUtils.toDouble(getIntent().getStringExtra("INTENT_PAY_AMOUNT"));
        data.put("pay_type", PaymentChannel.getChannelName(getIntent().getIntExtra("INTENT_PAY_TYPE", 5)));
        MobclickAgent.onEventValue(this, "order_pay", data, (int) amount);
    }

    @Override
    public void onEvent(int eventId, Object... eventData) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("支付结果");
        topBar.setLeftImageIsShow(true);
        PayBalanceBean balanceBean = (PayBalanceBean) getIntent().getSerializableExtra(EXTRA_PAY_BALANCE_BEAN);
        if(balanceBean != null){
            if(!TextUtils.isEmpty(balanceBean.getIncome())){
                income = balanceBean.getIncome();
            }
            if(!TextUtils.isEmpty(balanceBean.getPacket())){
                packet = balanceBean.getPacket();
            }
        }
        // Html.fromHtml turns each br into a line break and colors both amounts through the font
        // tags; the amounts are concatenated into the markup as they are.
        String temp = "您已顺利完成新手任务，<br><font color=#ff5a00>" + income + "</font>元收益已到账，<br>平台另奖励红包<font color=#ff5a00>" + packet + "</font>元，<br>请速去查收！";
        resultText.setText(Html.fromHtml(temp));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_packet:
                openActivity(RedEnvelopeOpenActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_new_user);
        initViews();
        onChange();
    }

}
