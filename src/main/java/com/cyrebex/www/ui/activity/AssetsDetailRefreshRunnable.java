/*
 * Posted runnable that plays the detail list's upward refresh animation whenever the owning code
 * schedules it.
 */
package com.cyrebex.www.ui.activity;

class AssetsDetailRefreshRunnable implements Runnable {
    final AssetsDetailActivity activity;

    AssetsDetailRefreshRunnable(AssetsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.refreshUpAnim();
    }
}
