/*
 * Describes one entry of HQDetailBean's buy_options list, with the same eight string fields as
 * HQCurrentBean, each initialized to an empty string.
 */
package com.cyrebex.www.bean;

/**
 * 活期项目 详情 buy options 项实体
 */
public class HQDetailOptionsBean extends BaseBean {
    /**
     * id and pro_id are independent fields; nothing here checks that pro_id equals the enclosing
     * HQDetailBean's pro_id.
     */
    private String id = "";
    private String pro_id = "";
    private String lockupperiod_type = ""; // 锁定期单位
    private String lockupperiod = ""; // 投资期限
    /**
     * lockupperiod, lockupperioddays and lockupperiod_type are stored separately, and nothing here
     * keeps them consistent with each other.
     */
    private String lockupperioddays = ""; // 锁定期
    private String apr = ""; // 预期收益
    private String transferfee = "";
    private String discountrate = "";

    public String getApr() {
        return apr;
    }

    /**
     * Accessors read and write fields directly; a null argument replaces the empty default, and
     * the getter then returns null.
     */
    public void setApr(String apr) {
        this.apr = apr;
    }

    public String getDiscountrate() {
        return discountrate;
    }

    public void setDiscountrate(String discountrate) {
        this.discountrate = discountrate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLockupperiod() {
        return lockupperiod;
    }

    public void setLockupperiod(String lockupperiod) {
        this.lockupperiod = lockupperiod;
    }

    public String getLockupperiod_type() {
        return lockupperiod_type;
    }

    public void setLockupperiod_type(String lockupperiod_type) {
        this.lockupperiod_type = lockupperiod_type;
    }

    public String getLockupperioddays() {
        return lockupperioddays;
    }

    public void setLockupperioddays(String lockupperioddays) {
        this.lockupperioddays = lockupperioddays;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getTransferfee() {
        return transferfee;
    }

    public void setTransferfee(String transferfee) {
        this.transferfee = transferfee;
    }

}
