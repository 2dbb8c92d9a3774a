package com.cyrebex.www.application;

import android.app.Application;
import android.text.TextUtils;

import com.cyrebex.www.prefs.PreferenceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * The application object holds the session: the user id (set as uid or as user id, one value;
 * read with getUid, as Context already has an int getUserId), the login token, the unread message
 * count and a small object store that hands objects from one screen to the next.
 */
public class CyrebexApplication extends Application {

    private static CyrebexApplication instance;

    private String uid = "";
    /**
     * Set when a login succeeds (LoginUtils.notifyLoginSuccess); null or empty means logged out.
     * The login answer carries no token of its own, so the logged-in user id stands as the token.
     */
    private String loginToken;
    private int unreadNewsCount;
    private final Map<String, Object> objects = new HashMap<String, Object>();

    public static CyrebexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashHandler.getInstance().init(this);
        PreferenceHelper.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The login screens store the user id under "user_id" and logout removes it, so a stored
        // id means the user is still logged in.
        uid = PreferenceHelper.getString(PreferenceHelper.KEY_USER_ID);
        loginToken = uid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * An empty id logs the session out, so the login token goes with it.
     */
    public void setUid(String uid) {
        this.uid = uid;
        if (TextUtils.isEmpty(uid)) {
            loginToken = null;
        }
    }

    public void setUserId(String userId) {
        setUid(userId);
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public int getUnreadNewsCount() {
        return unreadNewsCount;
    }

    public void setUnreadNewsCount(int unreadNewsCount) {
        this.unreadNewsCount = unreadNewsCount;
    }

    /**
     * One unread message has been read or deleted. The count stops at 0.
     */
    public void decreaseUnreadCount() {
        if (unreadNewsCount > 0) {
            unreadNewsCount--;
        }
    }

    public void putObject(String key, Object value) {
        objects.put(key, value);
    }

    public Object getObject(String key) {
        return objects.get(key);
    }

    public void removeObject(String key) {
        objects.remove(key);
    }

    /**
     * Empties the object store only; the user id and token stay.
     */
    public void clearObjects() {
        objects.clear();
    }
}
