/*
 * Holds one child item's display data as nineteen package-private string fields that start empty:
 * title, photo url, price, counts, company and note text, a state flag, a sales bucket, a category
 * id and a profit range. Accessors only read and write fields, and no value is computed from
 * another.
 */
package com.cyrebex.www.bean;

/**
 * 最新项目 子界面 ExpandView item 实体
 */
public class NewProChildBean extends BaseBean {
    String subject = ""; // 标题
    String main_photo = ""; // 图片url
    String price = ""; // 单价
    String yhsy = ""; // 用户所得
    String pro_id = ""; // 项目id
    /**
     * Stored as text; if these hold numbers, comparing them as strings puts "9" after "10", so
     * parse them before comparing.
     */
    String quantity = "";
    String buynum = "";
    String sells = "";
    String sdq = "";
    String note2 = "";
    String cpny = ""; // 公司名
    String cyts = "";
    String note1 = "";
    /**
     * pro_type holds the flag as a string, so a check compares it with "1" or "0" using equals;
     * the empty default matches neither.
     */
    String pro_type = "";// 上下架标志 1:开始 0:未开始
    /**
     * truth_buy_num is text; choosing one of the bucketed ranges requires parsing it to a number
     * first, and an unset value of "" does not parse.
     */
    String truth_buy_num = ""; // 全多少项目 0;20% 20;40% 40;60%-60;80% 80;100%
    // 全部卖出为100%
    String pro_cat_id = ""; // 用于判断跳转
    /**
     * profit_lower and profit_high are independent strings; nothing orders them or checks that the
     * low value is below the high one.
     */
    String profit_lower = ""; // 最低收益
    String profit_high = ""; // 最高收益
    String allow_buy_num = ""; // 已卖项目数

    public String getAllow_buy_num() {
        return allow_buy_num;
    }

    public void setAllow_buy_num(String allow_buy_num) {
        this.allow_buy_num = allow_buy_num;
    }

    public String getBuynum() {
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }

    public String getCpny() {
        return cpny;
    }

    public void setCpny(String cpny) {
        this.cpny = cpny;
    }

    public String getCyts() {
        return cyts;
    }

    public void setCyts(String cyts) {
        this.cyts = cyts;
    }

    public String getMain_photo() {
        return main_photo;
    }

    public void setMain_photo(String main_photo) {
        this.main_photo = main_photo;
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

    public String getProfit_high() {
        return profit_high;
    }

    public void setProfit_high(String profit_high) {
        this.profit_high = profit_high;
    }

    public String getProfit_lower() {
        return profit_lower;
    }

    public void setProfit_lower(String profit_lower) {
        this.profit_lower = profit_lower;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSdq() {
        return sdq;
    }

    public void setSdq(String sdq) {
        this.sdq = sdq;
    }

    public String getSells() {
        return sells;
    }

    public void setSells(String sells) {
        this.sells = sells;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTruth_buy_num() {
        return truth_buy_num;
    }

    public void setTruth_buy_num(String truth_buy_num) {
        this.truth_buy_num = truth_buy_num;
    }

    public String getYhsy() {
        return yhsy;
    }

    /**
     * Setters store the argument as given, including null, which then makes the matching getter
     * return null instead of an empty string.
     */
    public void setYhsy(String yhsy) {
        this.yhsy = yhsy;
    }
}
