package com.cyrebex.www.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Takes the typed transfer count and recomputes the fee and the net amount.
 */
class DelegationNumWatcher implements TextWatcher {
    final TransferByDelegationActivity activity;

    DelegationNumWatcher(TransferByDelegationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that is empty or not an int counts as 0.
        activity.transferNum = activity.parseNum(s.toString());
        activity.calculate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
