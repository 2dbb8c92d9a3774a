/*
 * Runnable posted by PayPasswordDialog.onShow. It raises the soft keyboard for the dialog's
 * password field through DeviceUtils.showSoftInput2.
 */
package com.cyrebex.www.ui.dialog;

import com.cyrebex.www.utils.DeviceUtils;

class ShowKeyboardTask implements Runnable {
    final PayPasswordDialog dialog;

    ShowKeyboardTask(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        DeviceUtils.showSoftInput2(dialog.context, dialog.pwdInput);
    }
}
