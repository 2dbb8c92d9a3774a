package com.cyrebex.www.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrebex.www.utils.StringUtils;

/**
 * Takes the typed transfer price and recomputes the fee and the net amount.
 */
class DelegationPriceWatcher implements TextWatcher {
    final TransferByDelegationActivity activity;

    DelegationPriceWatcher(TransferByDelegationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field is assigned before calculate() is called, so the recompute uses the price just
        // typed.
        activity.transferPrice = StringUtils.toDouble(s.toString());
        activity.calculate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
