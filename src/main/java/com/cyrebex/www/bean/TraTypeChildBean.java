package com.cyrebex.www.bean;

/**
 * 转让中心二级条件
 */
public class TraTypeChildBean extends BaseBean {

    private String name = "";
    private String proid = "";

    public String getName() {
        return name;
    }

    public String getProid() {
        return proid;
    }
}
