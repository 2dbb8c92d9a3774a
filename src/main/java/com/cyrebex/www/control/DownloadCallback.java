package com.cyrebex.www.control;

import android.content.Intent;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

import com.cyrebex.www.utils.InitUtils;

/**
 * DownLoadApkService 的下载回调：进度写入通知栏，完成后打开安装界面
 */
class DownloadCallback extends AjaxCallBack {
    final DownLoadApkService service;

    DownloadCallback(DownLoadApkService service) {
        this.service = service;
    }

    @Override
    public void onLoading(long count, long current) {
        service.updateProgress(count, current);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        // updateProgress 把总大小 0 当作下载失败
        service.updateProgress(0, 0);
    }

    @Override
    public void onSuccess(Object t) {
        // 下载完成时调用
        Intent install = InitUtils.getInstallIntent(service, new File(service.apkPath));
        if (install != null) {
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(install);
        }
    }
}
