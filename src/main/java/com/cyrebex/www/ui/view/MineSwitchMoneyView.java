package com.cyrebex.www.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.cyrebex.www.R;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.YesterdayProfitActivity;
import com.cyrebex.www.utils.StringUtils;

/**
 * Money card of the Me tab (layout view_mine_switch_money): yesterday's profit, accumulated
 * profit, total assets and balance, with a switch that hides the amounts behind asterisks. The
 * hidden state is kept in preferences (PreferenceHelper.KEY_MONEY_IS_HIDE).
 */
public class MineSwitchMoneyView extends LinearLayout implements View.OnClickListener {
	private static final String HIDDEN_TEXT = "****";

	private CheckedTextView visibleSwitch;
	private RaiseNumberTextView gainsYesterdayText;
	private RaiseNumberTextView accuProfitsText;
	private RaiseNumberTextView holdAssetsText;
	private RaiseNumberTextView balanceText;
	private LinearLayout accuProfitLayout;
	private LinearLayout holdAssetsLayout;

	private String gainsTodayMoney = "";
	private String allMoney = "";
	private String balanceMoney = "";
	private String accuProfits = "";

	public MineSwitchMoneyView(Context context) {
		super(context);
		initView();
	}

	public MineSwitchMoneyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.view_mine_switch_money, this);
		visibleSwitch = (CheckedTextView) findViewById(R.id.ct_switch_money_visible);
		gainsYesterdayText = (RaiseNumberTextView) findViewById(R.id.tv_mine_gains_yesterday);
		accuProfitsText = (RaiseNumberTextView) findViewById(R.id.tv_mine_accumulative_profits);
		holdAssetsText = (RaiseNumberTextView) findViewById(R.id.tv_mine_hold_assets);
		balanceText = (RaiseNumberTextView) findViewById(R.id.tv_mine_account_balance);
		accuProfitLayout = (LinearLayout) findViewById(R.id.llt_accumulative_profit);
		holdAssetsLayout = (LinearLayout) findViewById(R.id.llt_hold_assets);
		visibleSwitch.setOnClickListener(this);
	}

	/** Yesterday's profit (the big number). */
	public void setGainsTodayMoney(String money) {
		gainsTodayMoney = money;
		showMoney(gainsYesterdayText, money);
	}

	/** Total assets. */
	public void setAllMoney(String money) {
		allMoney = money;
		showMoney(holdAssetsText, money);
	}

	public void setBalanceMoney(String money) {
		balanceMoney = money;
		showMoney(balanceText, money);
	}

	public void setAccuProfits(String money) {
		accuProfits = money;
		showMoney(accuProfitsText, money);
	}

	public boolean isHideMoney() {
		return PreferenceHelper.getBoolean(PreferenceHelper.KEY_MONEY_IS_HIDE);
	}

	/** Hides (true) or shows the amounts, and remembers the choice. */
	public void switchVisibleMoney(boolean hide) {
		PreferenceHelper.putBoolean2(PreferenceHelper.KEY_MONEY_IS_HIDE, hide);
		// Checked means the amounts are shown.
		visibleSwitch.setChecked(!hide);
		showMoney(gainsYesterdayText, gainsTodayMoney);
		showMoney(accuProfitsText, accuProfits);
		showMoney(holdAssetsText, allMoney);
		showMoney(balanceText, balanceMoney);
	}

	/** Counts every shown amount up from zero; hidden amounts stay hidden. */
	public void showWithRaiseNumber() {
		if (isHideMoney()) {
			return;
		}
		gainsYesterdayText.showNumberWithAnimation((float) StringUtils.toDouble(gainsTodayMoney));
		accuProfitsText.showNumberWithAnimation((float) StringUtils.toDouble(accuProfits));
		holdAssetsText.showNumberWithAnimation((float) StringUtils.toDouble(allMoney));
		balanceText.showNumberWithAnimation((float) StringUtils.toDouble(balanceMoney));
	}

	/** A tap on yesterday's profit opens its history. */
	public void gotoYesterdayProfit(final Fragment fragment) {
		gainsYesterdayText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.startActivity(new Intent(fragment.getActivity(), YesterdayProfitActivity.class));
			}
		});
	}

	/** The accumulated-profit cell reports its clicks (id llt_accumulative_profit) to listener. */
	public void gotoAccumulativeProfit(OnClickListener listener) {
		accuProfitLayout.setOnClickListener(listener);
	}

	/** The total-assets cell reports its clicks (id llt_hold_assets) to listener. */
	public void gotoAssetsStatistics(OnClickListener listener) {
		holdAssetsLayout.setOnClickListener(listener);
	}

	@Override
	public void onClick(View v) {
		switchVisibleMoney(!isHideMoney());
	}

	private void showMoney(RaiseNumberTextView view, String money) {
		view.setText(isHideMoney() ? HIDDEN_TEXT : StringUtils.formatNumber("0.00", money));
	}
}
