/*
 * Stand-in for the Umeng social share SDK's BaseShareContent (com.umeng.socialize, not served by
 * any registry): what is shared to one platform. Only the members this project calls.
 */
package com.umeng.socialize.media;

public abstract class BaseShareContent {

    private String title;
    private String shareContent;
    private String targetUrl;
    private UMImage shareImage;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + title + ", " + shareContent + ", " + targetUrl
                + ", " + shareImage + "]";
    }
}
