package com.cyrebex.www.bean;

/**
 * 红包
 */
public class RedListBean extends BaseBean {

    // 红包ID
    private String cp_id = "";
    private String subject = "";
    // 红包金额
    private String price = "";
    // 到期时间
    private String dqsj = "";
    // 状态
    private String zt = "";

    public String getCp_id() {
        return cp_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getPrice() {
        return price;
    }

    public String getDqsj() {
        return dqsj;
    }

    public String getZt() {
        return zt;
    }
}
