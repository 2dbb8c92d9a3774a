/*
 * Installs a process-wide uncaught-exception handler. It logs the throwable, runs AppHelper
 * cleanup and then kills the process. init saves the previous default handler and registers the
 * eager singleton, and crashes are intercepted only after init has run.
 */
package com.cyrebex.www.application;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.cyrebex.www.utils.AppHelper;
import com.cyrebex.www.utils.LogUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Context appContext;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private static CrashHandler instance = new CrashHandler();

    public static CrashHandler getInstance() {
        return instance;
    }

    private CrashHandler() {
    }

    public void init(Context context) {
        appContext = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Because handleException returns true, this condition is false for every crash. The saved
        // default handler is never reached, and every crash takes the cleanup-and-kill branch.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            AppHelper.getInstance().cleanUp();
            // After cleanup, the process is killed by pid and then System.exit(1) runs, so the app
            // does not keep running after an uncaught exception.
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    // Logs the crash; always reports it as handled.
    private boolean handleException(Throwable ex) {
        if (ex != null) {
            LogUtils.error("以下异常信息导致程序崩溃:\n");
            Log.w(LogUtils.tag, ex);
        }
        return true;
    }
}
