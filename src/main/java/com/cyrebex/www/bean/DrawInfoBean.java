/*
 * Serializable payload parsed via DrawInfoTokenA or DrawInfoTokenB as ResultBean<DrawInfoBean>. It
 * repeats BankBean's five bank fields and adds account_money, fee, deduct_fee_money, user_bank_id
 * and forecast_deal_datetime, all held as strings.
 */
package com.cyrebex.www.bean;

public class DrawInfoBean extends BaseBean {
    private String bank_id;
    private String bank_name;
    private String bank_en;
    /**
     * card is text, so a value such as "0012" keeps its leading zeros.
     */
    private String card;
    private String thumb;
    /**
     * Money amounts are strings, so comparing them as text misorders values:
     * "9.00".compareTo("10.00") is positive. Parse them before comparing or subtracting.
     */
    private String account_money;
    private String fee;
    private String deduct_fee_money;
    private String user_bank_id;
    /**
     * forecast_deal_datetime is stored as raw text; no date parsing or format check happens in
     * this bean.
     */
    private String forecast_deal_datetime;

    /**
     * All ten fields default to "", so when this constructor is used, a response lacking a key
     * leaves its getter returning "".
     */
    public DrawInfoBean() {
        this.bank_id = "";
        this.bank_name = "";
        this.bank_en = "";
        this.card = "";
        this.thumb = "";
        this.account_money = "";
        this.fee = "";
        this.deduct_fee_money = "";
        this.user_bank_id = "";
        this.forecast_deal_datetime = "";
    }

    public String getAccount_money() {
        return this.account_money;
    }

    public String getBank_en() {
        return bank_en;
    }

    public String getBank_id() {
        return this.bank_id;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public String getCard() {
        return this.card;
    }

    public String getDeduct_fee_money() {
        return this.deduct_fee_money;
    }

    public String getFee() {
        return this.fee;
    }

    public String getForecast_deal_datetime() {
        return this.forecast_deal_datetime;
    }

    public String getThumb() {
        return this.thumb;
    }

    public String getUser_bank_id() {
        return this.user_bank_id;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public void setBank_en(String bank_en) {
        this.bank_en = bank_en;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setDeduct_fee_money(String deduct_fee_money) {
        this.deduct_fee_money = deduct_fee_money;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setForecast_deal_datetime(String forecast_deal_datetime) {
        this.forecast_deal_datetime = forecast_deal_datetime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUser_bank_id(String user_bank_id) {
        this.user_bank_id = user_bank_id;
    }
}
