/*
 * ProductListAdapter calls onRequestStart after each notifyDataSetChanged that leaves zero rows.
 */
package com.cyrebex.www.ui.adapter;

/**
 * 活期中心列表适配器的回调：列表没有可显示的数据时通知页面（页面隐藏列表、清空数据）
 */
public interface RequestCallback {

    void onRequestStart();
}
