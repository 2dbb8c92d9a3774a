/*
 * Carries a flat set of string values through getters and setters, with no parsing, arithmetic or
 * validation. Every field starts as the empty string, so a getter returns "" rather than null
 * until its setter runs, while a setter passed null stores null. Values named as prices, rates,
 * amounts and times stay text, so any number or date handling is left to the code that reads them.
 */
package com.cyrebex.www.bean;

public class TraProChildBean extends BaseBean {
    /**
     * Each field below is initialised to "" so that a freshly built bean never hands back null
     * from a getter; only a setter called with null changes that.
     */
    private String id = "";
    private String old_order_id = "";
    private String user_id = "";
    private String pro_id = "";
    /**
     * cost_price, floating_rate and transfer_price are independent strings: nothing here computes
     * one from another, so setting cost_price to "100" and floating_rate to "5" leaves
     * transfer_price at "" until it is set itself.
     */
    private String cost_price = "";
    private String floating_rate = "";
    private String transfer_price = "";
    private String transfer_num = "";
    /**
     * transfer_amount is not derived from transfer_price and transfer_num; after setting those to
     * "2" and "3" it still returns "" until setTransfer_amount is called.
     */
    private String transfer_amount = "";
    private String transfer_status = "";
    private String pro_sn = "";
    /**
     * transfer_time, cancel_time and buy_time have no format check, so comparing or ordering them
     * is left to callers.
     */
    private String transfer_time = "";
    private String cancel_time = "";
    private String buyer_id = "";
    private String buy_order_id = "";
    private String buy_time = "";
    private String subject = "";
    private String cyts = "";
    private String cpny = "";
    private String yhsy = "";
    private String catid = "";
    private String note1 = "";
    private String zsxm = "";
    private String username = "";
    private String note2 = "";
    private String transfer_lockupperioddays = "";
    /**
     * profit_lower and profit_high are stored separately and nothing here checks that either is
     * numeric or that one is not above the other.
     */
    private String profit_lower = "";
    private String profit_high = "";
    /**
     * pro_type, free and price have getters, but within this class only their initialisers assign
     * them, so for a bean filled through the setters shown here their getters return "".
     */
    private String pro_type = "";
    private String free = "";
    private String price = "";

    /**
     * Getters return the stored String itself; because String is immutable, a caller cannot change
     * the bean through the value it gets back.
     */
    public String getBuy_order_id() {
        return buy_order_id;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getCatid() {
        return catid;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getCpny() {
        return cpny;
    }

    public String getCyts() {
        return cyts;
    }

    public String getFloating_rate() {
        return floating_rate;
    }

    public String getId() {
        return id;
    }

    public String getNote1() {
        return note1;
    }

    public String getNote2() {
        return note2;
    }

    public String getOld_order_id() {
        return old_order_id;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getPro_type() {
        return pro_type;
    }

    public String getFree() {
        return free;
    }

    public String getPrice() {
        return price;
    }

    public String getPro_sn() {
        return pro_sn;
    }

    public String getProfit_high() {
        return profit_high;
    }

    public String getProfit_lower() {
        return profit_lower;
    }

    public String getSubject() {
        return subject;
    }

    public String getTransfer_amount() {
        return transfer_amount;
    }

    public String getTransfer_lockupperioddays() {
        return transfer_lockupperioddays;
    }

    public String getTransfer_num() {
        return transfer_num;
    }

    public String getTransfer_price() {
        return transfer_price;
    }

    public String getTransfer_status() {
        return transfer_status;
    }

    public String getTransfer_time() {
        return transfer_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getYhsy() {
        return yhsy;
    }

    public String getZsxm() {
        return zsxm;
    }

    /**
     * Setters overwrite without checks: an empty, null or non-numeric value is stored as given and
     * returned unchanged by the matching getter.
     */
    public void setBuy_order_id(String buy_order_id) {
        this.buy_order_id = buy_order_id;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public void setCpny(String cpny) {
        this.cpny = cpny;
    }

    public void setCyts(String cyts) {
        this.cyts = cyts;
    }

    public void setFloating_rate(String floating_rate) {
        this.floating_rate = floating_rate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public void setOld_order_id(String old_order_id) {
        this.old_order_id = old_order_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setPro_sn(String pro_sn) {
        this.pro_sn = pro_sn;
    }

    public void setProfit_high(String profit_high) {
        this.profit_high = profit_high;
    }

    public void setProfit_lower(String profit_lower) {
        this.profit_lower = profit_lower;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTransfer_amount(String transfer_amount) {
        this.transfer_amount = transfer_amount;
    }

    /**
     * transfer_lockupperioddays is kept as text, so a caller that needs it as a number must parse
     * it and handle the "" default itself.
     */
    public void setTransfer_lockupperioddays(String transfer_lockupperioddays) {
        this.transfer_lockupperioddays = transfer_lockupperioddays;
    }

    public void setTransfer_num(String transfer_num) {
        this.transfer_num = transfer_num;
    }

    public void setTransfer_price(String transfer_price) {
        this.transfer_price = transfer_price;
    }

    public void setTransfer_status(String transfer_status) {
        this.transfer_status = transfer_status;
    }

    public void setTransfer_time(String transfer_time) {
        this.transfer_time = transfer_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYhsy(String yhsy) {
        this.yhsy = yhsy;
    }

    public void setZsxm(String zsxm) {
        this.zsxm = zsxm;
    }
}
