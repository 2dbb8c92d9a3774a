/*
 * Screen that either sets a first payment password or changes an existing one, depending on a
 * boolean intent extra read in onCreate before initViews runs. In set mode the old-password row
 * and its divider are hidden. In change mode the old-password field is also watched by the confirm
 * button. Tapping confirm runs local validation, then submits a signed request through
 * TaskDispatcher. The reply returns to onEvent under the same numeric id (66 for set, 67 for
 * change); on success it shows a toast, returns RESULT_OK and closes the screen.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.view.PwdVisibleLayout;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 设置或修改密码
 */
public class PayPwdActivity extends BaseActivity implements View.OnClickListener, EventListener {
    /**
     * Intent extra key where true selects change mode; if the key is absent, onCreate falls back
     * to false, which is set mode.
     */
    public static final String EXTRA_IS_MODIFY = "INTENT_IS_MODIFY_PAY_PWD";
    @ViewInject(id = R.id.pvl_pwd_old)
    private PwdVisibleLayout oldPwdLayout;
    @ViewInject(id = R.id.et_pwd_new)
    private EditText newPwdEdit;
    @ViewInject(id = R.id.et_pwd_confirm)
    private EditText confirmPwdEdit;
    @ViewInject(id = R.id.et_code)
    private EditText codeEdit;
    @ViewInject(id = R.id.llt_code)
    private LinearLayout codeLayout;
    @ViewInject(id = R.id.line)
    private ImageView divider;
    @ViewInject(click = "onClick", id = R.id.btn_code)
    private Button codeButton;
    @ViewInject(click = "onClick", id = R.id.btn_sure)
    private VerificationButton sureButton;

    /**
     * Copied from the intent in onCreate before initViews, because both initViews and onEvent
     * branch on it.
     */
    private boolean isModify;

    /**
     * Requests an SMS code under event id 22. The token comes from Md5Utils.signParams over the
     * entries already in the map, so it has to be added last.
     */
    private void onChange() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "Index");
        params.put("a", "getSms");
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(22, params, this));
    }

    /**
     * Sends the new password as typed in the cashpass field under event id 66, the id onEvent
     * matches for set mode.
     */
    private void requestSetPayPwd() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "setPayPwd");
        params.put("uid", app.getUid());
        params.put("cashpass", newPwdEdit.getText().toString());
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(66, params, this));
    }

    /**
     * Change-mode request: like the set request, but it also carries the old password from the
     * PwdVisibleLayout and uses event id 67.
     */
    private void requestResetPayPwd() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "resetPayPwd");
        params.put("uid", app.getUid());
        params.put("cashpass", newPwdEdit.getText().toString());
        params.put("old_cashpass", oldPwdLayout.getPwd());
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(67, params, this));
    }

    /**
     * Checks run in order and stop at the first failure, each showing one toast. The old password
     * is checked only when its row is shown, the new password must have at least 6 characters, and
     * the confirmation must match it exactly, without trimming. For example, 'abc123' against
     * 'abc124' passes the length check and fails on the mismatch.
     */
    private boolean validateInput() {
        if (oldPwdLayout.isShown() && oldPwdLayout.getPwd().length() < 6) {
            showToast("密码应不少于6位");
            return false;
        }
        String newPwd = newPwdEdit.getText().toString();
        if (newPwd.length() < 6) {
            showToast("密码应不少于6位");
            return false;
        }
        if (!newPwd.equals(confirmPwdEdit.getText().toString())) {
            showToast("两次输入的密码不一致");
            return false;
        }
        String code = codeEdit.getText().toString().trim();
        // The code is trimmed, so spaces alone count as empty, and it is required only while its
        // field is visible.
        if (codeEdit.isShown() && StringUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void onEvent(int eventId, Object... eventData) {
        // The first event argument is cast to the response map, so a non-map argument throws
        // ClassCastException here.
        Map<String, Object> data = (Map<String, Object>) eventData[0];
        switch (eventId) {
            case 66:
            case 67:
                // Set and change replies end the same way; isModify picks only the success
                // message.
                if (checkResult(data)) {
                    showToast(isModify ? "修改密码成功" : "设置支付密码成功");
                    setResult(RESULT_OK);
                    finish();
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
        // Has to run before any injected field is touched: it binds the @ViewInject fields and
        // their onClick handlers.
        FinalActivity.initInjectedView(this);
        topBar.setLeftImageIsShow(true);
        if (!isModify) {
            oldPwdLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            topBar.setTopBarCenterText("设置支付密码");
        } else {
            // The old-password field is watched only in change mode, since it is hidden in set
            // mode.
            sureButton.addWatchView(oldPwdLayout.getEditText());
            topBar.setTopBarCenterText("修改支付密码");
        }
        sureButton.addWatchView(newPwdEdit);
        sureButton.addWatchView(confirmPwdEdit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Drops repeat taps on the same view id that NetworkUtils.isFastClick reports as too
        // quick, so a double tap does not submit twice.
        if(NetworkUtils.isFastClick(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.btn_code:
                onChange();
                break;
            case R.id.btn_sure:
                if (!validateInput()) {
                    return;
                }
                if (isModify) {
                    requestResetPayPwd();
                } else {
                    requestSetPayPwd();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd);
        isModify = getIntent().getBooleanExtra(EXTRA_IS_MODIFY, false);
        initViews();
    }

}
