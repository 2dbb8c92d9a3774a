/*
 * Collects the name, ID number, bank card number and phone needed to start binding a card. It then
 * asks the server to start the bind (request code 25), signing a subset of the fields. On success,
 * the entered data and the returned sign and details go into a BindBankDetailBean passed to
 * IdentifyCodeActivity. When that screen returns RESULT_OK, this one returns RESULT_OK and
 * finishes, which BankBindedListActivity turns into a list refresh. Name and ID come either from
 * intent extras or from a user-status fetch in onCreate; once known, they are shown locked and
 * skipped by validation.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.BindBankCardChildrenBean;
import com.cyrebex.www.bean.BindBankDetailBean;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.request.UserStatusRequest;
import com.cyrebex.www.ui.view.VerificationButton;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.SignUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BindBankActivity extends BaseActivity implements View.OnClickListener, EventListener {

    /**
     * Boolean extra. When it is false, onCreate takes name and ID from the INTENT_KEY_REAL_NAME
     * and INTENT_KEY_USER_ID extras; when it is true or absent, onCreate fetches the user status.
     */
    public static final String EXTRA_NEED_GET_INFO = "INTENT_KEY_NEED_GET_INFO";
    /**
     * Request code for IdentifyCodeActivity, checked in onActivityResult.
     */
    private final int REQUEST_IDENTIFY = 1;

    @ViewInject(id = R.id.et_user_name)
    private EditText userNameInput;
    @ViewInject(id = R.id.et_user_id)
    private EditText idNumInput;
    @ViewInject(id = R.id.et_bank_num)
    private EditText bankNumInput;
    @ViewInject(id = R.id.et_phone)
    private EditText phoneInput;
    @ViewInject(id = R.id.tv_label_user_name)
    private TextView userNameLabel;
    @ViewInject(id = R.id.tv_label_user_id)
    private TextView idNumLabel;
    @ViewInject(id = R.id.tv_agreement, click = "onClick")
    private TextView agreementLink;
    @ViewInject(id = R.id.btn_next, click = "onClick")
    private VerificationButton nextButton;

    /**
     * Filled either from the intent in onCreate or by validateInput from the inputs; both values
     * end up in the bind request and in the detail bean.
     */
    String realName;
    String idNo;
    /**
     * Set only by validateInput, so they hold the last validated values when requestBindStart
     * runs.
     */
    private String bankCardNo;
    private String phone;

    /**
     * Locks each known value into its field and shows the matching label. validateInput uses that
     * label's visibility to decide whether the field still needs reading.
     */
    void showUserInfo() {

        if (!TextUtils.isEmpty(realName)) {
            this.userNameInput.setText(realName);
            this.userNameInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            this.userNameInput.setEnabled(false);
            this.userNameInput.setFocusable(false);
            this.userNameLabel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(idNo)) {
            // The field shows a masked form, while idNo keeps the full number for the request.
            this.idNumInput.setText(StringUtils.mask(idNo, 0, 4, "**************"));
            this.idNumInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            this.idNumInput.setEnabled(false);
            this.idNumInput.setFocusable(false);
            this.idNumLabel.setVisibility(View.VISIBLE);
        }
    }

   

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(final int requestCode, final Object... params) {
        final Map<String, Object> result = (Map<String, Object>) params[0];
        switch (requestCode) {
            case 25: {
                // The bean is read before checkResult but used only on success.
                final ResultCodeBean<BindBankCardChildrenBean> bindInfo = (ResultCodeBean<BindBankCardChildrenBean>) result.get("bean");
                if (this.checkResult(result)) {
                    this.handleBindResult(bindInfo);
                }
                break;
            }
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        this.topBar.setTopBarCenterText("绑定银行卡");
        this.topBar.setLeftImageIsShow(true);
        // Underlines the agreement text so it reads as a link.
        this.agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.agreementLink.getPaint().setAntiAlias(true);

        // Registers all four inputs with the next button.
        this.nextButton.addWatchView(this.userNameInput);
        this.nextButton.addWatchView(this.idNumInput);
        this.nextButton.addWatchView(this.bankNumInput);
        this.nextButton.addWatchView(this.phoneInput);

    }

    @Override
    public void initData() {
    }

    /**
     * A missing bean, details or sign stops here with a data-error toast instead of opening the
     * code screen.
     */
    private void handleBindResult(ResultCodeBean<BindBankCardChildrenBean> bindInfo) {
        if (bindInfo == null || bindInfo.getDetails() == null || bindInfo.getSign() == null) {
            this.showToast("数据错误");
            return;
        }
        // Bundles the validated inputs with the server's sign and details for
        // IdentifyCodeActivity.
        BindBankDetailBean detail = new BindBankDetailBean(idNo, realName, bankCardNo, phone, bindInfo.getSign(), bindInfo.getDetails());
        final Intent intent = new Intent(this, IdentifyCodeActivity.class);
        intent.putExtra("INTENT_ORDER_DETAIL", detail);
        this.startActivityForResult(intent, REQUEST_IDENTIFY);
    }

    /**
     * Sends all five user fields, but the signature covers only appid, userId, idNo and cardNo,
     * which are built into a separate map. Changing the signed set means changing signText, not
     * params.
     */
    void requestBindStart() {
        CyrebexApplication application = (CyrebexApplication) getApplication();
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "app");
        params.put("c", "payapi");
        params.put("a", "billbindstart");
        params.put("appid", "app");
        params.put("userId", application.getUid());
        params.put("idNo", idNo);
        params.put("idName", realName);
        params.put("cardNo", bankCardNo);
        params.put("phone", phone);
        Map<String, String> signText = new HashMap<String, String>();
        signText.put("appid", "app");
        signText.put("userId", application.getUid());
        signText.put("idNo", idNo);
        signText.put("cardNo", bankCardNo);
        String sign = SignUtils.signBindCard(signText);
        params.put("sign", sign);
        TaskDispatcher.submit(new RequestOptions(25, params, this));
    }

    /**
     * 验证输入信息正确性
     */
    private boolean validateInput() {
        // A visible label means the value came from elsewhere and the field shows locked, possibly
        // masked, text, so the field is not reread. Example: a typed name of one character fails
        // the length-2 check.
        if (!this.userNameLabel.isShown()) {
            this.realName = this.userNameInput.getText().toString().trim();
            if (this.realName.length() < 2) {
                this.showToast("请输入真实的姓名");
                return false;
            }
        }
        if (!this.idNumLabel.isShown()) {
            this.idNo = this.idNumInput.getText().toString().trim();
            if (!NetworkUtils.isIdCardNo(idNo)) {
                this.showToast("请输入正确的身份证号");
                return false;
            }
        }
        // Only the length is checked here: 7 characters fail and 8 pass.
        this.bankCardNo = this.bankNumInput.getText().toString().trim();
        if (this.bankCardNo.length() < 8) {
            this.showToast("请输入正确的银行卡号");
            return false;
        }
        this.phone = this.phoneInput.getText().toString().trim();
        if (!NetworkUtils.isMobileNo(phone)) {
            this.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 打开扣款协议
     */
    private void openAgreement() {
        final Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("INTENT_AGREEMENT_TITLE", "扣款协议");
        intent.putExtra("INTENT_AGREEMENT_TYPE", "agreement_deductions");
        this.startActivity(intent);
    }

    /**
     * Only a successful code step is passed on; a cancelled one leaves the user on this form.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IDENTIFY:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        // Taps rejected by isFastClick are ignored entirely, including the keyboard hiding.
        if (!NetworkUtils.isFastClick(0)) {

            DeviceUtils.hideSoftInput(this);
            switch (v.getId()) {
                case R.id.btn_next: {
                    // Validation fills the fields that requestBindStart sends, so it must run
                    // first.
                    if (this.validateInput()) {
                        this.requestBindStart();
                    }
                    break;
                }
                case R.id.tv_agreement: {
                    this.openAgreement();
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Through BaseActivity this adds the top bar that initViews configures.
        this.setContentView(R.layout.activity_bind_bank);
        this.initViews();

        final Intent intent = this.getIntent();
        // The extra defaults to true, so callers that omit it trigger the status fetch;
        // BankBindedListActivity passes false.
        if (intent.getBooleanExtra(EXTRA_NEED_GET_INFO, true)) {
            UserStatusRequest.fetchUserStatus(this, 40, new BindBankUserCallback(this), false);
        } else {
            // Missing extras leave realName and idNo null, so showUserInfo locks nothing and the
            // user types both.
            realName = this.getIntent().getStringExtra("INTENT_KEY_REAL_NAME");
            idNo = this.getIntent().getStringExtra("INTENT_KEY_USER_ID");
            this.showUserInfo();
        }
    }

}
