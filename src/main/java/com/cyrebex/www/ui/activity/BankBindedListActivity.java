/*
 * Shows the user's bound bank cards and lets them make a card the default, unbind a card, or open
 * BindBankActivity to add one. Each server call builds a signed parameter map and submits it
 * through TaskDispatcher with a request code (102 list, 103 unbind, 104 set default) and this
 * activity as listener. onEvent receives each response and routes it by that code. The banks list
 * is shared with BindBankAdapter, so each change to it is followed by notifyDataSetChanged and,
 * where the count changes, updateViewVisibility. A successful unbind or default change sets
 * RESULT_OK for the caller.
 */
package com.cyrebex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cyrebex.www.R;
import com.cyrebex.www.api.TaskDispatcher;
import com.cyrebex.www.bean.BindBankBean;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.callbacks.RequestOptions;
import com.cyrebex.www.ui.adapter.BindBankAdapter;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.ui.dialog.PayPasswordDialog;
import com.cyrebex.www.utils.Md5Utils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BankBindedListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, EventListener {
    @ViewInject(id = R.id.rlt_bind_bank, click = "onClick")
    private RelativeLayout bindBankLayout;
    @ViewInject(id = R.id.lv_banks)
    private ListView bankListView;
    @ViewInject(id = R.id.llt_tips)
    private LinearLayout tipsLayout;
    private BindBankAdapter bankAdapter;

    /**
     * Request code for BindBankActivity; onActivityResult refreshes the list only when this code
     * comes back with RESULT_OK.
     */
    private final int REQUEST_BIND_BANK = 0x2003;
    private boolean loading;
    /**
     * The same list instance is handed to BindBankAdapter in initViews. It is cleared and refilled
     * in place rather than replaced, so the adapter keeps seeing the current data.
     */
    private List<BindBankBean> banks;
    /**
     * Row index whose default change is in flight. onItemClick sets it before sending the request,
     * so the 104 response knows which row to mark.
     */
    int pendingDefaultIndex;
    int pendingRemoveIndex;

    /**
     * Requests the card list; the response arrives in onEvent under code 102 and replaces the
     * contents of banks.
     */
    private void fetchBankList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "SecurityCenter");
        params.put("a", "userBindCardList");
        params.put("uid", app.getUid());
        // signParams sees only the entries put above this line, so any new parameter belongs
        // before it. The cast holds because params was created as a HashMap.
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(102, params, this));

    }

    /**
     * Sends the unbind request for the card at bankIndex together with the trade password. A
     * successful 103 response triggers a full refetch rather than a local removal.
     */
    void unbindCard(int bankIndex, String tradePassword) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "SecurityCenter");
        params.put("a", "unBindCard");
        params.put("uid", app.getUid());
        params.put("bind_id", banks.get(bankIndex).getYhk_id());
        params.put("pay_pwd", tradePassword);
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(103, params, this));
    }

    /**
     * Called after the list data changes. Example: with 2 cards the add-card row is shown, with 3
     * it is hidden, and with 0 cards the list is hidden. The tips block, hidden in initViews, is
     * shown from the first load on.
     */
    private void updateViewVisibility() {
        if (this.banks.size() < 3) {
            bindBankLayout.setVisibility(View.VISIBLE);
        } else {
            bindBankLayout.setVisibility(View.GONE);
        }
        if (this.banks.size() == 0) {
            bankListView.setVisibility(View.GONE);
        } else {
            bankListView.setVisibility(View.VISIBLE);
        }
        tipsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the set-default request for bankIndex; the local flags change only in markDefaultBank,
     * once code 104 succeeds.
     */
    void setDefaultCard(int bankIndex) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m", "App");
        params.put("c", "SecurityCenter");
        params.put("a", "setDefaultCard");
        params.put("uid", app.getUid());
        params.put("bind_id", this.banks.get(bankIndex).getYhk_id());
        params.put("token", Md5Utils.signParams((HashMap<String, String>) params));
        TaskDispatcher.submit(new RequestOptions(104, params, this));
    }

    /**
     * Asks whether to make this card the default; the answer is handled by BankBindedSelectAction,
     * which gets this activity and the index.
     */
    private void showSetDefaultDialog(int bankIndex) {
        new CommonDialog(this, "", "是否设置为默认？", "否", "是", null, new BankBindedSelectAction(this, bankIndex)).show();
    }

    /**
     * Asks whether to unbind the card; the confirming branch is handled by BankBindedDeleteAction,
     * built with this activity and the index.
     */
    private void showUnbindDialog(int bankIndex) {
        new CommonDialog(this, "", "是否解绑该银行卡？", "否", "是", null, new BankBindedDeleteAction(this, bankIndex)).show();
    }

    /**
     * Opens the payment-password prompt; the entered password reaches BankBindedPasswordCallback
     * along with the card index.
     */
    final void showPasswordDialog(final int index) {
        PayPasswordDialog passwordDialog = new PayPasswordDialog(this, new BankBindedPasswordCallback(this, index));
        passwordDialog.setConfirmText("确定");
        passwordDialog.show();

    }

    /**
     * Applies a successful default change locally: every card is set to "0" and the pending one to
     * "1", so exactly one card is marked. The size check keeps the index in range; for example,
     * with 3 cards index 2 passes (3 >= 3) and index 3 is skipped.
     */
    private void markDefaultBank() {
        if (this.banks.size() >= this.pendingDefaultIndex + 1) {
            for (final BindBankBean bank : this.banks) {
                bank.setIs_default("0");
            }

            this.banks.get(this.pendingDefaultIndex).setIs_default("1");

            this.bankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the card at pendingRemoveIndex from the shared list if that index is still in range.
     * It then refreshes the adapter and the visibility of the add-card row and the list.
     */
    private void removeBank() {
        if (this.banks.size() >= this.pendingRemoveIndex + 1) {

            this.banks.remove(this.pendingRemoveIndex);

            this.bankAdapter.notifyDataSetChanged();

            this.updateViewVisibility();
        }
    }

    /**
     * Name and ID are forwarded only when both extras are non-empty. EXTRA_NEED_GET_INFO set to
     * false tells BindBankActivity to read them from the intent instead of fetching user status,
     * so when the extras are missing its fields stay editable.
     */
    private void openBindBank() {
        final Intent intent = new Intent(this, BindBankActivity.class);
        final String realName = this.getIntent().getStringExtra("INTENT_KEY_REAL_NAME");
        final String userId = this.getIntent().getStringExtra("INTENT_KEY_USER_ID");
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(userId)) {
            intent.putExtra("INTENT_KEY_REAL_NAME", realName);
            intent.putExtra("INTENT_KEY_USER_ID", userId);
        }
        intent.putExtra(BindBankActivity.EXTRA_NEED_GET_INFO, false);
        this.startActivityForResult(intent, REQUEST_BIND_BANK);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(final int reqType, final Object... params) {
        // params[0] is taken as the result map for every code, and checkResult decides success
        // before any bean is read.
        final Map<String, Object> result = (Map<String, Object>) params[0];
        switch (reqType) {
            case 102: {// 银行卡列表
                if (this.checkResult(result)) {
                    // Only a non-null data list replaces the cards; a null data field leaves the
                    // previous list and visibility unchanged.
                    final ResultListBean<BindBankBean> bankList = (ResultListBean<BindBankBean>) result.get("bean");
                    if (bankList.getData() != null) {
                        this.banks.clear();
                        this.banks.addAll(bankList.getData());
                        this.bankAdapter.notifyDataSetChanged();

                        this.updateViewVisibility();
                    }
                }
                break;
            }
            case 103: {// 解除绑定
                if (this.checkResult(result)) {
                    this.showToast("解绑成功");
                    // Refetching instead of removing locally keeps the list in step with the
                    // server, and RESULT_OK tells the opener that the cards changed.
                    this.fetchBankList();

                    this.setResult(RESULT_OK);

                }
                break;
            }
            case 104: {// 设为默认
                if (this.checkResult(result)) {
                    this.showToast("设置成功");
                    // There is no refetch here; the flags are updated in place from
                    // pendingDefaultIndex.
                    this.markDefaultBank();

                    this.setResult(RESULT_OK);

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
        // Injection must run after setContentView, once the layout exists, and before the fields
        // are used. topBar exists because BaseActivity.setContentView adds it.
        FinalActivity.initInjectedView(this);
        this.topBar.setTopBarCenterText("我的银行卡");
        this.topBar.setLeftImageIsShow(true);

        this.banks = new ArrayList<BindBankBean>();
        this.bankAdapter = new BindBankAdapter(this, banks);
        this.bankListView.setAdapter(this.bankAdapter);
        this.bankListView.setOnItemClickListener(this);
        this.bankListView.setOnItemLongClickListener(this);

        // All three sections start hidden until the first list response decides what to show.
        this.bindBankLayout.setVisibility(View.GONE);
        this.tipsLayout.setVisibility(View.GONE);
        this.bankListView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    /**
     * Overrides the base version, which also hides the soft keyboard; here the activity just
     * finishes.
     */
    @Override
    public void onPause2() {
        this.finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BIND_BANK:
                    this.fetchBankList();
                    break;
            }
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rlt_bind_bank: {
                this.openBindBank();
                break;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bank_binded_list);
        this.initViews();
        // The fetch comes after initViews, so banks and the adapter exist when the 102 response is
        // handled.
        this.fetchBankList();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Tapping a card that is already the default does nothing. Otherwise the index is stored
        // before the request, so the response can mark the right row.
        if (!"1".equals(this.banks.get(position).getIs_default())) {
            this.pendingDefaultIndex = position;
            this.setDefaultCard(position);
        }
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Only cards with a non-blank cash card value can be unbound. Returning true consumes the
        // long press, so no item click follows.
        if (!StringUtils.isBlank(this.banks.get(position).getCash_card())) {
            this.showUnbindDialog(position);
        }
        return true;
    }

}
