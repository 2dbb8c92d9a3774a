package com.cyrebex.www.bean;

import java.util.List;

/**
 * 转让中心
 */
public class TraProCenterBean extends BaseBean {

    private List<TraProChildBean> list;
    // 一级条件
    private List<TraTypeBean> menu_tree;

    public List<TraProChildBean> getList() {
        return list;
    }

    public List<TraTypeBean> getMenu_tree() {
        return menu_tree;
    }
}
