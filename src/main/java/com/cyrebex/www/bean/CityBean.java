package com.cyrebex.www.bean;

/**
 * 城市
 */
public class CityBean extends BaseBean {

    private String id = "";
    private String title = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
