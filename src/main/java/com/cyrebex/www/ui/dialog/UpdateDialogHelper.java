/*
 * Runs a dialog that cannot be cancelled, downloads the APK described by a VersionBean and shows
 * the progress. showAndDownload shows the dialog and starts the afinal download straight away.
 * DownloadCallback reports progress, failure and completion back through updateProgress,
 * showDownloadFailed and the package-visible apkPath and context fields. After a failure the
 * button row comes back: the left button retries the download, and the right button closes the
 * dialog and tells the UpdateCallback, which must be set before then.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.VersionBean;
import com.cyrebex.www.utils.NetworkUtils;

import net.tsz.afinal.FinalHttp;

public class UpdateDialogHelper implements View.OnClickListener {

    private TextView guideText;
    private TextView progressText;

    private ProgressBar progressBar;
    private Dialog dialog;
    private TextView leftText;
    private TextView rightText;
    private RelativeLayout buttonLayout;
    /**
     * Set by startDownload and read by DownloadCallback when the download succeeds.
     */
    String apkPath;
    Context context;
    private UpdateCallback listener;
    private VersionBean version;


    public UpdateDialogHelper(Context context, VersionBean version) {
        this.context = context;
        this.version = version;
        View view = LayoutInflater.from(context).inflate(R.layout.download_dialog, null);
        guideText = (TextView) view.findViewById(R.id.tv_download_guide);
        progressBar = (ProgressBar) view.findViewById(R.id.pg_download_progressBar);
        progressText = (TextView) view.findViewById(R.id.tv_progress);
        leftText = (TextView) view.findViewById(R.id.tv_downlod_left);
        leftText.setOnClickListener(this);
        rightText = (TextView) view.findViewById(R.id.tv_download_right);
        rightText.setOnClickListener(this);
        buttonLayout = (RelativeLayout) view.findViewById(R.id.rlt_download_btn);
        // Only the exact string "1" counts as a forced update. It changes the right button's
        // label, and the same test decides the value passed to the listener.
        if ("1".equals(version.getIsForceUpdate())) {
            rightText.setText("退出");
        } else {
            rightText.setText("取消");
        }
        dialog = new Dialog(context, R.style.customdialog);
        dialog.setContentView(view);
        // Back and outside touches do not close the dialog. Only the right button does.
        dialog.setCancelable(false);
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay();
        // Integer maths: 1080 * 4 / 5 = 864 px wide.
        dialog.getWindow().setLayout(d.getWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A total of 0 is replaced by -1 to avoid dividing by zero, and is then treated as a failure.
     * For example, 500,000 of 2,000,000 gives 25, so the bar and the label show 25%. 1,999,999
     * gives 99 through integer division. Only a current value of at least the total reaches 100
     * and shows the completed text.
     */
    final void updateProgress(long total, long current) {
        // 调用此方法, 刷新UI
        if (total == 0) {
            total = -1;
        }
        int percentage = (int) (current * 100 / total);
        if (total == -1) {
            showDownloadFailed();
        } else if (percentage != 100) {
            progressBar.setProgress(percentage);
            progressText.setText(percentage + "%");
        } else {
            guideText.setText("下载完成");
            progressBar.setProgress(100);
            progressText.setText("100%");
        }
    }

    private void startDownload() {
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.configTimeout(20000);
        // The file lives in the app's /apk directory and is named after the version, so a retry
        // writes to the same path.
        apkPath = NetworkUtils.getAppDir("/apk").getAbsolutePath() + "/ExampleClient" + version.getVersionName() + ".apk";
        finalHttp.download(version.getDownloadUrl(), apkPath, false, new DownloadCallback(this));
    }

    /**
     * Hides the buttons during the retry. showDownloadFailed shows them again.
     */
    private void onDownloadClick() {
        guideText.setText("下载中...");
        buttonLayout.setVisibility(View.GONE);
        startDownload();
    }

    /**
     * Resets the progress to 0 so a retry starts from an empty bar.
     */
    final void showDownloadFailed() {
        guideText.setText("下载失败");
        buttonLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressText.setText("0%");
    }

    public void showAndDownload() {
        dialog.show();
        startDownload();
    }

    public void setListener(UpdateCallback listener) {
        this.listener = listener;
    }

    public UpdateCallback getListener() {
        return listener;
    }

    @Override
    public void onClick(View v) {
        // The right button closes the dialog and then calls the listener. A null listener throws
        // NullPointerException here.
        switch (v.getId()) {
            case R.id.tv_downlod_left:
                onDownloadClick();
                break;
            case R.id.tv_download_right:
                dialog.dismiss();
                listener.onUpdateChoice("1".equals(version.getIsForceUpdate()));
                break;
            default:
                break;
        }
    }
}
