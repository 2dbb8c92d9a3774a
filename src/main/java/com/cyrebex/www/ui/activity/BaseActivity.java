/*
 * Shared base for the app's activities. On create it registers the activity with the AppHelper
 * singleton, caches resources and the application, and initialises preferences.
 * setContentView(int) is routed through inflateContent, so each screen's layout sits below a
 * TopBar inside a vertical LinearLayout. It also offers a reused loading dialog, toast and
 * navigation helpers, and result checks that delegate to ErrorCodeMapper, which subclasses call
 * from their onEvent handlers. onResume and onPause report page start and end to MobclickAgent
 * under the subclass name, and onResume re-registers the activity with LoginUtils.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.callbacks.LifecycleCallback;
import com.cyrebex.www.callbacks.SelectionListener;
import com.cyrebex.www.constants.AppConfig;
import com.cyrebex.www.helper.ErrorCodeMapper;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.keys.RequestKeys;
import com.cyrebex.www.ui.view.CyreBexListView;
import com.cyrebex.www.ui.view.TopBar;
import com.cyrebex.www.utils.AppHelper;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public abstract class BaseActivity extends FragmentActivity implements AppConfig, RequestKeys, SelectionListener, LifecycleCallback {

    /**
     * Simple name of the runtime subclass, for example "BindBankActivity", so analytics pages are
     * recorded per screen rather than per base class.
     */
    private final String pageName = this.getClass().getSimpleName();

    public ImageLoader imageLoader = ImageLoader.getInstance();
    protected Resources resources;
    protected CyrebexApplication app;

    /**
     * Static, so it is created on the first onCreate and shared by every activity instance after
     * that.
     */
    public static AppHelper appHelper;
    /**
     * Created lazily by showLoading and reused afterwards; dismissLoading hides it.
     */
    public ProgressDialog progressDialog;

    protected PullToRefreshListView refreshListView;

    /**
     * Root built by inflateContent; the top bar and the inflated layout are its children, in that
     * order.
     */
    private LinearLayout contentLayout;

    public TopBar topBar;

    /**
     * Single toast kept by showToastWithDuration, so a new message replaces the one on screen
     * instead of queueing.
     */
    private Toast toast;

    /**
     * Adds the bar as the first child so it stays above the content, and passes this activity as
     * its listener.
     */
    private void addTopBar() {
        topBar = new TopBar(this);
        contentLayout.addView(topBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.setOnTopBarListener(this);
    }

    // 获得文字
    public String getText(final EditText editText) {
        return editText.getText().toString();
    }

    @Override
    public void onSelected(int index) {

    }

    /**
     * Each call builds a new root and replaces the whole content view. When useTopBar is false,
     * topBar is not assigned, so subclasses that use topBar in initViews rely on the true path
     * that setContentView(int) takes. The layout is inflated without a parent and then added with
     * MATCH_PARENT in both directions.
     */
    public void inflateContent(final int layout, boolean useTopBar) {
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (useTopBar) {
            addTopBar();
        }
        final LayoutInflater inflater = LayoutInflater.from(BaseActivity.this);
        final View view = inflater.inflate(layout, null);
        contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * The dialog is configured only when it is first created, so the onKeyListener passed on later
     * calls is ignored. It is shown only when context is an Activity that is not finishing; any
     * other context leaves it hidden. Exceptions are printed, not thrown.
     */
    public void showLoading(final Context context, DialogInterface.OnKeyListener onKeyListener) {
        try {
            if (BaseActivity.this.progressDialog == null) {
                BaseActivity.this.progressDialog = new ProgressDialog(context);
                BaseActivity.this.progressDialog.setMessage("正在获得数据...");
                BaseActivity.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                BaseActivity.this.progressDialog.setOnKeyListener(onKeyListener);
                BaseActivity.this.progressDialog.setCancelable(true);
                BaseActivity.this.progressDialog.setCanceledOnTouchOutside(false);
                BaseActivity.this.progressDialog.setOnCancelListener(new BaseCancelListener(this));
            }

            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    BaseActivity.this.progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hidden views use GONE, so they also give up their layout space.
     */
    public void setViewVisible(final View view, final boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Every subclass that calls setContentView with a layout id gets the top bar wrapper.
     */
    @Override
    public void setContentView(int layout) {
        inflateContent(layout, true);
    }

    public void openActivity(final Class<?> targetActivityClass) {
        final Intent intent = new Intent();
        intent.setClass(BaseActivity.this, targetActivityClass);
        // 已在栈中的Activity直接移到前台，不重新创建
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * The bundle is stored as an extra under key only when both are non-null; the target reads it
     * back with getBundleExtra2 and the same key.
     */
    public void openActivityWithBundle(final Class<?> targetActivityClass, final Bundle bundle, final String key) {
        final Intent intent = new Intent();
        intent.setClass(BaseActivity.this, targetActivityClass);
        if (bundle != null && key != null) {
            intent.putExtra(key, bundle);
        }
        startActivity(intent);
    }

    /**
     * Makes a fresh toast on each call, so quick successive calls queue up; showToastWithDuration
     * is the replacing variant.
     */
    public void showToast(final String text) {
        final int duration = Toast.LENGTH_SHORT;
        Toast.makeText(BaseActivity.this, text, duration).show();
    }

    /**
     * Cancels the toast on screen before reusing it with the new text and duration.
     */
    public void showToastWithDuration(final String text, final int duration) {
        if (toast != null) {
            toast.cancel();
            toast.setText(text);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(BaseActivity.this, text, duration);
        }
        toast.show();
    }

    /**
     * Without a network it shows the network dialog instead of opening the page. The title and
     * address travel as extras to CommonWebActivity.
     */
    public void openWebPage(final String title, final String pageAddress) {
        if (NetworkUtils.isNetworkAvailable(BaseActivity.this)) {
            final Intent intent = new Intent(this, CommonWebActivity.class);
            intent.putExtra("INTENT_KEY_WEB_TITLE", title);
            intent.putExtra("INTENT_KEY_WEB_URL", pageAddress);
            BaseActivity.this.startActivity(intent);
        } else {
            NetworkUtils.showNetworkDialog(this, null);
        }
    }

    public boolean checkListResult(final CyreBexListView listView, final Map<String, Object> result) {
        return ErrorCodeMapper.check(this, listView, result);
    }

    /**
     * Used by onEvent handlers as the success test before they read the response bean; the error
     * handling itself lives in ErrorCodeMapper.
     */
    public boolean checkResult(final Map<String, Object> result) {
        return ErrorCodeMapper.check(this, result);
    }

    public boolean checkResultWithMessage(final Map<String, Object> result, final String message) {
        return ErrorCodeMapper.check(this, result, message);
    }
    public boolean checkResultWithFlag(final Map<String, Object> result,final boolean showToastFlag) {
        return ErrorCodeMapper.check(this, result,showToastFlag);
    }
    public void showErrorToast(final String err) {
        // Falls back to a generic "system busy, try again later" message when err is empty.
        showToast(StringUtils.isEmpty(err) ? "系统繁忙，请稍候再试" : err);
    }

    public boolean isEmpty(final String text) {
        // Also treats the literal text "null" in any case as empty, so "NULL" returns true, unlike
        // TextUtils.isEmpty.
        return text == null || "".equals(text) || "null".equalsIgnoreCase(text);

    }

    /**
     * Valid only after onCreate has set resources.
     */
    public String getStringRes(final int id) {
        return resources.getString(id);
    }

    public boolean isNotEmpty(final String text) {
        return !this.isEmpty(text);

    }

    /**
     * Returns null when the intent has no extras at all; otherwise it returns the bundle stored
     * under key, which is null if absent.
     */
    public Bundle getBundleExtra2(final String key) {
        Bundle bundle = null;
        final Intent intent = this.getIntent();
        if (getIntent().getExtras() != null) {
            bundle = intent.getBundleExtra(key);
        }
        return bundle;
    }

    public abstract void initData();

    public abstract void initViews();

    /**
     * Delegates to LoginUtils, passing this activity as both of the first two arguments;
     * isLoggedIn calls it with type 0.
     */
    public boolean checkLogin(int requireType) {

        return LoginUtils.checkLogin(this, this, requireType);
    }

    /**
     * Default lifecycle callback: hides the soft keyboard and finishes. Subclasses may override
     * it.
     */
    @Override
    public void onPause2() {
        DeviceUtils.hideSoftInput(this);
        BaseActivity.this.finish();

    }

    @Override
    public void onResume2() {
        DeviceUtils.hideSoftInput(this);
    }

    @Override
    public void onDestroy2() {

    }

    /**
     * Dismisses only when the activity is not finishing and the dialog exists and is showing.
     * Exceptions are ignored, so calling it when no dialog was ever shown does nothing.
     */
    public void dismissLoading() {
        try {
            if ((!this.isFinishing()) && (BaseActivity.this.progressDialog != null) && BaseActivity.this.progressDialog.isShowing()) {
                BaseActivity.this.progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 判断是否已经登录
     */
    public boolean isLoggedIn() {
        return this.checkLogin(0);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set. It runs here because subclasses call super.onCreate
        // before their own setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (appHelper == null) {
            appHelper = AppHelper.getInstance();
        }

        // Every created activity is handed to the shared AppHelper.
        appHelper.addActivity(this);
        resources = BaseActivity.this.getResources();

        app = (CyrebexApplication) this.getApplication();
        PreferenceHelper.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported before the session pause, mirroring the start-then-resume order in
        // onResume.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(BaseActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(BaseActivity.this);
        // Re-registered on each resume, so the most recently resumed activity is the one passed to
        // LoginUtils.
        LoginUtils.setListener((SelectionListener) this);
    }

}
