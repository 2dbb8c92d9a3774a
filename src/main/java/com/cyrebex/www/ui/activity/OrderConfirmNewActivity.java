/*
 * Shows the quick-buy screen for one product, where a logged-in user picks a quantity and pays
 * from the account balance. onCreate reads the order bean from the intent, sets up the views and
 * sends the signed quickBuyConfirm request (task 117). onEvent hands that response to
 * showQuickBuyInfo, which stores the limits, price, income rate and balance and pushes them into
 * NumAdjustView. onNumChange then keeps buyNum and totalPrice current. The confirm click runs
 * checkBuyInput before the user-status check, and quickPay sends task 118, whose success refreshes
 * other screens and opens the success web page.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.OrderBean;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.bean.QuickBuyConfirmBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.dialog.PayPasswordDialog;
import com.cyrebex.www.ui.view.NumAdjustView;
import com.cyrebex.www.ui.view.NumAdjustView.OnNumChangeListener;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class OrderConfirmNewActivity extends BaseActivity implements
        EventListener, OnNumChangeListener {

    @ViewInject(id = R.id.tv_agreement)
    private TextView agreementText;

    @ViewInject(id = R.id.llt_adjust)
    private NumAdjustView numAdjustView;

    @ViewInject(id = R.id.tv_max_num)
    private TextView maxNumText;

    @ViewInject(id = R.id.tv_balance)
    private TextView balanceText;

    @ViewInject(id = R.id.tv_income)
    private TextView incomeText;

    @ViewInject(id = R.id.tv_amount)
    private TextView amountText;

    @ViewInject(click = "onClick", id = R.id.tv_recharge)
    private TextView rechargeButton;

    @ViewInject(click = "onClick", id = R.id.tv_confirm)
    private TextView confirmButton;

    /**
     * Starting quantity, used only when the intent supplied no positive num.
     */
    private final int initialNum = 1;
    /**
     * Raised to the server minimum once confirm data arrives, and never left below 1.
     */
    private int minBuyNum = 1;
    /**
     * Stays 0 until confirm data is loaded; a loaded value of 0 makes checkBuyInput show the
     * sold-out dialog.
     */
    private int maxBuyNum;
    private int buyNum;
    private double price;
    private String unit;
    /**
     * Set only after a non-null confirm bean arrives; the confirm click is ignored until then, so
     * checkBuyInput and quickPay never read a null confirmBean.
     */
    boolean confirmLoaded;
    /**
     * Income fraction for the whole lock period, not per day: 90 lock days at 12% gives 90 * (12 /
     * 100 / 360) = 0.03.
     */
    private double dailyIncomeRate;
    private double availableBalance;
    QuickBuyConfirmBean confirmBean;
    /**
     * Written only by onNumChange, so the balance check and the recorded amount use the last
     * quantity the view reported.
     */
    private double totalPrice;

    private OrderDetailBean orderDetail;

    private String proId;
    private String orderType;
    private String snapUp;

    /**
     * Reads the order extra; if it is missing, proId and orderType stay null and onCreate skips
     * the confirm request.
     */
    private void onChange() {
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("INTENT_ORDER_BEAN");
        if (orderDetail == null) {
            showToast("数据错误");
            return;
        }

        proId = orderDetail.getPro_id();
        orderType = orderDetail.getType() + "";
        snapUp = orderDetail.getProHot();

        int num = orderDetail.getNum();
        // A zero or negative num leaves buyNum at 0, and initViews then replaces it with
        // initialNum.
        if (num > 0) buyNum = num;
    }

    /*
     * 买入成功：刷新首页及会员信息，记录投资金额，打开成功页面
     */
    private void onBuySuccess(OrderBean rs) {
        AppBroadcasts.sendHomeRefresh(this);
        AppBroadcasts.sendMemberRefresh(this);

        // Records the locally computed totalPrice under type 5, the same code OrderToPayActivity
        // uses for password payment.
        NetworkUtils.recordAmount(this, totalPrice + "", 5);

        Intent intent = new Intent(this, CommonWebActivity.class);
        // A null result still opens the web page, just without the URL and title extras.
        if (rs != null) {
            intent.putExtra("INTENT_KEY_WEB_URL", rs.getSuccess_url());
            intent.putExtra("INTENT_KEY_WEB_TITLE", "买入成功");
        }
        startActivity(intent);
        // Finishing stops Back from returning to an order that has already been paid.
        finish();
    }

    /**
     * A null bean only shows a toast, so confirmLoaded stays false and the confirm button stays
     * inert.
     */
    private void showQuickBuyInfo(QuickBuyConfirmBean bean) {
        if (bean == null) {
            showToast("数据错误");
            return;
        }
        confirmLoaded = true;

        this.confirmBean = bean;

        maxBuyNum = StringUtils.parseInt(bean.getEnable_buy_num());
        minBuyNum = StringUtils.parseInt(bean.getMin_buy_num());
        // A server minimum of 0 or below falls back to 1.
        minBuyNum = minBuyNum > 0 ? minBuyNum : 1;

        // 锁定天数内的收益率，按年化收益 / 360 天折算
        dailyIncomeRate = StringUtils.parseInt(bean.getLock_day())
                * (StringUtils.parsePercent(bean.getMax_profit()) / 100.0 / 360);

        price = StringUtils.parseDouble(bean.getPrice());
        unit = bean.getUnit();

        String balance = StringUtils.formatMoney(bean.getAvailable_balance());

        availableBalance = StringUtils.parseDouble(bean.getAvailable_balance());

        balanceText.setText("可用余额 " + balance + "元");

        maxNumText.setText("此项目最多可投" + maxBuyNum + unit);

        // The agreement link is hidden when there is no contract URL; otherwise show_contract
        // decides.
        if (isEmpty(confirmBean.getContract_url())) {
            agreementText.setVisibility(View.GONE);
        } else {
            if ("1".endsWith(confirmBean.getShow_contract())) {
                agreementText.setVisibility(View.VISIBLE);
            } else {
                agreementText.setVisibility(View.GONE);
            }
        }

        numAdjustView.setMaxNum(maxBuyNum);
        numAdjustView.setMinNum(minBuyNum);

        // Raises a quantity that came from the intent to the minimum: with a minimum of 5 and an
        // intent num of 2, the view starts at 5.
        if (buyNum < minBuyNum) buyNum = minBuyNum;
        numAdjustView.setNum(buyNum);
    }

    /**
     * Does nothing when logged out. The token is signed over every other parameter, so it must be
     * put last, and 117 must match the case in onEvent.
     */
    private void requestQuickBuyConfirm() {
        if (isLoggedIn()) {
            Map<String, String> params = new HashMap<>();
            params.put("m", "App");
            params.put("c", "orderapi");
            params.put("a", "quickBuyConfirm");
            String uid = app.getUid();
            params.put("uid", uid);
            params.put("type", orderType);
            params.put("proid", proId);
            // snapup is sent, and so signed, only when the order carries a non-empty value.
            if (!TextUtils.isEmpty(snapUp)) params.put("snapup", snapUp);
            params.put("token", Md5Utils.signParams((HashMap) params));

            TaskDispatcher.submit(new RequestOptions(117, params, this));
        }
    }

    /**
     * Uses key order_type instead of type and sends no m parameter. The quantity is buyNum as last
     * set by onNumChange, and 118 routes the reply to the success branch of onEvent.
     */
    final void quickPay(String payPassword) {
        if (isLoggedIn()) {
            Map<String, String> params = new HashMap<>();
            params.put("c", "orderapi");
            params.put("a", "quickPay");
            String uid = app.getUid();
            params.put("uid", uid);
            params.put("order_type", orderType);
            params.put("proid", proId);
            params.put("pay_pwd", payPassword);
            params.put("number", buyNum + "");
            if (!TextUtils.isEmpty(snapUp)) params.put("snapup", snapUp);
            // currentid comes from the loaded confirm bean and is included only when non-empty.
            if (!TextUtils.isEmpty(confirmBean.getCurrent_id())) params.put("currentid",
                    confirmBean.getCurrent_id());
            params.put("token", Md5Utils.signParams((HashMap) params));

            TaskDispatcher.submit(new RequestOptions(118, params, this));
        }
    }

    final void showRecharge() {
        UserStatusRequest.fetchUserStatus(this, 80, new OrderConfirmNewRechargeListener(this), true);
    }

    /**
     * Runs the checks in order and shows the message of the first that fails. With min 2 and max
     * 10, a quantity of 1 or 12 gets a toast. With balance 500 and price 100, a quantity of 6
     * (total 600) opens the recharge dialog. The novice-eligibility check runs only after all of
     * these pass.
     */
    private boolean checkBuyInput() {

        if (maxBuyNum == 0) {
            showSoldOutDialog();
        } else {
            // 投资数量是否少于最少可投数
            int buyCount = numAdjustView.getNum();
            if (numAdjustView.getNum() < minBuyNum) {
                showToast("投资数量不能少于" + minBuyNum + unit);
            }
            // 投资金额是否大于剩余可投数
            else if (maxBuyNum != 0 && buyCount > maxBuyNum) {
                showToast("最多可投" + maxBuyNum + unit);
            }
            // 投资金额与可投余额比较
            else if (availableBalance < totalPrice) {
                showRechargeAlertDialog();
            } else if ("1".equals(confirmBean.getIs_novice()) && !"1".equals(confirmBean.getEnable_buy_novice())) {
                showToast("呃...您已投资新手专享或其他产品，不具有购买资格了。");
            }
            // 验证通过
            else {
                return true;
            }
        }

        return false;
    }

    private void confirmPay() {
        // Fetches user status with different flags than showRecharge; the listener decides what
        // follows.
        UserStatusRequest.fetchUserStatus(this, 80, new OrderConfirmNewStatusListener(this), false, true);
    }

    final void showPasswordDialog() {
        openPasswordDialog();
    }

    private void showSoldOutDialog() {
        CommonDialog soldOutDialog = new CommonDialog(this, null, "呃...本期已卖完了",
                "知道了", null, null, null);
        soldOutDialog.show();
    }

    private void showRechargeAlertDialog() {
        String msg = "您的可用余额不足，是否充值？";
        String sureMsg = "去充值";
        // The listener handles the dialog's recharge action for this activity.
        OrderConfirmNewActionListener callback = new OrderConfirmNewActionListener(this);

        CommonDialog dialog = new CommonDialog(this, null, msg, "取消", sureMsg, null, callback);
        dialog.show();
    }

    private void openPasswordDialog() {
        // The entered password is delivered to the listener, which holds a reference to this
        // activity.
        PayPasswordDialog dialog = new PayPasswordDialog(this, new OrderConfirmNewMessageListener(this));
        dialog.show();
    }

    /**
     * params[0] is the result map; its bean entry is cast only after checkResult accepts the map.
     */
    @Override
    public void onEvent(int taskId, Object... params) {
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) params[0];
        switch (taskId) {
            case 117:
                if (checkResult(map)) {
                    showQuickBuyInfo((QuickBuyConfirmBean) ((ResultBean) map.get("bean")).getData());
                }
                break;
            case 118:
                if (checkResult(map)) {
                    ResultBean rs = (ResultBean) map.get("bean");
                    AppBroadcasts.sendMemberRefresh(this);
                    onBuySuccess((OrderBean) rs.getData());
                }
                break;

        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public void initViews() {
        // Must run first, because the injected views are null until it does.
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("购买");
        topBar.setLeftImageIsShow(true);

        // Makes only the contract title clickable, with ContractAgreementSpan handling the tap;
        // LinkMovementMethod is what lets the span receive clicks.
        SpannableStringBuilder builder = SpanUtils.buildLinkSpan(this, null, "投资即同意《委托融资租赁合同（自然人）》", "《委托融资租赁合同（自然人）》", new ContractAgreementSpan(this));

        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(android.R.color.transparent);
        agreementText.setText(builder);

        if (buyNum == 0) {
            buyNum = initialNum;
        }

        // The listener is registered before setNum, so it is in place when the first quantity is
        // set.
        numAdjustView.setOnNumChangeListener(this);

        numAdjustView.setNum(buyNum);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request code 1 reloads the confirm data, which refreshes balance and
        // limits.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    requestQuickBuyConfirm();
                    break;
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                showRecharge();
                break;

            case R.id.tv_confirm:
                // Clicks before the confirm data has loaded are ignored.
                if (confirmLoaded && checkBuyInput()) {
                    confirmPay();
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_new);

        // onChange must run before initViews so that an intent quantity is not replaced by
        // initialNum.
        onChange();
        initViews();

        if (orderDetail != null) {
            requestQuickBuyConfirm();
        }

    }

    /**
     * With price 100 and num 3, totalPrice is 300; with a rate of 0.03 the income text is
     * formatDecimal of 9.0 with 4 digits.
     */
    @Override
    public void onNumChange(int num) {
        buyNum = num;
        totalPrice = price * num;
        amountText.setText(StringUtils.formatMoney(totalPrice + "") +  "元");

        incomeText.setText(StringUtils.formatDecimal(totalPrice * dailyIncomeRate + "", 4) + "元");
    }
}
