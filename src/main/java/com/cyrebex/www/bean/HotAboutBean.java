package com.cyrebex.www.bean;

/**
 * 首页"了解我们"
 */
public class HotAboutBean extends BaseBean {

    private String url = "";

    public String getUrl() {
        return url;
    }
}
