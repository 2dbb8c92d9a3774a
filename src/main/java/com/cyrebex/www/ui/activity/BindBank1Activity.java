/*
 * Collects bank card details for binding. The user picks a bank, province, city and branch from
 * drop-down lists loaded from the server, then types the card, name, ID and phone and submits.
 * Each picker opens lazily: a click requests its list if none is held, onEvent stores the reply by
 * request code and shows the popup, and onItemClick records the chosen index. Choices cascade, so
 * picking a bank, province or city clears the lists that depend on it. A successful bind opens
 * IdentifyCodeActivity, and its OK result is passed back to this screen's caller.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.application.CyrebexApplication;
import com.cyrebex.www.bean.BankBean;
import com.cyrebex.www.bean.BindBankCardChildrenBean;
import com.cyrebex.www.bean.BindBankDetailBean;
import com.cyrebex.www.bean.CityBean;
import com.cyrebex.www.bean.OpenBankBean;
import com.cyrebex.www.bean.ProvinceBean;
import com.cyrebex.www.bean.ResultCodeBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.utils.NetworkUtils;
import com.cyrebex.www.utils.DeviceUtils;
import com.cyrebex.www.utils.SignUtils;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.Md5Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 绑定银行卡
 */
public class BindBank1Activity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, EventListener {

    /**
     * Filled by FinalActivity.initInjectedView in initViews. The click attribute sends taps on the
     * four picker fields to onClick, so those fields act as buttons rather than as text input.
     */
    @ViewInject(click = "onClick", id = R.id.et_bank)
    private EditText bankEdit;
    @ViewInject(click = "onClick", id = R.id.et_province)
    private EditText provinceEdit;
    @ViewInject(click = "onClick", id = R.id.et_city)
    private EditText cityEdit;
    @ViewInject(click = "onClick", id = R.id.et_open_bank)
    private EditText openBankEdit;
    /**
     * Free-text fields that only validateInput reads.
     */
    @ViewInject(id = R.id.et_card)
    private EditText cardEdit;
    @ViewInject(id = R.id.et_name)
    private EditText nameEdit;
    @ViewInject(id = R.id.et_identify)
    private EditText identifyEdit;
    @ViewInject(id = R.id.et_phone)
    private EditText phoneEdit;

    @ViewInject(click = "onClick", id = R.id.tv_agreement)
    private TextView agreementText;
    @ViewInject(click = "onClick", id = R.id.btn_code)
    private Button codeButton;
    @ViewInject(click = "onClick", id = R.id.btn_next)
    private Button nextButton;

    /**
     * The bank and province popups are built once and reused. City and branch popups are rebuilt
     * each time they are shown, because their lists change with earlier choices. currentPopup is
     * whichever popup is showing, so that onItemClick can dismiss it.
     */
    private PopupWindow bankPopup;
    private PopupWindow currentPopup;
    private PopupWindow provincePopup;

    /**
     * Lists from the server. A null or empty list means it must be fetched before its popup can
     * open.
     */
    private List<BankBean> bankList;
    private List<CityBean> cityList;
    private List<OpenBankBean> openBankList;
    private List<ProvinceBean> provinceList;

    /**
     * 账号信息
     */
    private String cardNo;
    /**
     * Set by validateInput as a side effect and read later by submitBind and handleBindResult, so
     * they hold the last input that passed validation.
     */
    private String idNumber;
    private String openBankName;
    private String phoneNumber;
    private String remark;
    private String userName;

    /**
     * Positions chosen in the popups. The request and submit methods use them as indexes into the
     * lists above.
     */
    private int bankIndex;
    private int cityIndex;
    private int openBankIndex;

    /**
     * Values for pickerType, which tells the shared onItemClick which list the tapped row belongs
     * to.
     */
    private final int PICKER_BANK = 0;
    private final int PICKER_CITY = 2;
    private final int PICKER_OPEN_BANK = 3;
    private final int PICKER_PROVINCE = 1;
    private int pickerType;
    private int provinceIndex;

    /**
     * Request code for IdentifyCodeActivity, matched in onActivityResult.
     */
    private final int REQUEST_IDENTIFY = 1;

    /**
     * Builds a focusable drop-down of the given strings, with this activity as the item listener
     * for every popup. The width is taken from bankEdit, so that view must already be laid out.
     * The background drawable lets the focusable popup close on an outside touch or on back.
     */
    private PopupWindow createPopup(List<String> list) {
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                R.layout.list_bind_bank_item, R.id.tv_bank, list);

        View view = LayoutInflater.from(this).inflate(R.layout.bank_list, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_bank);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        PopupWindow popupWindow = new PopupWindow(view, bankEdit.getWidth(),
                LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        return popupWindow;
    }

