/*
 * Stand-in for the Umeng analytics SDK's AnalyticsConfig (com.umeng.analytics, not served by any
 * registry). MobclickAgent's stand-in sends nothing, so the setting is only kept.
 * Only the members this project calls.
 */
package com.umeng.analytics;

public class AnalyticsConfig {

    static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
