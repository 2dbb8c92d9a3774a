package com.cyrebex.www.bean;

/**
 * 开户行（支行）
 */
public class OpenBankBean extends BaseBean {

    private String id = "";
    private String title = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
