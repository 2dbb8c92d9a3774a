/*
 * Downloads an APK in the background and shows its progress in one status-bar notification. Each
 * start command reads the URL and version from the intent, posts the first notification, and then
 * hands the download to FinalHttp with a callback built on this service. updateProgress rewrites
 * that same notification, so createNotification must run first to set builder and
 * notificationManager.
 */
package com.cyrebex.www.control;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cyrebex.www.R;
import com.cyrebex.www.utils.NetworkUtils;

import net.tsz.afinal.FinalHttp;

/**
 * Apk后台下载
 */
public class DownLoadApkService extends Service {
    /**
     * Intent extra keys filled by the caller. The URL is the download source and the version only
     * changes the file name.
     */
    public static final String EXTRA_DOWN_URL = "INTENT_DOWN_URL";
    public static final String EXTRA_VERSION = "INTENT_VERSION";
    String apkPath;

    /**
     * 标志id
     */
    int notificationId = 0x111;
    NotificationManager notificationManager;
    /**
     * Kept between calls so that each progress update reuses the title, icon and settings set in
     * createNotification.
     */
    private NotificationCompat.Builder builder;
    private String downloadUrl;
    private String versionSuffix;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings no intent, so nothing to download.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        downloadUrl = intent.getStringExtra(EXTRA_DOWN_URL);
        versionSuffix = intent.getStringExtra(EXTRA_VERSION);
        // An empty or missing version gives no suffix, otherwise an underscore is prefixed: "2.1"
        // becomes "_2.1", so the file is CyrebexClient_2.1.apk.
        versionSuffix = TextUtils.isEmpty(versionSuffix) ? "" : "_" + versionSuffix;
        // The notification must exist before the download starts, because updateProgress relies on
        // builder and notificationManager being set.
        createNotification();
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload() {
        FinalHttp http = new FinalHttp();
        // The target is the app's apk directory plus the versioned name, so a second download of
        // the same version writes to the same file.
        apkPath = NetworkUtils.getAppDir("/apk").getAbsolutePath() + "/CyrebexClient" + versionSuffix + ".apk";
        http.download(downloadUrl, apkPath, false, new DownloadCallback(this));
    }

    /**
     * 更新进度状态
     */
    final void updateProgress(long count, long current) {
        // 总大小未知时按下载失败处理
        if (count == 0) {
            count = -1;
        }

        // Integer percentage of bytes received: 512 of 2048 gives 25. When count was forced to -1
        // the result is negative, but the failure branch does not use it.
        int percent = (int) (current * 100 / count);

        boolean isUpdate = true;
        if (count == -1) {
            isUpdate = false;
            builder.setProgress(100, 0, false);
            builder.setContentInfo("下载失败");
        } else if (percent != 100) {
            builder.setProgress(100, percent, false);
            builder.setContentInfo(percent + "%");
        } else {
            isUpdate = false;
            builder.setProgress(100, 100, false);
            builder.setContentInfo("下载完成");
            builder.setTicker("下载完成");

            // 手机震动，提醒完成
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }

        Notification notification = builder.build();
        // While the download runs, the ongoing flag stops the notification from being swiped away.
        // After completion or failure, auto-cancel removes it when tapped.
        notification.flags = isUpdate ? notification.flags | Notification.FLAG_ONGOING_EVENT :
                notification.flags | Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 创建通知
     */
    private void createNotification() {
        builder = new NotificationCompat.Builder(this)
                .setContentTitle("绿能宝")
                .setSmallIcon(R.drawable.ic_launcher);
        builder.setShowWhen(false);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        builder.setProgress(100, 0, false);
        builder.setContentInfo("0%");
        builder.setTicker("开始下载");
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        // The content intent wraps an Intent with no component or action set.
        notification.contentIntent = PendingIntent.getActivity(this, 0, new Intent(), 0x8000000);
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding returns no interface.
        return null;
    }

}
