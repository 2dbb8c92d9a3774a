/*
 * Extends TraProCenterAdapter with an optional ProCenterCallback2, which is told whenever a data
 * refresh leaves no rows.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;

import com.cyrebex.www.bean.TraProChildBean;

import java.util.ArrayList;

/**
 * 交易中心列表适配器：行的显示同 TraProCenterAdapter，刷新后列表为空时回调 onLoadEmpty
 */
public class ProCenterAdapter2 extends TraProCenterAdapter {

    private ProCenterCallback2 callback;

    public ProCenterAdapter2(Context context, ArrayList<TraProChildBean> list) {
        super(context, list);
    }

    public void setCallback(ProCenterCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base refresh runs first and the count is checked after it, so the callback sees the
        // post-refresh size. It fires on every empty refresh.
        super.notifyDataSetChanged();
        if (getCount() == 0 && callback != null) {
            callback.onLoadEmpty();
        }
    }
}
