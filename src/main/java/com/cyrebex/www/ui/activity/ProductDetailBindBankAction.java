/*
 * Confirming the dialog opens BindBankActivity through the activity's openActivity helper, sending
 * the user to bind a bank card.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.ui.dialog.ActionCallback;

class ProductDetailBindBankAction implements ActionCallback {
    final ProductDetailActivity activity;

    ProductDetailBindBankAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.openActivity(BindBankActivity.class);
    }
}
