/*
 * Stand-in for the Umeng social share SDK's UMSocialService (com.umeng.socialize, not served by
 * any registry). No share platform SDK is present, so postShare shares nothing: it tells the
 * listener the share started and then that it failed (STATUS_UNAVAILABLE, not 200).
 * Only the members this project calls.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMSocialService {

    /** eCode given to onComplete: the share was not done because no platform is available. */
    public static final int STATUS_UNAVAILABLE = -1;

    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    /** The content set for each platform, by its content class. */
    private final Map<Class<?>, BaseShareContent> shareMedia =
            new LinkedHashMap<Class<?>, BaseShareContent>();

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    /** Sets what is shared to the platform of this kind of content. */
    public void setShareMedia(BaseShareContent content) {
        shareMedia.put(content.getClass(), content);
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void postShare(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
        Log.d("UMSocialService", "share to " + platform + " not available: " + shareMedia.values());
        if (listener != null) {
            listener.onStart();
            listener.onComplete(platform, STATUS_UNAVAILABLE, entity);
        }
    }
}
