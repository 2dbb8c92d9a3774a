/*
 * Sends the app's internal broadcasts, one send method per action constant. Each method builds an
 * empty Intent, sets one action, and passes it to Context.sendBroadcast. Receivers only see these
 * broadcasts if they register filters for the same action strings. Only the tab-select broadcast
 * carries data, as an int extra.
 */
package com.cyrebex.www.account;

import android.content.Context;
import android.content.Intent;

public class AppBroadcasts {

  public static final String ACTION_LOGIN_SUCCESS = "com.cyrebex.www.login.success";

  public static final String ACTION_HOME_REFRESH = "com.cyrebex.www.home.refresh";

  public static final String ACTION_MEMBER_REFRESH = "com.cyrebex.www.member.refresh";

  public static final String ACTION_APP_CANCEL = "com.cyrebex.www.app.cancel";

  public static final String ACTION_NEWS_READ = "com.cyrebex.www.app.newsread";

  public static final String ACTION_HOME_TAB_SELECT = "com.cyrebex.www.app.home.tab_select";

  public static void sendLoginSuccess(Context context) {
    Intent intent = new Intent();
    intent.setAction(ACTION_LOGIN_SUCCESS);
    context.sendBroadcast(intent);
  }

  /**
   * The code travels as the int extra TAB_SELECT_NAME. In the routes shown, PageRouter sends 1 for
   * the product list and 2 for the login route, each just before it opens MainTabActivity.
   */
  public static void sendHomeTabSelect(Context context, int code) {
    Intent intent = new Intent();
    intent.setAction(ACTION_HOME_TAB_SELECT);
    intent.putExtra("TAB_SELECT_NAME", code);
    context.sendBroadcast(intent);
  }

  public static void sendHomeRefresh(Context context) {
    Intent intent = new Intent();
    intent.setAction(ACTION_HOME_REFRESH);
    context.sendBroadcast(intent);
  }

  public static void sendMemberRefresh(Context context) {
    Intent intent = new Intent();
    intent.setAction(ACTION_MEMBER_REFRESH);
    context.sendBroadcast(intent);
  }

  public static void sendAppCancel(Context context) {
    Intent intent = new Intent();
    intent.setAction(ACTION_APP_CANCEL);
    context.sendBroadcast(intent);
  }

  public static void sendNewsRead(Context context) {
    Intent intent = new Intent();
    intent.setAction(ACTION_NEWS_READ);
    context.sendBroadcast(intent);
  }
}
