/*
 * Stand-in for the Umeng social share SDK's CircleShareContent (com.umeng.socialize, not served by any
 * registry): what is shared to WeChat moments.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
