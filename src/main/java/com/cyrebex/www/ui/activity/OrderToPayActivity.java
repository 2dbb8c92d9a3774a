/*
 * Pays for an order that already exists, either through a bill-pay flow with a verification code
 * or with the account balance and a pay password. initViews takes the order id, amount and pay
 * type from the intent, and the pay-type list from the app's object store, then shows the amount
 * with its channel name. The pay button branches on payType. Type 3 sends billpaystart (task 38),
 * whose reply opens IdentifyCodeActivity for a result. Type 5 opens the password dialog, and
 * accountPay sends task 71, whose success records the amount and opens the success web page.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.OrderPayDetailBean;
import com.cyrebex.www.bean.PayBalanceBean;
import com.cyrebex.www.bean.PayTypeBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.constants.PaymentChannel;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.PayTypeAdapter;
import com.cyrebex.www.ui.dialog.PayPasswordDialog;
import com.cyrebex.www.ui.view.ProListView;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SignUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class OrderToPayActivity extends BaseActivity implements View.OnClickListener, EventListener {

    public static final String ORDER_ID_EXTRA = "INTENT_ORDER_ID";

    public static final String ORDER_MONEY_EXTRA = "INTENT_ORDER_MONEY";

    /**
     * Used as a key into the app object store rather than into the intent.
     */
    public static final String PAY_TYPE_LIST_EXTRA = "INTENT_PAY_TYPE_LIST";

    public static final String PAY_TYPE_EXTRA = "INTENT_PAY_TYPE";

    @ViewInject(click = "onClick", id = R.id.gotopay_btn)
    private Button gotopayButton;

    @ViewInject(click = "onClick", id = R.id.order_price_tv)
    private TextView orderPriceText;

    @ViewInject(click = "onClick", id = R.id.order_num_tv)
    private TextView orderNumText;

    @ViewInject(click = "onClick", id = R.id.see_order_tv)
    private TextView seeOrderText;

    @ViewInject(id = R.id.lv_pay_bill)
    private ProListView payListView;

    private String orderId;

    private String orderMoneyText;

    /**
     * Defaults to 3 when the intent has no pay type, and selects the branch in pay().
     */
    private int payType;

    private String orderMoney;

    /**
     * Initialized with a constant, so it is a compile-time constant and can serve as a case label
     * in onActivityResult.
     */
    private final int payRequestCode = 1;

    private PayTypeAdapter payTypeAdapter;

    private List<PayTypeBean> payTypes = new ArrayList<>();

    /**
     * The sign covers only appid, userId and orderId, which are held in a separate map, not the
     * routing parameters. It uses SignUtils.signOrder rather than the MD5 token used by
     * accountPay.
     */
    private void requestBillPay() {
        Map<String, String> params = new HashMap<>();
        params.put("m", "app");
        params.put("c", "payapi");
        params.put("a", "billpaystart");
        params.put("appid", "app");
        params.put("userId", app.getUid());
        params.put("orderId", orderId);

        Map<String, String> signMap = new HashMap<>();
        signMap.put("appid", "app");
        signMap.put("userId", app.getUid());
        signMap.put("orderId", orderId);

        params.put("sign", SignUtils.signOrder(signMap));
        TaskDispatcher.submit(new RequestOptions(38, params, this));
    }

    private void showPayResult(PayBalanceBean buyResult) {
        // Records the raw amount string from the intent, not the formatted display text.
        NetworkUtils.recordAmount(this, orderMoney, payType);

        Intent intent = new Intent(this, CommonWebActivity.class);
        if (buyResult != null) {
            intent.putExtra("INTENT_KEY_WEB_URL", buyResult.getSuccess_url());
            intent.putExtra("INTENT_KEY_WEB_TITLE", "买入成功");
        }
        startActivity(intent);
        finish();
    }

    private void openIdentifyCode(ResultCodeBean<OrderPayDetailBean> rs) {
        // Verification is opened only when the reply has both details and a sign; otherwise only a
        // toast is shown.
        if (rs == null || rs.getDetails() == null || rs.getSign() == null) {
            showToast("数据错误");
        } else {
            Intent intent = new Intent(this, IdentifyCodeActivity.class);
            intent.putExtra("INTENT_ORDER_DETAIL", rs.getDetails());
            intent.putExtra("INTENT_IDENTIFY_TYPE", 1);
            intent.putExtra(PAY_TYPE_EXTRA, payType);
            intent.putExtra("INTENT_PAY_AMOUNT", orderMoney);
            // Launched for a result so that a successful verification can close this screen as
            // well.
            startActivityForResult(intent, payRequestCode);
        }
    }

    private void pay() {
        // Only types 3 and 5 lead to payment; any other value just shows a toast.
        switch (payType) {
            case 3:
                requestBillPay();
                break;

            case 5:
                showPayPasswordDialog();
                break;

            default:
                showToast("未知支付方式");
                break;
        }
    }

    private void openPaySuccessNewUser(PayBalanceBean buyResult) {
        Intent intent = new Intent(this, PaySuccessOfNewUserActivity.class);
        intent.putExtra(PAY_TYPE_EXTRA, payType);
        intent.putExtra("INTENT_PAY_AMOUNT", orderMoney);
        intent.putExtra("INTENT_KEY_PAY_BALANCE_BEAN", buyResult);
        startActivity(intent);
        finish();
    }

    private void showPayPasswordDialog() {
        PayPasswordDialog dialog = new PayPasswordDialog(this, new OrderToPayMessageListener(this));
        dialog.show();
    }

    @Override
    public void onEvent(int taskId, Object... params) {
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) params[0];
        switch (taskId) {
            case 38:
                // The bean is read before checkResult, but it is used only when the check passes.
                ResultCodeBean<OrderPayDetailBean> payDetail = (ResultCodeBean<OrderPayDetailBean>) map
                        .get("bean");
                if (checkResult(map)) {
                    openIdentifyCode(payDetail);
                }
                break;
            case 71:
                ResultBean resultBean = (ResultBean) map.get("bean");
                if (checkResult(map)) {
                    // Tells the member screens to refresh before this screen finishes.
                    AppBroadcasts.sendMemberRefresh(this);
                    showPayResult((PayBalanceBean) resultBean.getData());
                }
                break;
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("订单确认");
        topBar.setLeftImageIsShow(true);
        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);
        orderMoney = getIntent().getStringExtra(ORDER_MONEY_EXTRA);
        // The formatted text is only for display; orderMoney keeps the raw string for recording
        // and for passing on.
        orderMoneyText = StringUtils.formatMoney(orderMoney);

        payType = getIntent().getIntExtra(PAY_TYPE_EXTRA, 3);

        // A missing list leaves payTypes empty, so the list view shows no rows.
        List<PayTypeBean> intentPayList = (List<PayTypeBean>) app.getObject(PAY_TYPE_LIST_EXTRA);

        if (intentPayList != null) {
            payTypes.addAll(intentPayList);
        }

        payTypeAdapter = new PayTypeAdapter(this, payTypes);
        payListView.setAdapter(payTypeAdapter);

        // 应付金额：xx元（xx支付）
        orderPriceText.setText(SpanUtils.buildColorSpan(this, "应付金额：" + orderMoneyText + "元"
                + "（" + PaymentChannel.getChannelName(payType) + "支付）", orderMoneyText, R.color.red));

        orderNumText.setText("您的订单已成功生成，订单号：" + orderId);

        // Colours the given substring black within the sentence shown.
        seeOrderText.setText(SpanUtils.buildColorSpan(this, "您可以在会员中心下\"交易记录\"查看该订单",
                "\"我的订单\"", R.color.black));
    }

    @Override
    public void initData() {
    }

    /**
     * Public entry point for the balance payment. The token is signed over all other parameters,
     * so it is added last; task 71 routes the reply to onEvent.
     */
    public void accountPay(String payPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("m", "App");
        params.put("c", "product");
        params.put("a", "account_pay");

        params.put("pay_pwd", payPassword);
        params.put("uid", app.getUid());

        params.put("order_id", orderId);
        params.put("token", Md5Utils.signParams((HashMap) params));

        TaskDispatcher.submit(new RequestOptions(71, params, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case payRequestCode:
                // Passes success from the verification screen back to whoever opened this screen.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gotopay_btn:
                pay();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_topay_layout);

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the app object store that initViews read the pay-type list from.
        app.clearObjects();
    }
}
