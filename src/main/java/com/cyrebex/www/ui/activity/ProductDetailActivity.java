/*
 * Product detail screen that loads one product by id, shows its rates, price, lock period and info
 * rows, and lets the user pick a quantity and buy. onCreate reads the intent keys, wires the
 * views, then requests the detail under event id 16. onEvent stores the returned bean in detail
 * and calls showDetail, which sets the quantity limits and the first total. Each quantity change
 * recomputes the price and expected profit in refreshTotal. Buying checks login and quantity,
 * blocks a repeat new-user purchase, and then either opens order confirmation directly or first
 * runs a server check (event id 40).
 */
package com.cyrebex.www.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.PageRouter;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.bean.ProInfo;
import com.cyrebex.www.bean.ProductDetailBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.NumAdjustView;
import com.cyrebex.www.ui.view.ProListView;
import com.cyrebex.www.ui.view.ProductDetailLayout;
import com.cyrebex.www.ui.adapter.ProInfoAdapter;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
EventListener, NumAdjustView.OnNumChangeListener {

    public static final String KEY_PRODUCT_ID = "key_product_id";
    public static final String KEY_PRODUCT_TYPE = "key_product_type";
    public static final String KEY_PAY_TYPE = "key_pay_type";
    public static final String KEY_PRO_HOT = "key_pro_hot";

    @ViewInject(id = R.id.rlt_prodetail_main)
    RelativeLayout mainLayout;
    @ViewInject(id = R.id.lt_prodetal_top)
    private View topView;

    @ViewInject(id = R.id.tv_price_right)
    private TextView priceText;
    @ViewInject(id = R.id.tv_time_right)
    private TextView timeText;
    @ViewInject(id = R.id.plt_expire)
    private ProductDetailLayout expireLayout;
    @ViewInject(id = R.id.tv_expire_right)
    private TextView expireText;
    @ViewInject(id = R.id.tv_calculation_right)
    private TextView calculationText;
    @ViewInject(id = R.id.lt_average_profit)
    private LinearLayout averageProfitLayout;
    @ViewInject(id = R.id.tv_average_profit)
    private TextView averageProfitText;
    @ViewInject(id = R.id.lv_product_detail)
    private ProListView proList;
    @ViewInject(id = R.id.lt_prodetal_bottom)
    private View bottomView;

    private TextView yearProfitText;
    private TextView increaseProfitText;
    private TextView numText;
    private TextView totalPriceText;
    private TextView totalProfitText;
    private TextView buyButton;
    private NumAdjustView numAdjustView;
    private Dialog dialog;

    /**
     * 最大可投数量
     */
    private int maxBuyNum;
    /**
     * 最小可投数量
     */
    private int minBuyNum;

    /**
     * Filled from intent extras; they stay empty when there are no extras, and become null when a
     * key is missing from the bundle.
     */
    private String productId = "";
    private String productType = "";
    private String payType = "";
    private String proHot = "";
    /**
     * Set only when an event-16 reply succeeds. The buy click, item clicks and refreshTotal all
     * read it.
     */
    private ProductDetailBean detail;

    /**
     * 请求商品数据
     */
    private void requestDetail() {
        // Optional parameters are sent only when non-empty, and uid only when a user is logged in.
        // This request carries no token, unlike the signed requests in this class.
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "AppV2");
        params.put("c", "product");
        params.put("a", "detail");
        params.put("pid", productId);
        params.put("source", productType);
        if (!StringUtils.isEmpty(proHot)) {
            params.put("snapup", proHot);
        }
        if (!(StringUtils.isEmpty(payType))) {
            params.put("pay_type", payType);
        }
        if (!StringUtils.isEmpty(app.getUid())) {
            params.put("uid", app.getUid());
        }
        TaskDispatcher.submit(new RequestOptions(16, params, this));
    }

    /**
     * 刷新合计
     */
    private void refreshTotal(int num) {
        // Any parse or null failure is swallowed, so the previous totals stay on screen.
        try {
            // Total is the unit price times the quantity, e.g. price "100" and num 3 give 300.0.
            Double total = num * Double.valueOf(detail.getPrice());
            String headStr = "合计" + "\n" + StringUtils.formatMoney(total + "") + "元";
            String footStr = StringUtils.formatMoney(total + "") + "元";
            totalPriceText.setText(SpanUtils.colorText(this, headStr, footStr, R.color.pro_detail_orange));

            if ("0".equals(detail.getIsshowearnings())) {
                // 是否显示预计收益，0：不显示 1：显示，为0时不显示收益
                totalProfitText.setVisibility(View.GONE);
            } else {
                // 浮动利率产品取最高年化利率，否则取最低年化利率
                Double singleProfit = 0d;
                if ("1".equals(detail.getIs_fp())) {
                    singleProfit = Double.valueOf(detail.getMaxEarn());
                } else {
                    singleProfit = Double.valueOf(detail.getMinEarn());
                }
                if ("1".equals(detail.getIsRaise())) {// 是否加息
                    // The raise bonus is added to the chosen base rate before the profit formula,
                    // e.g. 6 + 0.5 gives 6.5.
                    singleProfit += Double.valueOf(detail.getRaisePer());
                }
                int holding = StringUtils.toInt(detail.getHolding());// 锁定期
                Double profit = 0d;

                // Treats the rate as a yearly percentage over a 360-day year and holding as a
                // count of days. For example, rate 7.2, total 10000 and holding 30 give 7.2 *
                // 10000 / 36000 * 30 = 60.0.
                profit = singleProfit * total / 36000.0 * holding;
                // Profit is rounded to 4 places before formatting; headStr adds a label line above
                // the same amount that footStr holds.
                headStr = "预计最高收益" + "\n" + StringUtils.formatDecimal(StringUtils.round(profit + "", 4) + "") + "元";
                footStr = StringUtils.formatDecimal(StringUtils.round(profit + "", 4) + "") + "元";
                totalProfitText.setText(SpanUtils.colorText(this, headStr, footStr, R.color.pro_detail_orange));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 获取传入数据
     */
    private void readIntentExtras() {
        // Without extras the four fields keep their empty defaults.
        if (getIntent().getExtras() != null) {
            productId = getIntent().getExtras().getString(KEY_PRODUCT_ID);
            productType = getIntent().getExtras().getString(KEY_PRODUCT_TYPE);
            payType = getIntent().getExtras().getString(KEY_PAY_TYPE);
            proHot = getIntent().getExtras().getString(KEY_PRO_HOT);
        }
    }

    /**
     * 显示商品信息
     */
    private void showDetail() {
        // Fills the views looked up in initViews, so it must not run before initViews.
        topBar.setTopBarCenterText(detail.getProName());
        // 利率
        yearProfitText.setText("1".equals(detail.getIs_fp()) ? detail.getMinEarn() + "~"
                + detail.getMaxEarn() : detail.getMinEarn());
        if ("1".equals(detail.getIsRaise())) { // 是否加息
            increaseProfitText.setVisibility(View.VISIBLE);
            increaseProfitText.setText("+" + detail.getRaisePer());
        }
        numText.setText("已购" + detail.getTruth_buy_num() + detail.getUnit() + "\n" + "剩余" + detail.getAllow_buy_num() + detail.getUnit());
        priceText.setText(StringUtils.formatMoney(detail.getPrice()) + "元");
        timeText.setText(detail.getLockStr());
        // The expiry row and the average-profit row are each hidden when the server leaves their
        // value empty.
        if (StringUtils.isEmpty(detail.getEndtime())) {
            expireLayout.setVisibility(View.GONE);
        } else {
            expireText.setText(detail.getEndtime());
        }
        calculationText.setText(detail.getInterestType());
        if (StringUtils.isEmpty(detail.getEarnings())) {
            averageProfitLayout.setVisibility(View.GONE);
        } else {
            averageProfitText.setText(detail.getEarnings());
        }
        ProInfoAdapter proInfoAdapter = new ProInfoAdapter(this, detail.getProInfo());
        proList.setAdapter(proInfoAdapter);

        numAdjustView.setUnit(detail.getUnit());

        // Exceptions here are only printed, so a bad number leaves the limits unchanged but still
        // reveals the content below.
        try {
            // 最小可投和最大可投
            maxBuyNum = StringUtils.toInt(detail.getAllow_buy_num());
            minBuyNum = StringUtils.toInt(detail.getMin_buy_num());
            // 初始默认数量
            numAdjustView.setMinNum(minBuyNum);
            // The quantity starts at the minimum, so the first total matches what the user buys
            // without adjusting.
            numAdjustView.setNum(minBuyNum);
            numAdjustView.setMaxNum(maxBuyNum);

            // 合计（按初始数量，即最小可投数量）
            refreshTotal(minBuyNum);

            // Remaining stock of zero or less marks the product as sold out, and both the buy
            // button and the quantity adjuster are disabled.
            if (maxBuyNum <= 0) {
                buyButton.setText("已售罄");
                buyButton.setClickable(false);
                buyButton.setBackgroundResource(R.color.btn_hot_gray);
                numAdjustView.setClickableFalse();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 购买前校验用户状态
     */
    private void requestTestCode() {
        // Server-side purchase check under event id 40; the token is added last so it covers the
        // other entries.
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "product");
        params.put("a", "testCode");
        params.put("uid", app.getUid());
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(40, params, this));
    }

    /**
     * 跳转到订单确认页面
     */
    private void goToOrder() {
        // Builds the order from the current quantity, passing the price in two arguments and an
        // empty string, then opens confirmation with the pay-password flag off.
        OrderDetailBean orderBean = new OrderDetailBean(detail.getProId(), detail.getCurrent_id(), detail.getProType(), detail.getProName(), detail.getPrice(),
                detail.getPrice(), numAdjustView.getNum(), "", detail.getUnit());
        PageRouter.openOrderConfirm(this, orderBean, false);
    }

    /**
     * 不具有购买资格提示
     */
    private void showNoPurchaseDialog() {
        CommonDialog noPurchaseDialog = new CommonDialog(this, "", "抱歉...您已投资新手专享或其他产品，不具有购买资格了。", "确定", "", null, null);
        noPurchaseDialog.show();
    }

    /**
     * 校验购买数量
     */
    private boolean checkBuyNum() {
        // Maximum is checked before minimum, e.g. max 5 and num 6 shows "最多可投5" followed by the
        // unit.
        if (numAdjustView.getNum() > maxBuyNum) {
            showToast("最多可投" + maxBuyNum + detail.getUnit());
            return false;
        } else if (numAdjustView.getNum() < minBuyNum) {
            showToast("投资数量不能少于" + minBuyNum + detail.getUnit());
            return false;
        }
        return true;
    }

    /**
     * 没绑定银行卡提示
     */
    public void onChange() {
        // The dialog is created once and reused on later prompts, and its confirm action is
        // ProductDetailBindBankAction; any exception while showing it is ignored.
        try {
            if (dialog == null) {
                dialog = new CommonDialog(this, null, "您尚未绑卡，是否去绑卡？", "是", "否", new ProductDetailBindBankAction(this),
                        null);
            }
            dialog.show();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onSelected(int buttonId) {
        // Any selection reloads the product detail, which refreshes stock and limits.
        requestDetail();
    }

    @Override
    public void onEvent(int eventId, Object... eventData) {
        Map<String, Object> data = (Map<String, Object>) eventData[0];
        switch (eventId) {
        case 16:
            if (checkResult(data)) {
                ResultBean resultBean = (ResultBean) data.get("bean");
                if (resultBean != null) {
                    detail = (ProductDetailBean) resultBean.getData();
                    showDetail();
                }
            }
            break;
        case 40:
            // Read before the check because the failure branch needs its status and message.
            ResultBean resultBean = (ResultBean) data.get("bean");
            if (checkResultWithFlag(data, false)) { // 购买
                try {
                    goToOrder();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Status "317" opens the bind-card prompt; any other failure shows the server
                // message.
                if ("317".equals(resultBean.getStatus())) { // 没绑银行卡
                    onChange();
                } else {
                    showErrorToast(resultBean.getMsg());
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
        topBar.setLeftImageIsShow(true);
        topBar.setTopBarCenterText("商品详情");

        proList.setOnItemClickListener(this);

        // These sub-views are not injected, so they are looked up inside the top and bottom
        // include views.
        yearProfitText = (TextView) topView.findViewById(R.id.tv_year_profit);
        increaseProfitText = (TextView) topView.findViewById(R.id.tv_increase_profit);
        numText = (TextView) topView.findViewById(R.id.tv_prodetail_num);

        totalPriceText = (TextView) bottomView.findViewById(R.id.tv_prodetail_total_price);
        totalProfitText = (TextView) bottomView.findViewById(R.id.tv_prodetail_total_profit);
        buyButton = (TextView) bottomView.findViewById(R.id.tv_prodetail_buy);
        buyButton.setOnClickListener(this);

        numAdjustView = (NumAdjustView) bottomView.findViewById(R.id.nv_product_detail);
        numAdjustView.setOnNumChangeListener(this);
        // Minimum of 1 until showDetail replaces it with the product's own minimum.
        numAdjustView.setMinNum(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_prodetail_buy: {
            // Stops here when isLoggedIn returns false.
            if (!isLoggedIn()) {
                return;
            }
            if (!checkBuyNum()) {
                return;
            }
            // A new-user product the user has already bought shows the no-eligibility dialog
            // instead of buying.
            if ("1".equals(detail.getIsNew()) && "1".equals(detail.getIsBuy())) { // 新手产品且已购买过
                showNoPurchaseDialog();
            } else {
                // pay_type "1" goes straight to order confirmation with proHot and the
                // pay-password flag on; any other value runs requestTestCode first.
                boolean isNeedPayPwd = "1".equals(detail.getPay_type());
                if (isNeedPayPwd) {
                    OrderDetailBean orderBean = new OrderDetailBean(detail.getProId(), detail.getProType(), numAdjustView.getNum(), proHot);
                    PageRouter.openOrderConfirm(this, orderBean, isNeedPayPwd);
                } else {
                    requestTestCode();
                }
            }
            break;
        }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Extras are read first so requestDetail has the product id, and views are wired before
        // the reply can reach showDetail.
        readIntentExtras();
        initViews();
        requestDetail();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes detail.getProInfo(), the same list that showDetail gave to the adapter.
        ProInfo item = (ProInfo) detail.getProInfo().get(position);
        if (!StringUtils.isEmpty(item.getUrl())) {// 如果url为空，不能跳转
            openWebPage(item.getTitle(), item.getUrl());
        }
    }

    @Override
    public void onNumChange(int num) {
        // Each quantity change recomputes both the total price and the expected profit.
        refreshTotal(num);
    }
}
