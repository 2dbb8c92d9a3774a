/*
 * Groups one response's two lists, a menu tree of HQMenuTreeBean entries and rows of HQlistBean,
 * under BaseBean.
 */
package com.cyrebex.www.bean;

import java.util.List;

/**
 * 活期宝主页面 返回实体
 */
public class HQCenterBean extends BaseBean {

    /**
     * Neither list has an initializer, so both read null until set; check for null before
     * iterating.
     */
    private List<HQMenuTreeBean> menu_tree;
    private List<HQlistBean> list;

    public List<HQlistBean> getList() {
        return list;
    }

    public List<HQMenuTreeBean> getMenu_tree() {
        return menu_tree;
    }

    public void setList(List<HQlistBean> list) {
        this.list = list;
    }

    public void setMenu_tree(List<HQMenuTreeBean> menu_tree) {
        this.menu_tree = menu_tree;
    }
}
