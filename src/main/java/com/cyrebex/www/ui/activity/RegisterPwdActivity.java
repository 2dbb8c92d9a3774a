/*
 * Second registration step: collects the SMS code, a password and an optional invite code for the
 * number passed in EXTRA_MOBILE, submits the register request and, on success, stores the new
 * login and moves on. The previous screen has already requested a code, so the code button starts
 * as a disabled 59s countdown that begins on first window focus; later taps resend through
 * requestSmsCode. Both requests go to TaskDispatcher, and their replies come back through onEvent,
 * keyed by request id 22 for the SMS code and 3 for registration. A successful registration either
 * shows a server prompt dialog or opens MainTabActivity.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.account.AppBroadcasts;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.PromptBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.prefs.PreferenceHelper;
import com.cyrebex.www.utils.CountdownButton;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RegisterPwdActivity extends BaseActivity implements View.OnClickListener, EventListener {
    /**
     * Intent extra key under which the previous screen passes the phone number; initViews reads it
     * once into mobile.
     */
    public static final String EXTRA_MOBILE = "INTENT_MOBILE";

    @ViewInject(id = R.id.et_referrer)
    private ClearableEditText referrerEditText;
    @ViewInject(id = R.id.et_code)
    private ClearableEditText codeEditText;
    @ViewInject(id = R.id.cet)
    private ClearableEditText passwordEditText;

    @ViewInject(click = "onClick", id = R.id.btn_code)
    private TextView codeButton;

    @ViewInject(click = "onClick", id = R.id.btn_register)
    private Button registerButton;

    // 邀请码布局
    @ViewInject(click = "onClick", id = R.id.ll_register_referrer_input_linearlayout)
    private LinearLayout referrerInputLayout;
    @ViewInject(id = R.id.ll_register_referrer_linearlayout)
    private LinearLayout referrerLayout;
    @ViewInject(click = "onClick", id = R.id.imageview_close_referrer)
    private ImageView closeReferrerImage;
    @ViewInject(id = R.id.view_register_referrer_line)
    private View referrerLine;

    @ViewInject(id = R.id.ctv)
    private CheckedTextView passwordVisibleToggle;

    /**
     * True until the first window focus gain starts the initial countdown; it is cleared there so
     * later focus changes do not restart it.
     */
    private boolean pendingCountdown = true;
    private String mobile;

    private TopBar topBar;

    /**
     * Countdown for the code button, kept so onDestroy can stop it; it is replaced whenever a new
     * countdown is started.
     */
    private CountdownButton countDownHelper;

    CommonDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pwd);
        initViews();
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        ((LinearLayout) super.topBar.getParent()).removeView(super.topBar);
        // Replaces the inherited top bar, detached just above, with this layout's own bar, and
        // clears its part backgrounds.
        topBar = (TopBar) findViewById(R.id.regist_pwd_topbar);
        topBar.setOnTopBarListener(this);
        if (topBar.getTopBarLeftView() != null) {
            topBar.getTopBarLeftView().setBackgroundColor(
                    getResources().getColor(android.R.color.transparent));
        }
        if (topBar.getTopBarRightView() != null) {
            topBar.getTopBarRightView().setBackgroundColor(
                    getResources().getColor(android.R.color.transparent));
        }
        if (topBar.getTopBarAncestralView() != null) {
            topBar.getTopBarAncestralView().setBackgroundColor(
                    getResources().getColor(android.R.color.transparent));
        }
        topBar.setLeftImage(R.drawable.icon_topbar_white_back);
        topBar.setLeftImageIsShow(true);

        passwordVisibleToggle.setCheckMarkDrawable(getResources().getDrawable(R.drawable.selector_pwd_visible));
        passwordEditText.setTextColor(getResources().getColor(R.color.white));

        // The button is shown as already counting and is disabled; the real countdown is started
        // in onWindowFocusChanged.
        codeButton.setText("59s");
        codeButton.setEnabled(false);

        mobile = getIntent().getStringExtra(EXTRA_MOBILE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps on any of the handled views are dropped before the switch.
        if (NetworkUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_register_referrer_input_linearlayout:
                // 显示输入框
                if (!referrerLayout.isShown()) {
                    showReferrerInput();
                }
                break;
            case R.id.btn_code:
                requestSmsCode();
                break;
            case R.id.btn_register:
                if (checkInput()) {
                    submitRegister();
                }
                break;
            case R.id.imageview_close_referrer:
                // 关闭输入框
                if (referrerLayout.isShown()) {
                    hideReferrerInput();
                }
                break;
            default:
                break;
        }
    }

    private void requestSmsCode() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("m", "App");
        map.put("c", "Index");
        map.put("a", "getSms");
        map.put("mobile", mobile);
        // Same getSms request as the first step, but for the stored mobile rather than a text
        // field; success restarts the countdown in onEvent.
        map.put("token", Md5Utils.signParams((HashMap<String, String>) map));
        RequestOptions request = new RequestOptions(
                22, map,
                this);
        TaskDispatcher.submit(request);
    }

    private void submitRegister() {
        String invite_code = referrerEditText.getText().toString().trim();
        Map<String, String> map = new HashMap<String, String>();
        map.put("m", "App");
        map.put("c", "Index");
        map.put("a", "register");
        map.put("password", passwordEditText.getText().toString());
        map.put("code", codeEditText.getText().toString().trim());
        map.put("mobile", mobile);
        // The phone number doubles as the username.
        map.put("username", mobile);
        // The invite code is sent only when its trimmed text is non-empty.
        if (!TextUtils.isEmpty(invite_code)) {
            map.put("invite_code", invite_code);
        }
        // The token is computed after all other parameters, including the optional invite code,
        // are in the map.
        map.put("token", Md5Utils.signParams((HashMap<String, String>) map));

        RequestOptions request = new RequestOptions(
                3, map,
                this);
        TaskDispatcher.submit(request);
    }

    @Override
    public void onEvent(int requestID, Object... values) {
        Map<String, Object> map = (Map<String, Object>) values[0];
        switch (requestID) {
            case 22: {
                if (checkResult(map)) {
                    // A new code was sent, so the code button counts down again.
                    countDownHelper = new CountdownButton(codeButton).start();
                }
            }
            break;
            case 3: {
                if (checkResult(map)) {
                    // The parsed response sits under the key bean, and its data is cast to
                    // LoginBean.
                    ResultBean resultBean = (ResultBean) map.get("bean");
                    LoginBean loginBean = (LoginBean) resultBean.getData();
                    showToast("注册成功");
                    saveLoginInfo(loginBean);
                    trackRegisterEvent();
                    PromptBean promptBean = loginBean.getAlert();
                    // The prompt dialog is used only when the server alert has code 1 and
                    // non-empty content; otherwise the main tab screen opens directly.
                    if (promptBean != null && promptBean.getCode() == 1 && !StringUtils.isEmpty(promptBean.getContent())) {
                        showPrompt(promptBean.getTitle(), promptBean.getContent());
                    } else {
                        openActivity(MainTabActivity.class);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    public void onRequestFailed() {

    }

    @Override
    public void onClose() {

    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown before the activity is torn down and drops the reference.
        if (countDownHelper != null) {
            countDownHelper.stop();
            countDownHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, the first time the window gains focus, so the countdown begins only when the
        // screen is visible.
        if (pendingCountdown && hasFocus) {
            pendingCountdown = false;
            countDownHelper = new CountdownButton(codeButton).start();
        }
    }

    private boolean checkInput() {
        boolean result = false;
        // Checks stop at the first failure with one toast: the trimmed code must be non-empty,
        // then the untrimmed password needs at least 6 characters; for example, abc12 has length 5
        // and is rejected.
        String code = codeEditText.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            String pwd = passwordEditText.getText().toString();
            if (StringUtils.isEmpty(pwd)) {
                showToast("请输入密码");
            } else if (pwd.length() < 6) {
                showToast("请输入不少于6位的密码");
            } else {
                result = true;
            }
        }
        return result;
    }

    private void hideReferrerInput() {
        // INVISIBLE keeps the input's space in the layout while the trigger row comes back;
        // showReferrerInput uses GONE for the trigger row instead.
        referrerLine.setVisibility(View.INVISIBLE);
        referrerLayout.setVisibility(View.INVISIBLE);
        referrerInputLayout.setVisibility(View.VISIBLE);
    }

    private void showReferrerInput() {
        referrerLayout.setVisibility(View.VISIBLE);
        referrerInputLayout.setVisibility(View.GONE);
        referrerLine.setVisibility(View.VISIBLE);
    }

    private void saveLoginInfo(LoginBean loginBean) {
        if (loginBean != null) {
            // Does nothing for a null bean; otherwise it keeps the user id on the app object and
            // in preferences, then tells the home and member screens to refresh and notifies login
            // listeners.
            app.setUserId(loginBean.getUserid());
            PreferenceHelper.putString2("user_id", loginBean.getUserid());
            PreferenceHelper.putString2("userName", loginBean.getUsername());
            AppBroadcasts.sendHomeRefresh(this);
            AppBroadcasts.sendMemberRefresh(this);
            LoginUtils.notifyLoginSuccess();
        }
    }

    private void showPrompt(String title, String message) {
        if (alertDialog == null) {
            // Built only on the first call, so later calls show the same dialog again with its
            // first title and message; the message is indented with two ideographic spaces, and
            // the dialog cannot be cancelled.
            alertDialog = new CommonDialog(this, title, "　　" + message, "知道了", null, new DialogCallback(this), null);
            alertDialog.setCancelable(false);
        }
        alertDialog.show();
    }

    private void trackRegisterEvent() {
        // Reports a register event to Umeng analytics.
        MobclickAgent.onEvent(this, "register");
    }
}
