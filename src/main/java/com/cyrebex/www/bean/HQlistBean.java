/*
 * Holds one row of HQCenterBean's list: a project's subject, price, quantity and transfer fields,
 * the lockup, apr and fee fields also found on HQCurrentBean and HQDetailOptionsBean, and two
 * extra ids. All fourteen fields are strings that start empty, and the accessors only read and
 * write them.
 */
package com.cyrebex.www.bean;

/**
 * 活期宝主页面 返回 实体 项
 */
public class HQlistBean extends BaseBean {

    /**
     * Unlike HQCurrentBean there is no id field; pro_id, pro_current_id and pro_cat_id are the
     * only identifiers, all kept as text.
     */
    private String pro_id = "";
    private String subject = "";
    private String price = "";
    /**
     * transfer_allow_buy and max_transfer carry the same names as fields of HQDetailBean; nothing
     * here links a row to a detail object.
     */
    private String transfer_allow_buy = "";
    /**
     * price and quantity are text, so any arithmetic such as price times quantity requires parsing
     * both, and an unset value of "" fails to parse.
     */
    private String quantity = "";
    private String max_transfer = "";
    private String lockupperiod_type = ""; // 锁定期单位
    private String lockupperiod = ""; // 投资期限
    private String lockupperioddays = ""; // 锁定期
    private String apr = ""; // 预期收益
    private String transferfee = "";
    private String discountrate = "";
    /**
     * Two ids not present on the item beans above; both default to an empty string, so an unset id
     * reads as "" rather than null.
     */
    private String pro_current_id = "";
    private String pro_cat_id = "";

    public String getApr() {
        return apr;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public String getDiscountrate() {
        return discountrate;
    }

    public void setDiscountrate(String discountrate) {
        this.discountrate = discountrate;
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

    public String getMax_transfer() {
        return max_transfer;
    }

    public void setMax_transfer(String max_transfer) {
        this.max_transfer = max_transfer;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPro_cat_id() {
        return pro_cat_id;
    }

    public void setPro_cat_id(String pro_cat_id) {
        this.pro_cat_id = pro_cat_id;
    }

    public String getPro_current_id() {
        return pro_current_id;
    }

    /**
     * No check that the value matches any other bean; whatever the caller passes, including null,
     * is stored.
     */
    public void setPro_current_id(String pro_current_id) {
        this.pro_current_id = pro_current_id;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTransfer_allow_buy() {
        return transfer_allow_buy;
    }

    public void setTransfer_allow_buy(String transfer_allow_buy) {
        this.transfer_allow_buy = transfer_allow_buy;
    }

    public String getTransferfee() {
        return transferfee;
    }

    public void setTransferfee(String transferfee) {
        this.transferfee = transferfee;
    }
}
