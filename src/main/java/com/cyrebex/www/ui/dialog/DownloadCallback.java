/*
 * Receives afinal download events for UpdateDialogHelper. Progress goes to updateProgress and
 * failures to showDownloadFailed. On success it starts the install intent for the helper's apkPath
 * and then notifies AppHelper.
 */
package com.cyrebex.www.ui.dialog;

import android.content.Intent;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

import com.cyrebex.www.utils.AppHelper;
import com.cyrebex.www.utils.InitUtils;

class DownloadCallback extends AjaxCallBack {
    final UpdateDialogHelper helper;

    DownloadCallback(UpdateDialogHelper helper) {
        this.helper = helper;
    }

    public void onDownloadFinished(File f) {
        // Builds the intent from helper.apkPath, the same path handed to the download, not from
        // the delivered file f. If no intent is returned, nothing is launched but
        // onUpdateInstalled is still called.
        Intent install = InitUtils.getInstallIntent(helper.context,new File(helper.apkPath));
        if (install != null) {
            helper.context.startActivity(install);
        }
        AppHelper.getInstance().onUpdateInstalled();
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        // Shows the failure state, which reveals the buttons again so the user can retry.
        helper.showDownloadFailed();
    }

    @Override
    public void onLoading(long count, long current) {
        helper.updateProgress(count, current);

    }

    @Override
    public void onSuccess(Object t) {
        // 下载完成时调用
        onDownloadFinished((File) t);
    }
}
