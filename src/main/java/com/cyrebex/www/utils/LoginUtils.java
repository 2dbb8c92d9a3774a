package com.cyrebex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.callbacks.SelectionListener;
import com.cyrebex.www.ui.activity.LoginOrRegisterActivity;

/**
 * Login gate. A screen that needs a logged-in user calls checkLogin; when nobody is logged in the
 * login screen opens and the screen's listener is kept until the login succeeds, when it is told
 * the request type it asked with.
 */
public class LoginUtils {

    /** The screen in front; BaseActivity sets it on every resume. */
    private static SelectionListener listener;

    /** The listener and request type waiting for a login. */
    private static SelectionListener loginListener;
    private static int requireType;

    public static void setListener(SelectionListener selectionListener) {
        listener = selectionListener;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(CyrebexApplication.getInstance().getLoginToken());
    }

    public static String getUid() {
        return CyrebexApplication.getInstance().getUid();
    }

    public static String getUserId() {
        return CyrebexApplication.getInstance().getUid();
    }

    /**
     * Logged out: opens the login screen and returns false. The screen in front is told (type 0)
     * once the login succeeds.
     */
    public static boolean checkLogin(Context context) {
        return check(context, listener, 0);
    }

    /**
     * Logged out: opens the login screen, keeps the listener with the type and returns false.
     */
    public static boolean checkLogin(Activity activity, SelectionListener selectionListener, int type) {
        return check(activity, selectionListener, type);
    }

    private static boolean check(Context context, SelectionListener selectionListener, int type) {
        if (isLoggedIn()) {
            return true;
        }
        loginListener = selectionListener;
        requireType = type;
        context.startActivity(new Intent(context, LoginOrRegisterActivity.class));
        return false;
    }

    /**
     * Called by the login screens once the user id is in the session: the id becomes the login
     * token and the waiting listener, if any, gets its request type.
     */
    public static void notifyLoginSuccess() {
        CyrebexApplication app = CyrebexApplication.getInstance();
        app.setLoginToken(app.getUid());
        SelectionListener waiting = loginListener;
        int type = requireType;
        clearLoginInfo();
        if (waiting != null) {
            waiting.onSelected(type);
        }
    }

    /**
     * Drops the waiting listener and request type; the session itself stays.
     */
    public static void clearLoginInfo() {
        loginListener = null;
        requireType = 0;
    }
}
