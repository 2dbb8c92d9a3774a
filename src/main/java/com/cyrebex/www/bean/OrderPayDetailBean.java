package com.cyrebex.www.bean;

/**
 * 快钱支付（billpaystart）返回的details，支付确认时回传
 */
public class OrderPayDetailBean extends BaseBean {

    private String orderId = "";
    // 短卡号
    private String storablePan = "";
    private String token = "";
    private String entryTime = "";

    public String getOrderId() {
        return orderId;
    }

    public String getStorablePan() {
        return storablePan;
    }

    public String getToken() {
        return token;
    }

    public String getEntryTime() {
        return entryTime;
    }
}
