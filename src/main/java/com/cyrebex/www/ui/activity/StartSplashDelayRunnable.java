/*
 * Blocks its thread for 3000 ms, then marks the splash as done and sends message 1 to the start
 * handler.
 */
package com.cyrebex.www.ui.activity;

class StartSplashDelayRunnable implements Runnable {
    final StartActivity activity;

    StartSplashDelayRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
            try {
                Thread.sleep(3000L);
                activity.skipSplash = true;
                activity.handler.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
    }
}
