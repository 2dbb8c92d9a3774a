/*
 * Stand-in for the Umeng social share SDK's SHARE_MEDIA (com.umeng.socialize, not served by any
 * registry): the share platforms. Only the constants this project uses.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
