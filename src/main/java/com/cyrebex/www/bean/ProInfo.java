package com.cyrebex.www.bean;

/**
 * 产品详情中的一行信息，url非空时可点击
 */
public class ProInfo extends BaseBean {

    private String title = "";
    private String text = "";
    private String url = "";

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
