package com.cyrebex.www.task;

/**
 * 顶部监听器
 */
public interface OnTopBarListener {

    /**
     * 左键点击
     */
    public void onTopBarLeftBtn();

    /**
     * 右键点击
     */
    public void onTopBarRightBtn();

    /**
     * 中间点击
     */
    public void onTopbarCenter();
}
