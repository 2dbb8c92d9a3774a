/*
 * Recomputes the withdrawal total each time the amount field changes and shows it formatted with
 * the currency suffix.
 */
package com.cyrebex.www.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrebex.www.utils.StringUtils;

class WithdrawAmountWatcher implements TextWatcher {
    final WithdrawActivity activity;

    WithdrawAmountWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        double amount = StringUtils.parseDouble(s.toString());
        // A fee is added only for a nonzero amount below deductFee: with deductFee 100 and fee 2,
        // typing 50 gives 52, while typing 150 gives 150.
        activity.inputAmount = amount + ((amount >= activity.deductFee || amount == 0) ? 0 : activity.fee);
        activity.realAmountText.setText(StringUtils.formatAmount(activity.inputAmount + "") + "元");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int before) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
