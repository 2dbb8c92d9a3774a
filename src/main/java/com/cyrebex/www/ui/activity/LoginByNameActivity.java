/*
 * Username and password login screen that can also demand an image captcha. When EXTRA_MOBILE
 * holds a number, the username field is hidden, a masked greeting is shown, and the number still
 * fills the hidden field so validation and login read it. The login button calls validateInput,
 * which copies the inputs into fields, and login then sends request 2 signed with an MD5 token. On
 * a failed attempt, onEvent reveals the captcha row once the error count passes two. On success it
 * stores the user, broadcasts home and member refreshes, and returns RESULT_OK.
 */
package com.cyrebex.www.ui.activity;

import com.cyrebex.www.constants.AppConfig;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrebex.www.R;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.PwdVisibleSwitchLayout;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 用户名登录界面
 */
public class LoginByNameActivity extends BaseActivity implements View.OnClickListener, EventListener {
    /**
     * Extra key for a mobile number to prefill; when it is empty or missing, the normal username
     * field is shown.
     */
    public static final String EXTRA_MOBILE = "intent_key_mobile";
    @ViewInject(id = R.id.et_user_name)
    private ClearableEditText userNameInput;
    @ViewInject(id = R.id.pvl_pwd)
    private PwdVisibleSwitchLayout pwdLayout;
    @ViewInject(id = R.id.et_code)
    private ClearableEditText codeInput;
    @ViewInject(id = R.id.pb_code)
    ProgressBar codeProgress;
    /**
     * The captcha image is drawn into this button, and tapping it loads the image again.
     */
    @ViewInject(id = R.id.btn_code, click = "onClick")
    ImageButton codeButton;
    @ViewInject(id = R.id.tv_mobile)
    private TextView mobileText;
    /**
     * 忘记密码
     */
    @ViewInject(click = "onClick", id = R.id.tv_forget)
    private TextView forgetText;
    /**
     * 登录
     */
    @ViewInject(click = "onClick", id = R.id.btn_login)
    private VerificationButton loginButton;
    @ViewInject(id = R.id.llt_line)
    private LinearLayout lineLayout;
    @ViewInject(id = R.id.llt_code)
    private LinearLayout codeLayout;
    /**
     * These are filled only by validateInput, and login sends whatever they hold at that moment.
     */
    private String userName, password;
    private String codeValue;
    /**
     * Built on first use and then reused for every later captcha load.
     */
    private String captchaUrl;
    private final int requestCode;

