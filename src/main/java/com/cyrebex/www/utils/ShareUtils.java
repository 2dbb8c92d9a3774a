package com.cyrebex.www.utils;

import android.app.Activity;

import com.cyrebex.www.ui.dialog.SharePopupWindow;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * Share window for a link: the title, text, link and image are set for the four platforms the
 * window offers (WeChat, WeChat moments, QQ, Qzone) on the share service SharePopupWindow posts
 * with, then the window is shown.
 */
public class ShareUtils {

    public static SharePopupWindow showShareWindow(Activity activity, String title, String content, String url, String img) {
        UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
        UMImage image = new UMImage(activity, img);
        service.setShareMedia(fill(new WeiXinShareContent(), title, content, url, image));
        service.setShareMedia(fill(new CircleShareContent(), title, content, url, image));
        service.setShareMedia(fill(new QQShareContent(), title, content, url, image));
        service.setShareMedia(fill(new QZoneShareContent(), title, content, url, image));
        SharePopupWindow window = new SharePopupWindow(activity);
        window.show();
        return window;
    }

    private static BaseShareContent fill(BaseShareContent shareContent, String title, String content, String url, UMImage image) {
        shareContent.setTitle(title);
        shareContent.setShareContent(content);
        shareContent.setTargetUrl(url);
        shareContent.setShareImage(image);
        return shareContent;
    }
}
