/*
 * Models the detail response for one project: descriptive text, purchase counts and price, a
 * contract link, a group of output figures with two display flags, a transfer flag, and the list
 * of buy options. Every String field starts as an empty string, while buy_options starts null. The
 * option list holds HQDetailOptionsBean entries, each with its own lockup, apr and fee values, so
 * per-option terms live there rather than on this bean. Accessors only read and write fields and
 * derive nothing.
 */
package com.cyrebex.www.bean;

import java.util.List;

/**
 * 活期项目详情 返回 实体
 */
public class HQDetailBean extends BaseBean {
    /**
     * pro_id is plain text, so comparing it with another bean's pro_id needs equals rather than
     * ==.
     */
    private String pro_id = "";
    private String subject = "";
    private String pro_type = "";
    private String catid = "";
    /**
     * max_transfer, already_buy_num, price and allow_buy_num are kept as text; any arithmetic on
     * them requires parsing first, and Integer.parseInt("") throws NumberFormatException.
     */
    private String max_transfer = "";
    private String yhsy = "";
    private String note1 = "";
    private String zr_xmjs = "";
    private String zr_aqbz = "";
    private String zr_xgzz = "";
    private String note2 = "";
    private String already_buy_num = "";
    private String price = "";
    private String allow_buy_num = "";
    private String contract_url = "";
    /**
     * Both flags are strings, so tests against them need String.equals; an unset flag stays empty
     * and matches no non-empty code.
     */
    private String enable_show_output = "";// 太阳宝详情 图表
    private String output_status = "";// 太阳宝计算器标志
    /**
     * The six month_ and day_ figures share their names with fields on ProDetailBean and are plain
     * text with no unit conversion here.
     */
    private String month_output = "";
    private String month_co2_dec = "";
    private String month_tree_dec = "";
    private String day_output = "";
    private String day_co2_dec = "";
    private String day_tree_dec = "";
    /**
     * transfer_allow_buy uses the same name as the field on HQlistBean; nothing here links the two
     * objects.
     */
    private String transfer_allow_buy = "";// 是否可转让
    List<HQDetailOptionsBean> buy_options;

    public String getAllow_buy_num() {
        return allow_buy_num;
    }

    public void setAllow_buy_num(String allow_buy_num) {
        this.allow_buy_num = allow_buy_num;
    }

    public String getAlready_buy_num() {
        return already_buy_num;
    }

    public void setAlready_buy_num(String already_buy_num) {
        this.already_buy_num = already_buy_num;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean's contents.
     */
    public List<HQDetailOptionsBean> getBuy_options() {
        return buy_options;
    }

    /**
     * Keeps the caller's list reference, so later changes made through that reference show up
     * here; null is accepted.
     */
    public void setBuy_options(List<HQDetailOptionsBean> buy_options) {
        this.buy_options = buy_options;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    public String getDay_co2_dec() {
        return day_co2_dec;
    }

    public void setDay_co2_dec(String day_co2_dec) {
        this.day_co2_dec = day_co2_dec;
    }

    public String getDay_output() {
        return day_output;
    }

    public void setDay_output(String day_output) {
        this.day_output = day_output;
    }

    public String getDay_tree_dec() {
        return day_tree_dec;
    }

    public void setDay_tree_dec(String day_tree_dec) {
        this.day_tree_dec = day_tree_dec;
    }

    public String getEnable_show_output() {
        return enable_show_output;
    }

    public void setEnable_show_output(String enable_show_output) {
        this.enable_show_output = enable_show_output;
    }

    public String getMax_transfer() {
        return max_transfer;
    }

    public void setMax_transfer(String max_transfer) {
        this.max_transfer = max_transfer;
    }

    public String getMonth_co2_dec() {
        return month_co2_dec;
    }

    public void setMonth_co2_dec(String month_co2_dec) {
        this.month_co2_dec = month_co2_dec;
    }

    public String getMonth_output() {
        return month_output;
    }

    public void setMonth_output(String month_output) {
        this.month_output = month_output;
    }

    public String getMonth_tree_dec() {
        return month_tree_dec;
    }

    public void setMonth_tree_dec(String month_tree_dec) {
        this.month_tree_dec = month_tree_dec;
    }

    public String getNote1() {
        return note1;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public String getNote2() {
        return note2;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public String getOutput_status() {
        return output_status;
    }

    public void setOutput_status(String output_status) {
        this.output_status = output_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getPro_type() {
        return pro_type;
    }

    public void setPro_type(String pro_type) {
        this.pro_type = pro_type;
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

    public String getYhsy() {
        return yhsy;
    }

    public void setYhsy(String yhsy) {
        this.yhsy = yhsy;
    }

    public String getZr_aqbz() {
        return zr_aqbz;
    }

    public void setZr_aqbz(String zr_aqbz) {
        this.zr_aqbz = zr_aqbz;
    }

    public String getZr_xgzz() {
        return zr_xgzz;
    }

    public void setZr_xgzz(String zr_xgzz) {
        this.zr_xgzz = zr_xgzz;
    }

    public String getZr_xmjs() {
        return zr_xmjs;
    }

    public void setZr_xmjs(String zr_xmjs) {
        this.zr_xmjs = zr_xmjs;
    }
}
