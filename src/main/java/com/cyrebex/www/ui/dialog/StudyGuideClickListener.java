/*
 * Handles taps on the guide overlay: in step 1 it advances the dialog to step 2 and refreshes the
 * arrows, otherwise it dismisses the dialog.
 */
package com.cyrebex.www.ui.dialog;

import android.view.View;

/**
 * 点击遮罩：第一步时切换到第二步，否则关闭引导
 */
class StudyGuideClickListener implements View.OnClickListener {
	final StudyGuideDialog dialog;
	StudyGuideClickListener(StudyGuideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.step == 1) {
			dialog.step = 2;
			dialog.updateArrowVisibility();
		} else {
			dialog.dismiss();
		}
	}
	
}
