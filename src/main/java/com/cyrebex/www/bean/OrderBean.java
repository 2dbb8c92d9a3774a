package com.cyrebex.www.bean;

/**
 * 创建订单返回的信息
 */
public class OrderBean extends BaseBean {

    private String orderid = "";
    // 订单金额
    private String money = "";
    // 支付成功页面地址
    private String success_url = "";

    public String getOrderid() {
        return orderid;
    }

    public String getMoney() {
        return money;
    }

    public String getSuccess_url() {
        return success_url;
    }
}
