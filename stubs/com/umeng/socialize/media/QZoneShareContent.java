/*
 * Stand-in for the Umeng social share SDK's QZoneShareContent (com.umeng.socialize, not served by any
 * registry): what is shared to Qzone.
 */
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
