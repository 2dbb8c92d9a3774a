package com.cyrebex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.activity.MainTabActivity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the opened activities so the app can close them all, and logs the user out.
 */
public class AppHelper {

    private static AppHelper instance;

    private final Stack<Activity> activities = new Stack<Activity>();

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        activities.add(activity);
    }

    /**
     * Finishes every activity still open and empties the stack.
     */
    public void cleanUp() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void exitApp() {
        cleanUp();
    }

    /**
     * Starts over from nothing: every open activity is closed.
     */
    public void init() {
        cleanUp();
    }

    /**
     * The installer has been started for the new version, so the app closes.
     */
    public void onUpdateInstalled() {
        exitApp();
    }

    /**
     * Clears the stored and in-memory login, sends the app-cancel broadcast and returns to the
     * main tabs, which switch to the home tab on that broadcast.
     */
    public static void logout(Context context) {
        PreferenceHelper.init(context);
        PreferenceHelper.remove2(PreferenceHelper.KEY_USER_ID);
        CyrebexApplication.getInstance().setUid("");
        AppBroadcasts.sendAppCancel(context);
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
