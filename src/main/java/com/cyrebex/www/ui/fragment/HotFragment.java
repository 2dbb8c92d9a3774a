/*
 * A fragment that shows one featured product from a ProdHotBean: name, yield, term, minimum
 * amount, buyer count, income per ten thousand and a buy button that changes when the product is
 * sold out. The bean comes from the fragment arguments in onCreate, or later through setProdHot,
 * and bindData copies it into the injected views. The root view is inflated once and returned
 * again on later onCreateView calls. Clicks open either the product detail page or the order
 * confirmation flow.
 */
package com.cyrebex.www.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.PageRouter;
import com.cyrebex.www.bean.OrderDetailBean;
import com.cyrebex.www.bean.ProdHotBean;
import com.cyrebex.www.ui.activity.ProductDetailActivity;
import com.cyrebex.www.ui.view.HotCircleLinearLayout;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class HotFragment extends BaseFragment implements View.OnClickListener {
    public static final String HOT_BEAN_KEY = "hot_bean";

    @ViewInject(id=R.id.tv_hot_name)
    private TextView hotNameText;
    @ViewInject(id=R.id.tv_income)
    private TextView incomeText;
    @ViewInject(id=R.id.tv_days)
    private TextView daysText;
    @ViewInject(id=R.id.tv_min_money)
    private TextView minMoneyText;
    @ViewInject(id=R.id.tv_people_num)
    private TextView peopleNumText;
    @ViewInject(id=R.id.tv_income_money)
    private TextView incomeMoneyText;
    @ViewInject(id=R.id.tv_buy, click = "onClick")
    private TextView buyButton;
    @ViewInject(id=R.id.llt_circle)
    HotCircleLinearLayout circleLayout;
    @ViewInject(id=R.id.rlt_hot, click = "onClick")
    private RelativeLayout hotLayout;

    private View rootView;
    private boolean unusedFlag;
    private ProdHotBean prodHot;


    /**
     * Percentage sold, set in bindData and used by onClick to block buying when it is 100 or more.
     */
    int buyPercent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and view injection happen only for the first view, so the same views and bound
        // data return when the pager recreates the view.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hot, null);
            initViews(rootView);
        }
        return rootView;
    }

    private void initViews(View view){
        FinalActivity.initInjectedViewFragment(this, view);
        bindData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            prodHot = (ProdHotBean)args.get(HOT_BEAN_KEY);
        }
    }

    private void bindData(){
        if(prodHot != null){
            hotNameText.setText(prodHot.getTitle());
            incomeText.setText(SpanUtils.getSizedText(getContext(), null,  prodHot.getYhsy()+"%", "%", 20));
            daysText.setText(prodHot.getSdq() + "天");
            minMoneyText.setText(StringUtils.formatMoney(prodHot.getMinAmount()) + "元");
            peopleNumText.setText(prodHot.getBuyerNum() + "人");
            incomeMoneyText.setText("每万元收益" + StringUtils.formatMoney(prodHot.getEarnings()) + "元");
            //设置购买按钮显示
            buyPercent = (int)(StringUtils.toDouble(prodHot.getTruth_buy_num())/StringUtils.toDouble(prodHot.getQuantity()) * 100.0);
            if(buyPercent >= 100){
                buyButton.setText("已售罄");
                buyButton.setBackgroundResource(R.drawable.btn_hot_gray);
            }else {
                buyButton.setText("立即购买");
                buyButton.setBackgroundResource(R.drawable.btn_hot_selector);
            }
            circleLayout.resetPercent();    //重新显示
        }
    }

    private void openProductDetail(){
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        intent.putExtra("key_product_id", prodHot.getPid());
        intent.putExtra("key_product_type", prodHot.getPro_type());
        // The pay type is always sent as "1" from this screen.
        intent.putExtra("key_pay_type", "1");
        intent.putExtra("key_pro_hot", prodHot.getSnapup());
        startActivity(intent);
    }

    private void openBuyPage(){
        // The order page opens only when checkLogin reports a logged-in user.
        if(LoginUtils.checkLogin(getContext())){
            OrderDetailBean bean = new OrderDetailBean(prodHot.getPid(), prodHot.getPro_type(), 0, prodHot.getSnapup());
            PageRouter.openOrderConfirm(getContext(), bean, true);
        }
    }

    private final int MSG_DELAYED_REFRESH = 1001;
    private final int MSG_REFRESH = 1002;

    private Handler handler = new HotFragmentHandler(this);

    /**
     * A null bean is ignored and the previous data stays. When the view does not exist yet,
     * binding is deferred to onCreateView.
     */
    public void setProdHot(ProdHotBean prodHot){
        if(prodHot != null) {
            this.prodHot = prodHot;
            if(rootView != null) {
                bindData();
            }
        }
    }

    /**
     * true posts the delayed refresh message after 500; false posts the immediate one. Both are
     * handled by the handler.
     */
    public void scheduleRefresh(boolean delayed){
        if(delayed) {
            handler.sendEmptyMessageDelayed(MSG_DELAYED_REFRESH, 500);
        }else{
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }


    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_buy:
                // Buying is refused once the product is sold out, and before any bean has arrived.
                if(buyPercent < 100 && prodHot != null) {
                    openBuyPage();
                }
                break;
            case R.id.rlt_hot:
                if(prodHot != null) {
                    openProductDetail();
                }
                break;
        }
    }
}
