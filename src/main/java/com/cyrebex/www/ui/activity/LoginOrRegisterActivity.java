/*
 * Drives a phone-number entry screen that decides between registering and logging in. A tap on the
 * next button validates the number and posts a signed mobile-state query. The async reply arrives
 * in onEvent under code 116, and handleMobileState picks one of three paths: a confirm dialog
 * leading to an SMS request (code 22, whose success opens RegisterActivity), LoginByNameActivity
 * with the number prefilled, or a dialog for a number bound elsewhere. Both child screens are
 * started with the same request code, so either one returning RESULT_OK closes this screen with
 * RESULT_OK.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.MobileStateBean;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.view.ClearableEditText;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.LoginUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoginOrRegisterActivity extends BaseActivity implements View.OnClickListener, EventListener {

    @ViewInject(id = R.id.et_phone)
    private ClearableEditText phoneEditText;
    @ViewInject(id = R.id.btn_next, click = "onClick")
    private VerificationButton nextButton;
    @ViewInject(id = R.id.tv_login, click = "onClick")
    private TextView loginTextView;

    /**
     * Shared request code for both LoginByNameActivity and RegisterActivity; it must stay a
     * compile-time constant because onActivityResult uses it as a switch case label.
     */
    private final int requestCodeLogin = 8193;

    /**
     * Values of MobileStateBean.getMobile_state() handled in handleMobileState; any other value
     * matches no case and nothing happens.
     */
    private final int stateRegister = 0;
    private final int stateLogin = 1;
    private final int stateBoundElsewhere = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register);
        initViews();
    }

    private void initTopBar() {
        topBar.getTopBarAncestralView().setBackgroundColor(getResources().getColor(android.R.color.white));
        topBar.getTopBarLeftView().setBackgroundColor(getResources().getColor(android.R.color.white));
        topBar.getTopBarRightView().setBackgroundColor(getResources().getColor(android.R.color.white));
        topBar.setLeftImage(R.drawable.icon_left_arrow_black);
        topBar.getTopBarCenterTextView().setTextColor(getResources().getColor(android.R.color.black));
        topBar.setTopBarCenterText("手机号注册/登录");
        topBar.setLeftImageIsShow(true);
    }

    @Override
    protected void onDestroy() {
        // Login info is cleared each time this screen is destroyed, whether it finished after a
        // successful login or the user backed out.
        LoginUtils.clearLoginInfo();
        super.onDestroy();
    }

    @Override
    public void onEvent(int code, Object... param) {
        // Both handled codes deliver a result map as the first argument, and the ResultBean is
        // read from it under key "bean"; checkResult gates each case, so a failed reply leaves the
        // screen unchanged.
        Map<String, Object> result = (Map<String, Object>) param[0];
        switch (code) {
        case 116:
            if (checkResult(result)) {
                MobileStateBean bean = (MobileStateBean) ((ResultBean) result.get("bean")).getData();
                handleMobileState(bean);
            }
            break;

        case 22:
            if (checkResult(result)) {
                // Code 22 is the reply to requestSmsCode; on success the entered number is passed
                // on so RegisterActivity can continue with it.
                String mobile = phoneEditText.getText().toString();
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("INTENT_MOBILE", mobile);
                startActivityForResult(intent, requestCodeLogin);
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public void initViews() {
        initTopBar();
        // addWatchView needs the injected phoneEditText and nextButton, so it must follow
        // initInjectedView.
        FinalActivity.initInjectedView(this);
        nextButton.addWatchView(phoneEditText);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled children are ignored, leaving the user on this screen to try again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCodeLogin:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // isFastClick is keyed by view id; a repeated tap it flags is dropped, so no
                // second mobile-state request is sent.
                if (!NetworkUtils.isFastClick(v.getId())) {
                    if (checkPhoneInput()) {
                        requestMobileState();
                    }
                }
                break;

            case R.id.tv_login:
                // Passing null opens the name login screen with no number prefilled, unlike the
                // stateLogin path, which passes the entered number.
                goLoginByName(null);
                break;
            default:
                break;
        }
    }

    /**
     * 在 onEvent 回调中根据 MobileStateBean 中 mobile_state 的变化采取不同的行为.
     * 
     * @param bean
     */
    private void handleMobileState(MobileStateBean bean) {
        if (bean == null) {
            showErrorToast("数据错误");
        } else {
            // The trimmed text is what the dialogs and the login screen receive, while both
            // requests read the field text untrimmed.
            String mobile = phoneEditText.getText().toString().trim();

            switch (bean.getMobile_state()) {
                case stateRegister:
                    showConfirmDialog(mobile);
                    break;
                case stateLogin:
                    goLoginByName(mobile);
                    break;
                case stateBoundElsewhere:
                    showBoundDialog();
                    break;
            }
        }
    }

    private void showBoundDialog() {
        // Only the right button gets an action, LoginOrRegisterResetAction, which receives this
        // activity.
        new CommonDialog(this, "", "该手机号码为账户绑定手机，如需登录请使用其他方式", "取消", "确定", null,
                new LoginOrRegisterResetAction(this)).show();
    }

    /**
     * 弹出确认手机号的提示框, 并在点击确认之后发送验证短息.
     */
    private void showConfirmDialog(String mobile) {
        CommonDialog dialog = new CommonDialog(this, "确认手机号", "我们将发送验证码到这个号码：\n" + mobile, "取消", "确定", null,
                new LoginOrRegisterShowAction(this));
        // Centered horizontally because the content spans two lines, the prompt and the number.
        dialog.getContentView().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.show();
    }

    /**
     * Package-visible and final, so other classes in this package can call it; the reply comes
     * back to onEvent under code 22.
     */
    final void requestSmsCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("c", "Index");
        params.put("a", "getSms");
        params.put("mobile", phoneEditText.getText().toString());
        // The token is computed from the map before it holds a token, so the signature covers only
        // c, a and mobile.
        params.put("token", Md5Utils.signParams((HashMap) params));
        TaskDispatcher.submit(new RequestOptions(22, params, this));
    }

    final void goLoginByName(String mobile) {
        Intent intent = new Intent(this, LoginByNameActivity.class);
        intent.putExtra("intent_key_mobile", mobile);
        startActivityForResult(intent, requestCodeLogin);
    }

    /**
     * 请求状态利用异步回调更新, 所以这里调用后即可.
     */
    private void requestMobileState() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("c", "Index");
        params.put("a", "mobileStates");
        params.put("mobile", phoneEditText.getText().toString());
        // Signed the same way as requestSmsCode: c, a and mobile are signed first, then the token
        // is added; the reply is matched back by code 116.
        params.put("token", Md5Utils.signParams((HashMap) params));
        TaskDispatcher.submit(new RequestOptions(116, params, this));
    }

    /**
     * 检测输入的手机号码的合法性.
     * 
     * @return true表示合法, false表示非法.
     */
    private boolean checkPhoneInput() {
        boolean legal = false;
        String mobile = phoneEditText.getText().toString().trim();

        // Empty is checked first, so a blank field gets the enter-number toast instead of the
        // format error; for example "  " trims to empty and yields 请输入手机号.
        if (StringUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
        } else if (!NetworkUtils.isMobileNumber(mobile)) {
            showToast("手机号码错误");
        } else {
            legal = true;
        }
        return legal;
    }
}
