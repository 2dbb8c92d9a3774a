package com.cyrebex.www.bean;

/**
 * 产品列表的排序方式
 */
public class ProListSortBean extends BaseBean {

    private String sort_name = "";
    private String sort_type = "";

    public String getSort_name() {
        return sort_name;
    }

    public String getSort_type() {
        return sort_type;
    }
}
