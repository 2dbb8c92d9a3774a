/*
 * Dialog action that launches the system wireless settings screen through the Context passed in,
 * not through the StartActivity reference, so the user can turn a connection on.
 */
package com.cyrebex.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.cyrebex.www.ui.dialog.ActionCallback;

/**
 * "确定" action of the no-network dialog: opens the system network settings.
 */
class NetworkSettingsListener implements ActionCallback {
    final StartActivity activity;
    private final Context context;

    NetworkSettingsListener(StartActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAction() {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
