package com.cyrebex.www.bean;

/**
 * 活期中心分类
 */
public class HQMenuTreeBean extends BaseBean {

    private String catid = "";
    private String name = "";

    public String getCatid() {
        return catid;
    }

    public String getName() {
        return name;
    }
}
