/*
 * Reacts to three app broadcasts by action string: cancel refreshes state and returns to the home
 * tab, newsread only calls onChange, and tab_select switches to the tab index given in the extras.
 */
package com.cyrebex.www.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class MainTabBroadcastReceiver extends BroadcastReceiver {
    final MainTabActivity activity;

    MainTabBroadcastReceiver(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.cyrebex.www.app.cancel".equals(action)) {
            activity.onChange();
            activity.avoidStateLoss();
            activity.setCurrentTab(MainTabActivity.TAB_HOME);
        } else if ("com.cyrebex.www.app.newsread".equals(action)) {
            activity.onChange();
        } else if ("com.cyrebex.www.app.home.tab_select".equals(action)) {
            Bundle extras = intent.getExtras();
            // The index comes from the TAB_SELECT_NAME int extra; Bundle.getInt returns 0 when
            // that key is absent.
            int position = extras.getInt("TAB_SELECT_NAME");
            activity.avoidStateLoss();
            activity.setCurrentTab(position);
        }
    }
}
