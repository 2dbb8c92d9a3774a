/*
 * Click listener on StudyDialog's image container. Any tap dismisses the dialog.
 */
package com.cyrebex.www.ui.dialog;

import android.view.View;

class StudyDismissListener implements View.OnClickListener {
    final StudyDialog dialog;

    StudyDismissListener(StudyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
