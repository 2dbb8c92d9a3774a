/*
 * Holds one bound card record as thirteen string fields, each starting as an empty string, with
 * plain getters and setters.
 */
package com.cyrebex.www.bean;

/**
 * 绑定投资卡的 界面 实体
 */
public class IsBindCard extends BaseBean {
    String yhk_id = "";
    String userid = "";
    String bank_id = "";
    String card = "";
    String khh = "";
    String zt = "";
    /**
     * add_time is kept as raw text; no date parsing or format check happens here.
     */
    String add_time = "";
    String city = "";
    /**
     * is_default is a string flag, so tests need String.equals, and an unset record holds an empty
     * string that matches no non-empty flag value.
     */
    String is_default = "";
    String storablePan = "";
    String note = "";
    String bank_en = "";
    /*
     * 绑卡平台类型
     */
    String platform_type = "";

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBank_en() {
        return bank_en;
    }

    public void setBank_en(String bank_en) {
        this.bank_en = bank_en;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getKhh() {
        return khh;
    }

    public void setKhh(String khh) {
        this.khh = khh;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    /**
     * The setter stores the value unchanged; nothing limits it to known platform types.
     */
    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getStorablePan() {
        return storablePan;
    }

    public void setStorablePan(String storablePan) {
        this.storablePan = storablePan;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getYhk_id() {
        return yhk_id;
    }

    public void setYhk_id(String yhk_id) {
        this.yhk_id = yhk_id;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
