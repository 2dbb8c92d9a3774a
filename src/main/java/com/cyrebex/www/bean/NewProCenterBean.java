package com.cyrebex.www.bean;

import java.util.List;

/**
 * 新品列表
 */
public class NewProCenterBean extends BaseBean {

    private List<NewProChildBean> item_list;

    public List<NewProChildBean> getItem_list() {
        return item_list;
    }
}
