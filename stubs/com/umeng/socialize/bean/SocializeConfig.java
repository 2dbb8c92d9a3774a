/*
 * Stand-in for the Umeng social share SDK's SocializeConfig (com.umeng.socialize, not served by
 * any registry), returned by UMSocialService.getConfig(). The share stand-in registers no
 * listeners, so cleanListeners has nothing to remove.
 */
package com.umeng.socialize.bean;

public class SocializeConfig {

    public void cleanListeners() {
    }
}