    private void requestBankList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "index");
        params.put("a", "getBankList");
        params.put("uid", app.getUid());
        // The signature covers m, c, a and uid and is computed before token is added, so the token
        // is not part of what it signs.
        String sign = Md5Utils.signParams((HashMap<String, String>) params);
        params.put("token", sign);
        // The request code passed to RequestOptions selects the matching case in onEvent. The codes
        // are 49 to 52 for the lists and 25 for binding.
        TaskDispatcher.submit(new RequestOptions(49, params, this));
    }

    /**
     * Needs both details and sign in the reply; if either is missing it only shows an error.
     * Otherwise it packs them, with the validated ID, name, card and phone, into the detail bean
     * for IdentifyCodeActivity, whose answer comes back under REQUEST_IDENTIFY.
     */
    private void handleBindResult(ResultCodeBean<BindBankCardChildrenBean> result) {
        if (result == null || result.getDetails() == null || result.getSign() == null) {
            showToast("数据错误");
        } else {
            Intent intent = new Intent(this, IdentifyCodeActivity.class);
            intent.putExtra(IdentifyCodeActivity.EXTRA_ORDER_DETAIL, new BindBankDetailBean(idNumber, userName,
                    cardNo, phoneNumber, result.getSign(), result.getDetails()));
            startActivityForResult(intent, REQUEST_IDENTIFY);
        }
    }

    private void requestProvinceList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "getCity");
        params.put("uid", app.getUid());
        String sign = Md5Utils.signParams((HashMap<String, String>) params);
        params.put("token", sign);
        TaskDispatcher.submit(new RequestOptions(50, params, this));
    }

    private void requestCityList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "getSave");

        // Uses the chosen province's id. onClick calls this only once provinceEdit shows a
        // province, so provinceIndex points into provinceList.
        ProvinceBean bean = provinceList.get(provinceIndex);
        params.put("city_id", bean.getId());


        params.put("uid", app.getUid());
        String sign = Md5Utils.signParams((HashMap<String, String>) params);
        params.put("token", sign);
        TaskDispatcher.submit(new RequestOptions(51, params, this));
    }

    private void requestOpenBankList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "user");
        params.put("a", "getBank");

        // Needs both a chosen city and a chosen bank, and onClick checks that both fields are
        // filled before calling.
        CityBean cityBean = cityList.get(cityIndex);
        params.put("city_id", cityBean.getId());

        BankBean bankBean = bankList.get(bankIndex);
        params.put("bank_id", bankBean.getBank_id());


        params.put("uid", app.getUid());
        String sign = Md5Utils.signParams((HashMap<String, String>) params);
        params.put("token", sign);
        TaskDispatcher.submit(new RequestOptions(52, params, this));
    }

    private void submitBind() {
        CyrebexApplication app = (CyrebexApplication) getApplication();

        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "app");
        params.put("c", "payapi");
        params.put("a", "billbindstart");
        params.put("appid", "app");

        //获取有效userId
        params.put("userId", app.getUid());
        params.put("idNo", idNumber);
        params.put("idName", userName);
        params.put("cardNo", cardNo);

        // The bank is sent by its bank_en code and the branch by its id, both looked up through
        // the stored indexes.
        BankBean bankBean = bankList.get(bankIndex);
        params.put("bankId", bankBean.getBank_en());

        OpenBankBean openBankBean = openBankList.get(openBankIndex);
        params.put("bankAdderss", openBankBean.getId());


        params.put("phone", phoneNumber);

        // Only appid, userId, idNo and cardNo go into the signature map, which is built apart from
        // params. The other fields are sent without being signed.
        Map<String, String> signMap = new HashMap<String, String>();
        signMap.put("appid", "app");
        signMap.put("userId", app.getUid());
        signMap.put("idNo", idNumber);
        signMap.put("cardNo", cardNo);
        String sign = SignUtils.signBindCard(signMap);
        params.put("sign", sign);

        // Code 25 sends the reply through onEvent to handleBindResult.
        TaskDispatcher.submit(new RequestOptions(25, params, this));
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing its toast and
     * returning false. For example, a 7-character card number fails the length check, and a
     * one-character name fails the name check. Each value that passes is trimmed and stored in the
     * fields that submitBind uses.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(bankEdit.getText().toString().trim())) {
            showToast("请选择绑定银行");
        } else {
            cardNo = cardEdit.getText().toString().trim();
            if (StringUtils.isEmpty(cardNo)) {
                showToast("请输入银行卡号");
            } else if (cardNo.length() < 8) {
                showToast("请输入正确的银行卡号");
            } else if (StringUtils.isEmpty(provinceEdit.getText().toString().trim())) {
                showToast("请选择省份");
            } else if (StringUtils.isEmpty(cityEdit.getText().toString().trim())) {
                showToast("请选择城市");
            } else {
                openBankName = openBankEdit.getText().toString().trim();
                if (StringUtils.isEmpty(openBankName)) {
                    showToast("请选择开户行");
                } else {
                    userName = nameEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(userName)) {
                        showToast("请输入姓名");
                    } else if (userName.length() < 2) {
                        showToast("请输入真实的姓名");
                    } else {
                        idNumber = identifyEdit.getText().toString().trim();
                        if (StringUtils.isEmpty(idNumber)) {
                            showToast("请输入身份证号");
                        } else if (!NetworkUtils.isIdCard(idNumber)) {
                            showToast("请输入正确的身份证号");
                        } else {
                            phoneNumber = phoneEdit.getText().toString().trim();
                            if (StringUtils.isEmpty(phoneNumber)) {
                                showToast("请输入手机号");
                            } else if (!NetworkUtils.isPhoneNumber(phoneNumber)) {
                                showToast("请输入正确的手机号");
                            } else {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * pickerType is set before the list check, so even when the list is missing the next row tap
     * is read as a bank choice. An empty bank list shows an error toast, while the province picker
     * returns silently.
     */
    private void showBankPopup() {
        pickerType = PICKER_BANK;
        if (bankPopup == null) {
            if (bankList == null || bankList.size() == 0) {
                showToast("获取银行列表失败");
                return;
            }

            List<String> list = new ArrayList<String>();
            for (BankBean bean : bankList) {
                list.add(bean.getBank_name());
            }

            bankPopup = createPopup(list);
        }
        currentPopup = bankPopup;
        bankPopup.showAsDropDown(bankEdit, 15, -20);
    }

    /**
     * The province popup is cached as well and reused on later opens.
     */
    private void showProvincePopup() {
        pickerType = PICKER_PROVINCE;
        if (provincePopup == null) {
            if (provinceList == null || provinceList.size() == 0) {
                return;
            }

            List<String> list = new ArrayList<String>();
            for (ProvinceBean bean : provinceList) {
                list.add(bean.getTitle());
            }

            provincePopup = createPopup(list);
        }
        currentPopup = provincePopup;
        provincePopup.showAsDropDown(provinceEdit, 15, -20);
    }

    /**
     * Builds a fresh popup each time from the current cityList, which is cleared whenever the
     * province changes.
     */
    private void showCityPopup() {
        pickerType = PICKER_CITY;
        if (cityList == null || cityList.size() == 0) {
            return;
        }

        List<String> list = new ArrayList<String>();
        for (CityBean bean : cityList) {
            list.add(bean.getTitle());
        }
        PopupWindow popupWindow = this.createPopup(list);
        currentPopup = popupWindow;
        popupWindow.showAsDropDown(cityEdit, 15, -20);
    }

    private void showOpenBankPopup() {
        pickerType = PICKER_OPEN_BANK;
        if (openBankList == null || openBankList.size() == 0) {
            return;
        }

        List<String> list = new ArrayList<String>();
        for (OpenBankBean bean : openBankList) {
            list.add(bean.getTitle());
        }
        PopupWindow popupWindow = this.createPopup(list);
        currentPopup = popupWindow;
        popupWindow.showAsDropDown(openBankEdit, 15, -20);
    }

    /**
     * contents[0] is expected to be the result map, with the parsed reply under "bean".
     * checkResult gates each case. A list case stores the list and opens its popup, or shows a
     * no-data toast when the list is empty. Codes not listed are ignored.
     */
    @Override
    public void onEvent(int returnCode, Object... contents) {
        Map<String, Object> resultMap = (Map<String, Object>) contents[0];

        switch (returnCode) {
            case 25:
                ResultCodeBean<BindBankCardChildrenBean> resultCodeBean = (ResultCodeBean<BindBankCardChildrenBean>) resultMap
                        .get("bean");
                if (checkResult(resultMap)) {
                    handleBindResult(resultCodeBean);
                }
                break;
            case 49:
                ResultListBean<BankBean> resultListBean = (ResultListBean<BankBean>) resultMap
                        .get("bean");
                if (checkResult(resultMap)) {
                    bankList = resultListBean.getData();
                    if (bankList == null || bankList.size() == 0) {
                        showToast("暂无数据");
                    } else {
                        showBankPopup();
                    }
                }
                break;
            case 50:
                ResultListBean<ProvinceBean> resultListBean2 = (ResultListBean<ProvinceBean>) resultMap
                        .get("bean");
                if (checkResult(resultMap)) {
                    provinceList = resultListBean2.getData();
                    if (provinceList == null || provinceList.size() == 0) {
                        showToast("暂无数据");
                    } else {
                        showProvincePopup();
                    }
                }
                break;
            case 51:
                ResultListBean<CityBean> resultListBean3 = (ResultListBean<CityBean>) resultMap
                        .get("bean");
                if (checkResult(resultMap)) {
                    cityList = resultListBean3.getData();
                    if (cityList == null || cityList.size() == 0) {
                        showToast("暂无数据");
                    } else {
                        showCityPopup();
                    }
                }
                break;
            case 52:
                ResultListBean<OpenBankBean> resultListBean4 = (ResultListBean<OpenBankBean>) resultMap
                        .get("bean");
                if (checkResult(resultMap)) {
                    openBankList = resultListBean4.getData();
                    if (openBankList == null || openBankList.size() == 0) {
                        showToast("暂无数据");
                    } else {
                        showOpenBankPopup();
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Binds the @ViewInject fields and their onClick wiring. It must run after setContentView
        // so that the ids resolve.
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("绑定银行卡");
        topBar.setLeftImageIsShow(true);
    }

    public void initListener() {
    }

    @Override
    public void onClose() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_IDENTIFY:
                if (resultCode == Activity.RESULT_OK) {
                    // Passes success on to this screen's caller and closes the screen. Any other
                    // result leaves the form open for another try.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // isFastClick(0) debounces all taps together. The next button is checked again under its
        // own id before submitting.
        if (!NetworkUtils.isFastClick(0)) {
            DeviceUtils.hideSoftInput(this);
            switch (v.getId()) {
                case R.id.et_bank:
                    if (bankList == null || bankList.size() == 0) {
                        requestBankList();
                    } else {
                        showBankPopup();
                    }
                    break;
                case R.id.et_province:
                    if (provinceList == null || provinceList.size() == 0) {
                        requestProvinceList();
                    } else {
                        showProvincePopup();
                    }
                    break;
                case R.id.et_city:
                    // The city list depends on the province, so it cannot be fetched until a
                    // province is chosen.
                    if (provinceEdit.getText().toString().equals("")) {
                        showToast("请先选择省份");
                        break;
                    }
                    if (cityList == null || cityList.size() == 0) {
                        requestCityList();
                    } else {
                        showCityPopup();
                    }
                    break;
                case R.id.et_open_bank:
                    // The branch list is keyed on both bank and city, so both must be chosen
                    // first.
                    if (bankEdit.getText().toString().equals("")) {
                        showToast("请先选择银行");
                        break;
                    }
                    if (cityEdit.getText().toString().equals("")) {
                        showToast("请先选择省份和城市");
                        break;
                    }
                    if (openBankList == null || openBankList.size() == 0) {
                        requestOpenBankList();
                    } else {
                        showOpenBankPopup();
                    }
                    break;
                case R.id.tv_agreement:
                    Intent agreementIntent = new Intent(this, AgreementActivity.class);
                    agreementIntent.putExtra("INTENT_AGREEMENT_TITLE", "扣款协议");
                    agreementIntent.putExtra("INTENT_AGREEMENT_TYPE", "agreement_deductions");
                    startActivity(agreementIntent);
                    break;
                case R.id.btn_next:
                    if (!NetworkUtils.isFastClick(R.id.btn_next)) {
                        if (validateInput()) {
                            submitBind();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_bind);
        // Only initViews is called here; initData and initListener are empty, and clicks are wired
        // through the view injection.
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // pickerType from the last show call decides which list the position indexes.
        try {
            switch (pickerType) {
                case PICKER_BANK:
                    bankIndex = position;
                    bankEdit.setText(bankList.get(position).getBank_name());

                    //重选银行后，开户行重置
                    openBankList = null;
                    openBankEdit.setText("");
                    break;
                case PICKER_PROVINCE:
                    provinceIndex = position;
                    //重选省份后，城市、开户行重置
                    cityList = null;
                    openBankList = null;
                    provinceEdit.setText(provinceList.get(position).getTitle());
                    cityEdit.setText("");
                    openBankEdit.setText("");
                    break;
                case PICKER_CITY:
                    cityIndex = position;
                    // A new city clears the branch list, which is keyed on the city.
                    openBankList = null;
                    cityEdit.setText(cityList.get(position).getTitle());
                    openBankEdit.setText("");
                    break;

                case PICKER_OPEN_BANK:
                    openBankIndex = position;
                    openBankEdit.setText(openBankList.get(position).getTitle());
                    break;
            }
            // Dismisses whichever popup was shown last.
            currentPopup.dismiss();
        } catch (Exception e) {
            // Any failure, such as a position outside the list, is reported with the picker type
            // and all four indexes, and then the screen closes. For pickerType 2 with indexes 0,
            // 3, 1, 0, the report starts "2,0,3,1,0" with the exception message appended directly
            // after it.
            String errorInfo = String.valueOf(pickerType) + "," + bankIndex + "," + provinceIndex
                    + "," + cityIndex + "," + openBankIndex + e.getMessage();
            MobclickAgent.reportError(this, errorInfo);
            finish();
        }
    }
}
