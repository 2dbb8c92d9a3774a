/*
 * Sends refresh and exit notifications as Android broadcasts, each identified only by one of three
 * action strings that receivers must register for.
 */
package com.cyrebex.www.broadcast;

import android.content.Context;
import android.content.Intent;

public class BroadcastUtils
{

    /**
     * 登录页面刷新
     */
    public static final String LOGIN_REFRESH_ACTION = "com.cyrebex.www.home.refresh";
    /**
     * 会员中心页面刷新
     */
    public static final String MEMBER_REFRESH_ACTION = "com.cyrebex.www.member.refresh";

    /**
     * 程序退出广播
     */
    public static final String APP_CANCEL_ACTION = "com.cyrebex.www.app.cancel";

    /**
     * 首页 登录广播
     */
    public static void sendLoginBroadcast(Context con)
    {
        // Each send method builds an Intent that carries only the action, with no extras or target
        // component. Any receiver registered for that action gets it and must load whatever fresh
        // data it needs itself.
        Intent logg = new Intent();
        logg.setAction(LOGIN_REFRESH_ACTION);
        con.sendBroadcast(logg);
    }


    /**
     * 会员中心刷新广播
     */
    public static void sendMemberBroadcast(Context con)
    {
        Intent logg = new Intent();
        logg.setAction(MEMBER_REFRESH_ACTION);
        con.sendBroadcast(logg);
    }

    /**
     * 程序退出广播
     */
    public static void sendAppCancelBroadcast(Context con)
    {
        Intent logg = new Intent();
        logg.setAction(APP_CANCEL_ACTION);
        con.sendBroadcast(logg);
    }
}
