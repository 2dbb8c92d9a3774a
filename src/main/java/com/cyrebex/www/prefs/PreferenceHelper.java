/*
 * Gives static access to one private SharedPreferences file named spi_sharedata, with typed
 * getters and putters keyed by the constants below. init must run before any other method, since
 * every call goes through prefs. Each put or remove opens its own editor and commits
 * synchronously, ignoring the boolean result.
 */
package com.cyrebex.www.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 使用示例：
 * PreferenceHelper.putBoolean2("bindWebo",true);
 * boolean result=PreferenceHelper.getBoolean("bindWebo");
 */

@SuppressLint("CommitPrefEdits")
public class PreferenceHelper {
	private static final String PREF_NAME = "spi_sharedata";
	public static final String KEY_IS_LOGIN = "isLogin";
	public static final String KEY_USER_ID = "user_id";
	public static final String KEY_SESSION_ID = "session_id";
	public static final String KEY_FIRST_OPEN_CODE = "firstOpenCode";
	public static final String KEY_LAYOUT_HEIGHT = "layoutHeight";
    public static final String KEY_LAYOUT_WIDTH = "layoutwidth";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_PASSWORD = "userPassword";
	public static final String KEY_MONEY_IS_HIDE = "key_money_is_hide";

	
	private static SharedPreferences prefs;
	private static Context context;

	public static void init(Context ctx) {
		// Later calls are ignored, so the first context passed is the one kept.
		if (prefs == null) {
			context = ctx;
			// Mode 0 is Context.MODE_PRIVATE.
			prefs = context.getSharedPreferences(PREF_NAME, 0);
		}
	}

	public static void clear2() {
		// Removes every key in the file, including the login and session values.
		prefs.edit().clear().commit();
	}

	public static void putFloat2(String key, float value) {
		prefs.edit().putFloat(key, value).commit();
	}

	public static void putInt2(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public static void putLong2(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	public static void putString2(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public static void putBoolean2(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	/**
	 * Missing keys return these defaults: an empty string, false, or zero. A key stored under
	 * another type throws ClassCastException.
	 */
	public static String getString(String key) {
		return prefs.getString(key, "");
	}


	public static boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public static int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public static float getFloat(String key) {
		return prefs.getFloat(key, 0);
	}

	public static long getLong(String key) {
		return prefs.getLong(key, 0);
	}

	public static void remove2(String key) {
		prefs.edit().remove(key).commit();
	}
}
