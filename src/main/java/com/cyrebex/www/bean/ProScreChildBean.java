package com.cyrebex.www.bean;

/**
 * 筛选条件的一个选项
 */
public class ProScreChildBean extends BaseBean {

    private String key = "";
    private String name = "";

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
