/*
 * Reads device, app and display information and caches several answers in static fields: version
 * code, channel, IP address, the IMEI-based id and the MAC address. Each cache is filled on its
 * first call and not reset here, so the first value seen lasts for the process. String caches that
 * come back empty are looked up again on the next call. getDeviceId2 builds on the imei cache, a
 * preference value and getImei, and writes a generated UUID back to preferences. Other helpers
 * convert between dp and px, show or hide the soft keyboard and log location providers.
 */
package com.cyrebex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.http.conn.util.InetAddressUtils;

import com.cyrebex.www.prefs.PreferenceHelper;

public class DeviceUtils {

    /**
     * -1 means not loaded yet. If the package lookup fails, it stays -1 and the lookup runs again
     * on every call.
     */
    private static int versionCode = -1;

    private static String channel;

    private static String ipAddress;

    /**
     * Shared by getImei and getDeviceId2, so once getDeviceId2 has stored a UUID or a preference
     * value here, getImei returns that value instead of the device IMEI.
     */
    private static String imei;

    private static String macAddress;

    public static int getStatusBarHeight(Activity activity) {

        Rect frame = new Rect();

        // The top of the visible window frame is used as the status bar height, so the result
        // depends on the window having been laid out.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        return frame.top;

    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5, plus 0.5, giving 28 px.
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }

    public static String getIpAddress() {
        // An empty result is not kept, so the next call searches the interfaces again. A non-empty
        // address stays cached even if the network changes.
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = getLocalIpAddress();
        }
        return ipAddress;
    }

    public static String getImei(Context context) {
        if (!TextUtils.isEmpty(imei))
            return imei;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the READ_PHONE_STATE permission and throws SecurityException without
        // it.
        imei = telephonyManager.getDeviceId();
        if (imei == null) {
            imei = "";
        }
        // A null or blank id ends up as "", which the isEmpty check above treats as uncached, so
        // the next call queries again.
        imei = imei.trim();
        return imei;
    }

    /**
     * 根据ＫＥＹ获取MetaData信息
     */
    private static String getMetaDataValue(Context context, String metaDataKey) {
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // Any failure, such as an unknown package, is printed and gives null. Meta-data that
            // is not a string, for example an integer, is returned through toString.
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    value = metaData.get(metaDataKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value != null){
            return value.toString();
        }
        return null;
    }

    public static void showSoftInput2(Context mContext, EditText editText) {
        InputMethodManager m = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(editText, 0);
    }

    public static int pxToDp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Same rounding as dpToPx: 55 px at density 2.75 is 20, plus 0.5, which truncates to 20
        // dp.
        return (int) ((px / displayMetrics.density) + 0.5f);
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order. With
            // several networks up, which one wins depends on that order. Failures and no match
            // give "".
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getSubscriberId2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService
                (Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        // Covers both a null and an empty subscriber id, returning the fixed all-zero string
        // instead.
        if (TextUtils.isEmpty(imsi)) {
            imsi = "000000000000000";
        }
        return imsi;
    }

    /**
     * 隐藏输入法
     */
    public static void hideSoftInput(Activity act) {
        InputMethodManager imm;
        try {
            // Does nothing when no view has focus or the focused view has no window token. Any
            // exception is printed and swallowed.
            if (act != null && act.getCurrentFocus() != null) {
                IBinder window_token = act.getCurrentFocus().getWindowToken();
                if (window_token != null) {
                    imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(window_token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机品牌 如："Xiaomi"
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getMacAddress2(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // A null connection info gives a null address. The value is logged before it is returned.
        String bssid = info == null ? null : info.getMacAddress();
        LogUtils.debug("Phone MacAddress" + bssid);
        return bssid;
    }

    /**
     * 手机型号 如："2013022"
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 返回有效的IMEI：先取内存和配置文件中的缓存，再取设备IMEI；
     * 如果IMEI无效，那么根据ANDROID_ID（或随机）生成UUID返回，并且保存到配置文件中
     */
    public static String getDeviceId2(Context context) {

        // Lookup order: the in-memory cache, then the stored "imei" preference, then the device
        // IMEI, and finally a generated UUID.
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        // A preference value from an earlier run, including a generated UUID, keeps the id stable
        // across launches.
        imei = PreferenceHelper.getString("imei");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        imei = getImei(context);
        // "[0]+" treats an id made only of zeros, such as "000000000000000", like a missing one.
        if (TextUtils.isEmpty(imei) || imei.matches("[0]+")) {
            UUID uuid = null;
            try {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // One fixed ANDROID_ID value is handled like an empty one and leads to a random
                // UUID.
                if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                    // nameUUIDFromBytes gives the same name-based UUID for the same ANDROID_ID, so
                    // a cleared preference still regenerates the same id.
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                } else {
                    uuid = UUID.randomUUID();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If the charset name is rejected, it falls back to a random UUID, which only the
                // preference written below keeps stable.
                uuid = UUID.randomUUID();
            }
            imei = uuid.toString();
            PreferenceHelper.putString2("imei", imei);
        }
        return imei;
    }

    /**
     * 获取当前的版本
     */
    public static int getVersionCode(Context context) {
        if (versionCode != -1)
            return versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // A failed lookup returns "". Unlike the version code, the name is not cached and is
            // read on every call.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前应用分发渠道
     */
    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(channel)) {
            // Reads the channel meta-data key from the manifest. If it is absent, "SPI" is used,
            // and because that is non-empty the lookup happens at most once per process.
            channel = DeviceUtils.getMetaDataValue(context, "UMENG_CHANNEL");
            if (TextUtils.isEmpty(channel)) {
                channel = "SPI";
            }
        }
        return channel;
    }

    /**
     * 从缓存中获取MacAddress
     */
    public static String getCachedMacAddress(Context context) {

        if (!TextUtils.isEmpty(macAddress))
            return macAddress;

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Assumes connection info is present. A null or empty address is stored as "" and looked
        // up again on the next call.
        macAddress = info.getMacAddress();
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = "";
        }
        return macAddress;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {

        // Fills a fresh DisplayMetrics from the default display on each call, so nothing is
        // cached.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);

        return displaymetrics;
    }

    public static void logLocation(Context context) {
        // 获取位置管理服务
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 查找到服务信息
        List<String> list = locationManager.getAllProviders();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            Log.i("8023", "可用位置服务：" + str);
        }

        Criteria criteria = new Criteria();
        criteria.setCostAllowed(false); // 是否允许付费，例如网络服务
        criteria.setAccuracy(Criteria.ACCURACY_COARSE); // 设置较低精度

        // With true, only enabled providers are considered. The result is the best one matching
        // the cost-free, coarse-accuracy criteria, or null if none matches.
        String provider = locationManager.getBestProvider(criteria, true);
        Log.i("8023", "------位置服务：" + provider);
        if (provider != null) {
            // getLastKnownLocation returns null when the provider has no fix yet and needs
            // location permission, throwing SecurityException without it.
            Location location = locationManager.getLastKnownLocation(provider);
            Log.i("8023", "-------" + location);
            if (location != null) {
                double latitude = location.getLatitude();// 纬度
                double longitude = location.getLongitude();// 经度
            }
        }
    }

}
