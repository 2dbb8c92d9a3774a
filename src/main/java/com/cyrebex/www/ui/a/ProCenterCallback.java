package com.cyrebex.www.ui.a;

/**
 * 产品列表适配器的回调：列表没有可显示的数据时通知页面显示“暂无数据”
 */
public interface ProCenterCallback {

    void onEmpty();
}
