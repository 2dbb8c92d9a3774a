package com.cyrebex.www.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Start-up set-up, the request log file and the install intent for a downloaded update.
 */
public class InitUtils {

    private static File logFile;

    /**
     * Puts the log file in the app folder ("Cyrebex/log" on external storage).
     */
    public static void init() {
        logFile = new File(NetworkUtils.getAppDir("/log"), "log.txt");
    }

    /**
     * Appends the line to the log file on a background thread. Like LogUtils, it writes only while
     * LogUtils.enabled is on.
     */
    public static void saveLog(String msg) {
        if (LogUtils.enabled) {
            new Thread(new StringTaskRunnable(msg)).start();
        }
    }

    /**
     * Runs on the StringTaskRunnable thread. Nothing is written before init.
     */
    static synchronized void process(String text) {
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        FileWriter writer = null;
        try {
            writer = new FileWriter(logFile, true);
            writer.write(time + " " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An intent that asks the package installer to install the apk file.
     */
    public static Intent getInstallIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
