package com.cyrebex.www.bean;

/**
 * 投资页的产品分类
 */
public class ProductCatMenuBean extends BaseBean {

    private String icon = "";
    private String name = "";
    private String tag_id = "";

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
