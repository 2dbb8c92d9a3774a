/*
 * Click listener on HintOverlayDialog's full-screen container. Any tap dismisses the dialog it
 * holds.
 */
package com.cyrebex.www.ui.dialog;

import android.view.View;

class OverlayDismissListener implements View.OnClickListener {
    final HintOverlayDialog dialog;

    OverlayDismissListener(HintOverlayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
