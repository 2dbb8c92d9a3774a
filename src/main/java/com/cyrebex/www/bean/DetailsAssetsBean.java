package com.cyrebex.www.bean;

/**
 * 资产明细（持有的订单）
 */
public class DetailsAssetsBean extends BaseBean {

    private String order_id = "";
    private String transfer_order_id = "";
    private String subject = "";
    private String money = "";
    // 年化收益
    private String yhsy = "";
    // 份数
    private String quantity = "";
    // 转让标志
    private String enable_transfer = "";
    // 转让状态
    private int transfer_market = 0;
    // 1可使用加息券
    private int enable_user_roll = 0;
    // 当前使用的加息券，可为空
    private AssetsTicketBean current_roll;

    public String getOrder_id() {
        return order_id;
    }

    public String getTransfer_order_id() {
        return transfer_order_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getMoney() {
        return money;
    }

    public String getYhsy() {
        return yhsy;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getEnable_transfer() {
        return enable_transfer;
    }

    public int getTransfer_market() {
        return transfer_market;
    }

    public int getEnable_user_roll() {
        return enable_user_roll;
    }

    public AssetsTicketBean getCurrent_roll() {
        return current_roll;
    }
}
