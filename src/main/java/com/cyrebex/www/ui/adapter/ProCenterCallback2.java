/*
 * ProCenterAdapter2 calls onLoadEmpty after each notifyDataSetChanged that leaves it with zero
 * rows.
 */
package com.cyrebex.www.ui.adapter;

/**
 * 交易中心列表适配器的回调：列表没有可显示的数据时通知页面显示“暂无数据”
 */
public interface ProCenterCallback2 {

    void onLoadEmpty();
}
