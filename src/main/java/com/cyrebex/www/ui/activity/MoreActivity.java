/*
 * Shows a menu with help, customer service and about entries; the service entry builds a call
 * dialog from the service_phone string resource read in initViews.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.NetworkUtils;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.tv_help, click = "onClick")
    private TextView helpView;
    @ViewInject(id = R.id.llt_service, click = "onClick")
    private LinearLayout serviceLayout;
    @ViewInject(id = R.id.tv_about, click = "onClick")
    private TextView aboutView;
    private String servicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        initViews();
    }

    private void showServiceDialog() {
        // Hyphens are removed only from the number handed to MoreDialAction, and the dialog text
        // keeps them; for example 400-100-2000 is shown as is and dialed as 4001002000.
        String phone = servicePhone.replaceAll("-", "");
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContentText("拨打客服热线 : " + servicePhone);
        dialog.setLeftButton("取消", null);
        dialog.setRightButton("拨打", new MoreDialAction(this, phone));
        dialog.show();
    }

    @Override
    public void initViews() {
        topBar.setTopBarCenterText("更多");
        topBar.setLeftImageIsShow(true);
        FinalActivity.initInjectedView(this);
        // servicePhone stays null until this runs, and showServiceDialog depends on it.
        servicePhone = getString(R.string.service_phone);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps on the same view are dropped before any entry is handled.
        if (NetworkUtils.isFastClick(v.getId())) return;
        switch (v.getId()) {
        case R.id.tv_help:
            openActivity(HelpActivity.class);
            break;

        case R.id.llt_service:
            showServiceDialog();
            break;
        case R.id.tv_about:
            openActivity(AboutActivity.class);
            break;

        default:
            break;
        }
    }
}
