package com.cyrebex.www.bean;

/**
 * 快钱绑卡（billbindstart）返回的details，绑卡确认时回传
 */
public class BindBankCardChildrenBean extends BaseBean {

    private String userId = "";
    private String orderId = "";
    // 短卡号
    private String storablePan = "";
    private String token = "";
    private String entryTime = "";

    public String getUserId() {
        return userId;
    }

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
