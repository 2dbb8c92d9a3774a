/*
 * Static helpers for connectivity checks, a no-network dialog, repeat-click filtering, regex
 * checks of user input, a payment analytics event and app folders on external storage. The click
 * filter keeps one shared last-click time and view id in static fields, so a click on any other
 * view replaces the remembered one. Most public methods are aliases that forward to a single
 * implementation, so changing that one changes all of its aliases.
 */
package com.cyrebex.www.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;

import com.cyrebex.www.constants.PaymentChannel;
import com.cyrebex.www.ui.dialog.ActionCallback;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络状态、无网络提示、防重复点击、输入校验、支付统计
 */
public class NetworkUtils {

    /**
     * 同一控件两次点击的最短间隔
     */
    private static final long CLICK_INTERVAL = 1000L;

    /**
     * Time of the last click that was let through; it is not moved by a click that is rejected.
     */
    private static long lastClickTime;

    private static int lastClickId;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * 无网络提示框：取消时回调 callback，设置时打开系统网络设置
     */
    public static void showNoNetworkDialog(final Context context, ActionCallback callback) {
        CommonDialog dialog = new CommonDialog(context, null, "您的网络出现异常，是否进行网络设置", "取消", "设置",
                callback, new ActionCallback() {
                    @Override
                    public void onAction() {
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        dialog.show();
    }

    public static void showNetworkDialog(Context context, ActionCallback callback) {
        showNoNetworkDialog(context, callback);
    }

    public static void showNetworkErrorDialog(Context context, ActionCallback callback) {
        showNoNetworkDialog(context, callback);
    }

    /**
     * 同一控件在间隔内再次点击时返回 true；否则记下这次点击并返回 false
     */
    public static boolean isFastClick(int viewId) {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        // A repeat on the same id is rejected only while 0 < interval < 1000 ms. For example, id 5
        // passes at 1000, is rejected at 1600 and passes again at 2100, because the 1100 ms gap is
        // measured from 1000. A zero or negative interval (same millisecond, clock set back) is
        // let through.
        if (viewId == lastClickId && interval > 0 && interval < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        lastClickId = viewId;
        return false;
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastClick(viewId);
    }

    public static boolean isRepeatClick(int viewId) {
        return isFastClick(viewId);
    }

    /**
     * Records the click only when isFastClick would let it through; a repeat inside the interval
     * leaves the state unchanged.
     */
    public static void recordClick(int viewId) {
        isFastClick(viewId);
    }

    /**
     * 11位手机号
     */
    public static boolean isMobile(String str) {
        // Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. A number whose second
        // digit is 2 is rejected.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isMobileNo(String str) {
        return isMobile(str);
    }

    public static boolean isMobileNumber(String str) {
        return isMobile(str);
    }

    public static boolean isPhoneNumber(String str) {
        return isMobile(str);
    }

    /**
     * 15位或18位身份证号，18位末位可为X
     */
    public static boolean isIdCard(String str) {
        // Checks only length and characters, not the check digit; 17 digits followed by x or X
        // passes.
        return str != null && str.matches("^(\\d{15}|\\d{17}[0-9Xx])$");
    }

    public static boolean isIdCardNo(String str) {
        return isIdCard(str);
    }

    public static boolean isEmail(String str) {
        // The domain needs at least one dot, so "a@b" fails; the local part allows word
        // characters, dots, plus signs and hyphens.
        return str != null && str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * 全为汉字
     */
    public static boolean isChineseName(String str) {
        // The + requires at least one character, so an empty string fails; any character outside
        // U+4E00 to U+9FA5, such as a space or middle dot, also fails.
        return str != null && str.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /**
     * 统计支付事件 order_pay：支付方式名称，金额取整
     */
    public static void recordAmount(Context context, String amount, int payType) {
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("pay_type", PaymentChannel.getChannelName(payType));
        // The (int) cast drops the fraction, so an amount parsed as 12.99 is sent as 12.
        MobclickAgent.onEventValue(context, "order_pay", attributes, (int) StringUtils.toDouble(amount));
    }

    public static void recordPayment(Context context, String amount, int payType) {
        recordAmount(context, amount, payType);
    }

    public static void trackPayment(Context context, String amount, int payType) {
        recordAmount(context, amount, payType);
    }

    /**
     * 外部存储上的应用目录，如 getAppDir("/apk")，不存在时创建
     */
    public static File getAppDir(String path) {
        // path is joined without a separator, so it must begin with "/" to be a subfolder of
        // Cyrebex.
        File dir = new File(Environment.getExternalStorageDirectory(), "Cyrebex" + path);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the File is returned whether or not the
            // folder was created.
            dir.mkdirs();
        }
        return dir;
    }
}
