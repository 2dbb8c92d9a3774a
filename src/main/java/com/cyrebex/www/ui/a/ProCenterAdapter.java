package com.cyrebex.www.ui.a;

import android.content.Context;

import com.cyrebex.www.bean.NewProChildBean;
import com.cyrebex.www.ui.adapter.NewProCenterAdapter;

import java.util.ArrayList;

/**
 * 新品中心列表适配器：行的显示同 NewProCenterAdapter，刷新后列表为空时回调 onEmpty
 */
public class ProCenterAdapter extends NewProCenterAdapter {

    private ProCenterCallback callback;

    public ProCenterAdapter(Context context, ArrayList<NewProChildBean> list) {
        super(context, list);
    }

    public void setCallback(ProCenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (getCount() == 0 && callback != null) {
            callback.onEmpty();
        }
    }
}
