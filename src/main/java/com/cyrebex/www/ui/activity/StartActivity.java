/*
 * Launch screen. onCreate sets up analytics and preferences, starts a splash-delay thread, checks
 * the app version against the server and reports an activation event. Progress goes through the
 * handler with MSG_VERSION and MSG_DELAY. MSG_VERSION is sent once the version check ends with no
 * newer version or the update choice does not exit. MSG_DELAY is sent on first window focus.
 * versionChecked, skipSplash and showPoster are set here and are visible to the handler and the
 * splash runnable, both built with this activity. A missing device id, no network or a bad version
 * reply ends in a dialog instead of moving on.
 */
package com.cyrebex.www.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.VersionBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.dialog.UpdateCallback;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.InitUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 加载页
 */
public class StartActivity extends BaseActivity implements EventListener, UpdateCallback {


    @ViewInject(id = R.id.iv_logo)
    private ImageView logoView;

    @ViewInject(id = R.id.tv_version)
    private TextView versionView;
    private Animation logoAnimation;

    /**
     * 从接口取得 值，是否显示闪屏
     */
    boolean showPoster = false;


    /**
     * Message codes posted to handler: MSG_VERSION after a finished version check, MSG_DELAY on
     * first window focus.
     */
    private final int MSG_VERSION = 1;

    private final int MSG_DELAY = 2;

    /**
     * 第一次获取焦点
     */
    private boolean firstFocus = true;


    /**
     * 版本检测结束
     */
    boolean versionChecked = false;
    /**
     * Set together with versionChecked in onUpdateChoice when the user's update choice does not
     * exit.
     */
    boolean skipSplash = false;

    /**
     * 需要重新检查弹层
     */
    boolean needRecheck = false;

    /**
     * Handler built with this activity; the version and focus paths post messages 1 and 2 to it.
     */
    Handler handler = new StartActivityHandler(this);


    /**
     * 闪屏+网络请求返回后进入主页面
     */
    private void onChange() {
        // The splash delay runs on its own thread, so onCreate goes straight on to the version
        // check and the activation report.
        new Thread(new StartSplashDelayRunnable(this)).start();

    }

    /**
     * 检测版本信息
     *
     * @param bean
     */
    private void handleVersion(VersionBean bean) {
        // Null data from a reply that passed checkResult is treated as a busy server.
        if (bean == null) {
            showErrorDialog("系统繁忙，请稍候再试");
        } else {
            try {
                PackageManager manager = this.getPackageManager();
                //获取app版本信息
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                //获取版本号
                int versionCode = info.versionCode;
                // The server sends versionCode as text. For example, "12" against an installed 11
                // opens the update dialog, while "11" or lower marks the check done. A non-numeric
                // value throws NumberFormatException, which the catch below turns into the busy
                // dialog.
                if (Integer.parseInt(bean.getVersionCode()) > versionCode) {
                    showUpdateDialog(bean);
                } else {
                    //版本检测结束
                    versionChecked = true;
                    handler.sendEmptyMessage(MSG_VERSION);

                }
            } catch (Throwable e) {
                showErrorDialog("系统繁忙，请稍候再试");
            }
        }
    }

    /**
     * 初始化view
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        FinalActivity.initInjectedView(this);
        topBar.setVisibility(View.GONE);
        String version = "V" + DeviceUtils.getVersionName(this);
        versionView.setText(SpanUtils.highlightText(this, "当前版本：" + version, version, R.color.black));

        // Moves the logo up by 50dp, converted to pixels, over 1.5 s. fillAfter keeps it at the
        // raised position once the animation ends.
        logoAnimation = new TranslateAnimation(0, 0, 0, -DeviceUtils.dpToPx(this, 50));
        logoAnimation.setDuration(1500);
        logoAnimation.setFillAfter(true);
    }


    /**
     * 版本有更新，提示对话框
     *
     * @param version
     */
    private void showUpdateDialog(VersionBean version) {
        // Only the exact string "1" forces the update. A forced dialog offers 退出 instead of 取消 as
        // the second button, and its action receives the flag.
        boolean force = version.getIsForceUpdate().equals("1");
        String versionText = "版本号：" + version.getVersionName();
        // Empty update notes drop the second block, leaving only the 版本号 line with no trailing
        // newline.
        String contentText = TextUtils.isEmpty(version.getUpdateInfor()) ? null : "更新内容：\n" + version.getUpdateInfor();
        try {
            //提示框
            CommonDialog dialog = new CommonDialog(this, "升级提示",versionText+(contentText == null ? "" : "\n"+contentText),"升级", force?"退出":"取消", new StartUpdateDialogAction(this, version), new StartFinishOrProceedAction(this, force));
            // Not cancelable, so the back key does not dismiss it and the user must pick one of
            // the two buttons.
            dialog.setCancelable(false);
            dialog.setContentGravity(Gravity.LEFT);
            dialog.show();
        } catch (Exception localException) {
        }

    }