    public LoginByNameActivity() {
        requestCode = 8193;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_name);
        initViews();
    }

    @Override
    public void initViews() {
        // onChange only restyles topBar, which comes from BaseActivity, so it can run before the
        // annotated fields are injected.
        onChange();
        FinalActivity.initInjectedView(this);
        loginButton.addWatchView(userNameInput);
        loginButton.addWatchView(pwdLayout.getEditText());
        // This local shadows the userName field, which only validateInput sets.
        String userName = getIntent().getStringExtra(EXTRA_MOBILE);
        if (!TextUtils.isEmpty(userName)) {
            userNameInput.setVisibility(View.GONE);
            lineLayout.setVisibility(View.GONE);
            mobileText.setVisibility(View.VISIBLE);
            mobileText.setText("Hi," + StringUtils.mask(userName, 3, 4, "****") + ",欢迎回来！");
            loginButton.setText("立即登录");
            // The hidden input still gets the number, because validateInput reads the username
            // from this field.
            userNameInput.setText(userName);
        } else {
            loginButton.setText("登录");
            userNameInput.setVisibility(View.VISIBLE);
            lineLayout.setVisibility(View.VISIBLE);
            mobileText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Taps on the same view within isFastClick's window are ignored.
        if (NetworkUtils.isFastClick(v.getId())) {
            return;
        }
        // The keyboard is hidden before every action, including opening the password reset screen.
        DeviceUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.tv_forget:
                openActivity(PwdResetPhoneActivity.class);
                break;
            case R.id.btn_login:
                if (validateInput()) {
                    login();
                }
                break;
            case R.id.btn_code:
                loadCaptcha();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(int requestId, Object... args) {
        Map<String, Object> rsp = (Map<String, Object>) args[0];
        switch (requestId) {
            case 2:
                // 登录
                ResultBean resultBean = (ResultBean) rsp.get("bean");
                LoginBean loginBean = (LoginBean) resultBean.getData();
                // The false branch is the failed-login path; the error message from the result is
                // shown in every failure case.
                if (!checkResultWithFlag(rsp, false)) {
                    // The captcha row appears only when more than two errors are counted: a count
                    // of 3 shows it, a count of 2 does not. Status "328" suppresses it even then.
                    if (loginBean != null && loginBean.getLogin_error_times() > 2) {
                        if (!resultBean.getStatus().equals("328")) {
                            codeLayout.setVisibility(View.VISIBLE);
                            loadCaptcha();
                        }
                    }
                    showErrorToast(resultBean.getMsg());

                } else {
                    // A success response without login data is treated as an error, and the screen
                    // stays open.
                    if (loginBean == null) {
                        showToast("数据错误");
                        return;
                    }
                    onLoginSuccess(loginBean);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(LoginBean bean) {
        // The user id is kept both on the application object and in preferences under "user_id";
        // the name goes under "userName".
        app.setUserId(bean.getUserid());
        PreferenceHelper.putString2("user_id", bean.getUserid());
        PreferenceHelper.putString2("userName", bean.getUsername());
        AppBroadcasts.sendHomeRefresh(this);
        AppBroadcasts.sendMemberRefresh(this);
        LoginUtils.notifyLoginSuccess();
    }


    /**
     * 登录
     */
    private void login() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "Index");
        params.put("a", "login");
        params.put("username", userName);
        params.put("password", password);

        // 登录时输入的验证码
        if (codeLayout.isShown()) {
            params.put("code", codeValue);
        }
        // The token is computed over every parameter already placed, including the code, so it
        // must be added last; the cast holds because params was created as a HashMap.
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(2, params, this));
    }

    private void onChange() {
        topBar.getTopBarAncestralView().setBackgroundColor(getResources().getColor(android.R.color.white));
        topBar.getTopBarLeftView().setBackgroundColor(getResources().getColor(android.R.color.white));
        topBar.getTopBarRightView().setBackgroundColor(getResources().getColor(android.R.color.white));
        topBar.setLeftImage(R.drawable.icon_left_arrow_black);
        topBar.getTopBarCenterTextView().setTextColor(getResources().getColor(android.R.color.black));
        topBar.setTopBarCenterText("登录");
        topBar.setLeftImageIsShow(true);
    }

    /**
     * 加载图形验证码
     */
    private void loadCaptcha() {
        // The URL carries this device's IMEI as a query parameter.
        if (TextUtils.isEmpty(captchaUrl)) {
            captchaUrl = AppConfig.BASE_URL + "?m=AppV2&c=img&a=getVerify&imei=" +
                    DeviceUtils.getImei(this);
        }
        ImageLoader.getInstance().displayImage(captchaUrl,
                codeButton, BitmapUtils.buildImageOptions(0, 0, 0,
                        false, false), new LoginByNameImageListener(this));
    }

    /**
     * 输入合法性验证
     */
    private boolean validateInput() {
        // All three values are captured before any check, so login uses exactly what was validated
        // here.
        userName = userNameInput.getText().toString().trim();
        password = pwdLayout.getPwd();
        codeValue = codeInput.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            showToast("请输入用户名");
            return false;
        } else if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        } else if (password.length() < 6) {
            showToast("请输入不少于6位的密码");
            return false;
        } else if (codeLayout.isShown() && StringUtils.isEmpty(codeValue)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void onClose() {

    }
}
