/*
 * Stand-in for the Umeng social share SDK's QQShareContent (com.umeng.socialize, not served by any
 * registry): what is shared to QQ.
 */
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
