package com.cyrebex.www.bean;

/**
 * 省份
 */
public class ProvinceBean extends BaseBean {

    private String id = "";
    private String title = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