    private void showMessageDialog(String message) {
        // Single confirm button handled by StartFinishAction, with no second action. Because the
        // dialog cannot be cancelled, that button is the only way out.
        CommonDialog dialog = new CommonDialog(this, "", message , "确定", "", new StartFinishAction(this), null);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showErrorDialog(String message) {
        // An empty server message falls back to the generic update-failure text.
        if (TextUtils.isEmpty(message)) {
            message = "获取更新信息失败，请检查网络后重试";
        }
        showMessageDialog(message);
    }

    final void startLogoAnimation() {

        logoView.startAnimation(logoAnimation);
    }

    /**
     * 检测版本信息
     */
    final void checkVersion() {
        // Checks run in order. An empty device id stops with a message, then a missing network
        // opens the network dialog. Only when both pass is the version request sent, with code 1,
        // the case onEvent handles. onResume can repeat the whole check.
        if (TextUtils.isEmpty(DeviceUtils.getDeviceId2(this))) {
            showMessageDialog("获取设备信息失败，请检查相应权限后重试");
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkDialog(this);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("m", "App");
            params.put("c", "Index");
            params.put("a", "getVersion");
            params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
            TaskDispatcher.submit(new RequestOptions(1, params, this));
        }
    }


    /**
     * 客户端每次启动时上报
     */
    private void reportActivation() {
        String version=DeviceUtils.getDeviceId2(this);

        String macAddress = DeviceUtils.getMacAddress2(this);
        // When the device id is empty, the MAC address is used instead, so deviceid and mac can
        // carry the same value.
        String deviceId = TextUtils.isEmpty(version) ? macAddress : version;//设备ID为空时使用mac地址
        Map<String, String> params = new HashMap<String, String>();
        params.put("c", "index.logAdd");
        params.put("event_name", "active");
        params.put("mac", macAddress);
        params.put("deviceid", deviceId);
        params.put("os_name", DeviceUtils.getOsVersion());
        params.put("device", DeviceUtils.getBrand()+"_"+DeviceUtils.getModel());

        // The token is computed after every other parameter is in the map.
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        // The reply comes back as event 95, which falls to the default branch in onEvent and is
        // ignored.
        TaskDispatcher.submit(new RequestOptions(95, params, this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(final int event, Object... args) {
        // Only code 1, the version reply, is handled here.
        switch (event) {
            case 1:
                Map<String, Object> map = (Map<String, Object>) args[0];
                ResultBean bean = (ResultBean) map.get("bean");
                if (checkResult(map)) {
                    VersionBean data = (VersionBean) bean.getData();
                    //是否显示闪屏
                    this.showPoster = data != null && "1".equals(data.getIs_show_poster());
                    //检测版本信息
                    handleVersion(data);
                } else {
                    // A failed check shows the server's message; showErrorDialog substitutes
                    // generic text if it is empty.
                    showErrorDialog(bean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClose() {
    }

    /**
     * 网络异常提示框
     *
     * @param _this
     */
    public void showNetworkDialog(final Context _this) {
        // Confirm is handled by NetworkSettingsListener, given this activity and the passed
        // context, and retry is handled by StartRefreshAction. Any exception while building or
        // showing the dialog is swallowed, so no dialog appears in that case.
        try {
            //提示框
            CommonDialog dialog = new CommonDialog(_this, null, "您的网络出现异常，是否进行网络设置", "确定", "重试", new NetworkSettingsListener(this, _this), new StartRefreshAction(this));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The cancel listener is attached after the dialog is shown.
            dialog.setOnCancelListener(new StartCancelListener(this));
        } catch (Exception _e) {
        }
    }

    @Override
    public void onUpdateChoice(boolean exitApp) {
        // Called with the update-dialog choice. Exiting finishes the activity. Otherwise it marks
        // the check done, sets skipSplash and posts MSG_VERSION just as a finished check would.
        if (exitApp) {
            finish();
        } else {
            //不退出时，继续尝试进入主页
            versionChecked = true;
            skipSplash = true;

            handler.sendEmptyMessage(MSG_VERSION);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content is set.
        setContentView(R.layout.activity_start);


        boolean flag = false;

        MobclickAgent.openActivityDurationTrack(flag);


        //启用加密
        AnalyticsConfig.enableEncrypt(true);

        /**
         * 友盟
         * 联网进行参数更新
         */
        MobclickAgent.updateOnlineConfig(this);


        // Preferences and InitUtils are initialised before initView and before any request below
        // is sent.
        PreferenceHelper.init(this);

        //初始化
        InitUtils.init();

        //初始化view
        initView();
        //闪屏+网络请求返回后进入主页面
        onChange();
        //检测版本信息
        checkVersion();
        //上报
        reportActivation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before checkVersion runs, so each time it is set gives exactly one
        // recheck.
        if (needRecheck) {
            needRecheck = false;
            checkVersion();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first gain of focus posts MSG_DELAY; later focus changes, such as after a
        // dialog closes, post nothing.
        if (hasFocus && firstFocus) {
            firstFocus = false;
            handler.sendEmptyMessage(MSG_DELAY);
        }
    }

}
