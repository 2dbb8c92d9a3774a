/*
 * Stand-in for the Umeng social share SDK's WeiXinShareContent (com.umeng.socialize, not served by any
 * registry): what is shared to WeChat.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
