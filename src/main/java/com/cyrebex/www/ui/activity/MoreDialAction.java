/*
 * Opens the phone dialer with the stored number filled in; ACTION_DIAL does not place the call
 * itself.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.cyrebex.www.ui.dialog.ActionCallback;

class MoreDialAction implements ActionCallback {
    final MoreActivity activity;
    private final String phone;

    MoreDialAction(MoreActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onAction() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.showToast("请手动拨打客服电话！");
        }
    }
}
