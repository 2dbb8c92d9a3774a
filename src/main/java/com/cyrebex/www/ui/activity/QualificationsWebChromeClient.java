/*
 * Shows page load progress on the qualifications activity's progress bar, hiding it at 100 and
 * showing it with the current value below that.
 */
package com.cyrebex.www.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class QualificationsWebChromeClient extends WebChromeClient {
    final QualificationsActivity activity;

    QualificationsWebChromeClient(QualificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        // The base WebChromeClient still receives each progress update after the bar is set.
        super.onProgressChanged(view, newProgress);
    }

}
