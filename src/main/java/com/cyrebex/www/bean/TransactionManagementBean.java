package com.cyrebex.www.bean;

/**
 * 交易记录（订单）
 */
public class TransactionManagementBean extends BaseBean {

    private String order_id = "";
    private String price = "";
    // 年化收益
    private String yhsy = "";
    // 份数
    private String old_num = "";
    // 订单金额
    private String money = "";
    // 状态
    private String zt = "";
    // "1"可支付
    private String enable_pay = "";
    // "1"可取消
    private String enable_cancle = "";
    // 支付方式：3快钱，5余额
    private int paypal_type = 0;

    public String getOrder_id() {
        return order_id;
    }

    public String getPrice() {
        return price;
    }

    public String getYhsy() {
        return yhsy;
    }

    public String getOld_num() {
        return old_num;
    }

    public String getMoney() {
        return money;
    }

    public String getZt() {
        return zt;
    }

    public String getEnable_pay() {
        return enable_pay;
    }

    public String getEnable_cancle() {
        return enable_cancle;
    }

    public int getPaypal_type() {
        return paypal_type;
    }
}
