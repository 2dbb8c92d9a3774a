/*
 * OptionAdapter calls hideOptionList when it is given this listener while holding no options.
 */
package com.cyrebex.www.ui.adapter;

/**
 * 购买选项列表的回调：没有可选的选项时让页面隐藏列表
 */
public interface OptionListListener {

    void hideOptionList();
}
