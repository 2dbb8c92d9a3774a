/*
 * Filters for one action and leaves the tab switch and reload to showProType.
 */
package com.cyrebex.www.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 产品中心广播：app.prodect.center 带产品类型（extra "proType"）时切到新品页并按该类型重新加载
 */
class ProdectsSortReceiver extends BroadcastReceiver {
    final ProdectsCenterFragment fragment;

    ProdectsSortReceiver(ProdectsCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.cyrebex.www.app.prodect.center".equals(intent.getAction())) {
            String type = intent.getStringExtra("proType");
            // A null or empty proType does nothing. A null viewPager means the fragment's view is
            // not built yet, so the switch is skipped.
            if (!TextUtils.isEmpty(type) && fragment.viewPager != null) {
                fragment.showProType(type);
            }
        }
    }
}
