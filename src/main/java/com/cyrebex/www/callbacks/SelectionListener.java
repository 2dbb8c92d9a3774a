package com.cyrebex.www.callbacks;

/**
 * 选择监听器接口
 */
public interface SelectionListener {
    
    /**
     * 选择回调
     * @param selectedIndex 选中项索引
     */
    void onSelected(int selectedIndex);
}
