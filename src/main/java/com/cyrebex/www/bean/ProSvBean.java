package com.cyrebex.www.bean;

/**
 * 筛选条件的值，随ProKBean转成JSON提交
 */
public class ProSvBean extends BaseBean {

    private String v = "";

    public void setV(String v) {
        this.v = v;
    }
}
