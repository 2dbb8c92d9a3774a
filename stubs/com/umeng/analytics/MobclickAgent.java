/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics, not served by any
 * registry). Nothing is sent anywhere: each call the app makes is only written to the log.
 * Only the members this project calls.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map,
            int value) {
        Log.d(TAG, "onEventValue " + eventId + " " + map + " " + value);
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void openActivityDurationTrack(boolean enabled) {
        Log.d(TAG, "openActivityDurationTrack " + enabled);
    }

    public static void reportError(Context context, String error) {
        Log.d(TAG, "reportError " + error);
    }

    public static void updateOnlineConfig(Context context) {
        Log.d(TAG, "updateOnlineConfig");
    }
}
