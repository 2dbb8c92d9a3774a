/*
 * Lets the user choose red packets for an order from a list handed over through the app's object
 * store. initViews reads the OrderPacketsBean, clears the store, and sets the title, single or
 * multiple choice mode, the rows and the previously chosen positions. Confirming rebuilds
 * selectedPositions from the list's checked items, and cancelling empties it. Both return
 * RESULT_OK with no data attached, so the selection lives only in the positions list taken from
 * the bean.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.OrderPacketsBean;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.callbacks.EventListener;
import com.cyrebex.www.ui.adapter.RedListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class PacketSelectActivity extends BaseActivity implements View.OnClickListener,
        android.widget.AdapterView.OnItemClickListener, EventListener {

    @ViewInject(id = R.id.lv_red)
    private ListView packetListView;

    @ViewInject(click = "onClick", id = R.id.btn_sure)
    private Button sureButton;

    @ViewInject(click = "onClick", id = R.id.btn_canel)
    private Button cancelButton;

    public static final String PACKET_BEAN_EXTRA = "INTENT_KEY_PACKET_BEAN";

    private OrderPacketsBean packetsBean;

    /**
     * After initViews this is the list returned by packetsBean.getPositions(), and onChange and
     * cancelSelection write into it.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    private List<RedListBean> packetList = new ArrayList<>();

    private RedListAdapter packetAdapter;

    private Activity activity;

    /**
     * True only when the bean's multi_able is "1".
     */
    private boolean multiChoice;

    /**
     * Keeps only positions whose value is true, because unchecked rows can remain in the sparse
     * array as false: with rows 0 and 2 checked and row 1 unchecked, the result is [0, 2].
     */
    private void onChange() {
        Intent intent = new Intent();

        selectedPositions.clear();
        // 把选中的条目位置写回红包数据的位置列表
        SparseBooleanArray sp = packetListView.getCheckedItemPositions();
        if (sp != null && sp.size() != 0) {
            for (int i = 0; i < sp.size(); i++) {
                if (sp.get(sp.keyAt(i))) {
                    selectedPositions.add(sp.keyAt(i));
                }
            }

        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void cancelSelection() {
        // Cancelling returns the same RESULT_OK as confirming, just with an empty position list.
        selectedPositions.clear();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onEvent(int taskId, Object... params) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void initViews() {
        FinalActivity.initInjectedView(this);
        topBar.setTopBarCenterText("红包");
        topBar.setLeftImageIsShow(true);

        packetsBean = (OrderPacketsBean) app.getObject(PACKET_BEAN_EXTRA);
        // The store is cleared right after reading, so a second read of the key would find
        // nothing.
        app.clearObjects();

        // With no bean, no adapter or click listener is set and the list stays empty.
        if (packetsBean != null) {

            topBar.setTopBarCenterText(packetsBean.getTitle());
            multiChoice = "1".equals(packetsBean.getMulti_able());

            selectedPositions = packetsBean.getPositions();

            packetList.addAll(packetsBean.getList());

            packetAdapter = new RedListAdapter(PacketSelectActivity.this, packetList, multiChoice);
            packetListView.setAdapter(packetAdapter);

            packetListView
                    .setChoiceMode(multiChoice ? ListView.CHOICE_MODE_MULTIPLE
                            : ListView.CHOICE_MODE_SINGLE);
            packetListView.setOnItemClickListener(this);

            // Re-checks the positions chosen on a previous visit so the choice can be edited.
            if (selectedPositions != null && selectedPositions.size() != 0) {
                for (int i = 0; i < selectedPositions.size(); i++) {
                    packetListView.setItemChecked(selectedPositions.get(i), true);
                }
            }

        }


    }

    @Override
    public void initData() {

    }


    @Override
    public void onPause2() {
        // Closes the screen whenever the onPause2 hook runs.
        finish();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_sure:
                onChange();
                break;
            case R.id.btn_canel:
                cancelSelection();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_red_order);
        activity = this;
        // Any failure during setup is caught and only reported with a toast, so the screen may
        // stay open partly built.
        try {
            initViews();
        } catch (Throwable e) {
            e.printStackTrace();
            showToast("页面初始化失败");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Redraws the rows so the adapter can show the new check state.
        packetAdapter.notifyDataSetChanged();
    }
}
