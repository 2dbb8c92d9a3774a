/*
 * Shows the signed-in member's balance, pending withdrawals, referral earnings, bonus, red
 * envelopes, invested funds and total assets. onCreate binds the views, reads a MemberBean from
 * the "memberBundle" extra and then writes each amount into its view. Every amount goes through
 * StringUtils.formatAmount and is shown with a "元" suffix, with only the number coloured.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.MemberBean;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的财富页
 */
@Deprecated
public class MywealthActivity extends BaseActivity {

    @ViewInject(id = R.id.mywea_yue_tv)
    private TextView balanceView;

    @ViewInject(id = R.id.mywea_withdrawals_tv)
    private TextView withdrawalsView;

    @ViewInject(id = R.id.mywea_reward_tv)
    private TextView rewardView;

    @ViewInject(id = R.id.mywea_zengjin_tv)
    private TextView bonusView;

    @ViewInject(id = R.id.mywea_redenvelope_tv)
    private TextView redEnvelopeView;

    @ViewInject(id = R.id.mywea_investment_tv)
    private TextView investmentView;

    @ViewInject(id = R.id.mywea_totalmoney_tv)
    private TextView totalMoneyView;

    private MemberBean memberBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mywealth_layout);
        // Injection must run before onChange, because onChange writes into the injected TextView
        // fields.
        initViews();
        loadMemberBean();
        onChange();
    }

    private void onChange() {
        // Reads memberBean unguarded, so it relies on loadMemberBean having found the bundle.
        setAmountText(balanceView, StringUtils.formatAmount(memberBean.getYu_e()));
        setAmountText(withdrawalsView, StringUtils.formatAmount(memberBean.getZj_daifu()));
        setAmountText(rewardView, StringUtils.formatAmount(memberBean.getSy_tuijian()));
        setAmountText(bonusView, StringUtils.formatAmount(memberBean.getZengjin()));
        setAmountText(redEnvelopeView, StringUtils.formatAmount(memberBean.getHongbao()));
        setAmountText(investmentView, StringUtils.formatAmount(memberBean.getZj_yitouzijin()));
        setAmountText(totalMoneyView, StringUtils.formatAmount(memberBean.getZi_zongzichan()));
    }

    // 金额部分以橙色显示
    private void setAmountText(TextView textView, String amount) {
        // For amount "12.50" the shown text is "12.50元", and "12.50" is passed as the part to
        // colour with text_orange_color.
        CharSequence style = SpanUtils.highlight(MywealthActivity.this, amount + "元", amount, R.color.text_orange_color);
        textView.setText(style);
    }

    private void loadMemberBean() {
        Bundle bundle = getBundleExtra2("memberBundle");
        if (bundle != null) {
            // If the bundle is missing, memberBean keeps whatever value it already had.
            memberBean = (MemberBean)bundle.get("memberBean");
        }
    }

    @Override
    public void initViews() {
        topBar.setTopBarCenterText("我的财富");
        topBar.setLeftImageIsShow(true);
        FinalActivity.initInjectedView(this);
    }

    @Override
    public void initData() {

    }
}
