package com.cyrebex.www.bean;

/**
 * 转让中心二级条件
 */
public class TraTypeChildBean extends BaseBean {

    private String name = "";

    public String getName() {
        return name;
    }
}
