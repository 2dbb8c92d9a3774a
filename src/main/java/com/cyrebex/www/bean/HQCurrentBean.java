/*
 * Carries one item's ids, lockup settings, apr, transfer fee and discount rate as plain strings,
 * each starting as an empty string so getters return "" rather than null until a setter stores
 * something else.
 */
package com.cyrebex.www.bean;

/**
 * 活期宝 当前界面 item 实体
 */
public class HQCurrentBean extends BaseBean {
    /**
     * Holds the same eight fields as HQDetailOptionsBean, so values can be moved between the two
     * field by field.
     */
    private String id = "";
    private String pro_id = "";
    private String lockupperiod_type = ""; // 锁定期单位
    /**
     * Numeric-looking values stay text; Integer.parseInt or new BigDecimal on the empty default
     * throws NumberFormatException, so callers must handle unset fields before parsing.
     */
    private String lockupperiod = ""; // 投资期限
    private String lockupperioddays = ""; // 锁定期
    private String apr = ""; // 预期收益
    private String transferfee = "";
    private String discountrate="";

    public String getApr() {
        return apr;
    }

    /**
     * Setters store the argument unchanged, with no validation, so passing null replaces the empty
     * default.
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
