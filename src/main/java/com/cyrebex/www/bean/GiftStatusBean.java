/*
 * Serializable record of coupon data: six string fields that default to "", plus one double,
 * coupon_total_price, that starts at 0.0.
 */
package com.cyrebex.www.bean;

public class GiftStatusBean extends BaseBean {
    /**
     * coupon_price and coupon_number are strings while coupon_total_price is a double. Using the
     * strings in arithmetic needs parsing first, e.g. Double.parseDouble("5.5") gives 5.5.
     */
    private String coupon_price;
    private String coupon_number;
    private String expire_date;
    /**
     * is_set_cashpass and today_is_shared are flags kept as strings, so callers test them by
     * comparing text rather than as booleans.
     */
    private String is_set_cashpass;
    private String today_is_shared;
    private String note_1;
    private double coupon_total_price;

    /**
     * coupon_total_price is left out of the defaults, so it reads 0.0 until set, while each string
     * reads "" rather than null.
     */
    public GiftStatusBean() {
        this.coupon_price = "";
        this.coupon_number = "";
        this.expire_date = "";
        this.is_set_cashpass = "";
        this.today_is_shared = "";
        this.note_1 = "";
    }

    public String getCoupon_number() {
        return this.coupon_number;
    }

    public String getCoupon_price() {
        return this.coupon_price;
    }

    public double getCoupon_total_price() {
        return this.coupon_total_price;
    }

    public String getExpire_date() {
        return this.expire_date;
    }

    public String getIs_set_cashpass() {
        return this.is_set_cashpass;
    }

    public String getNote_1() {
        return this.note_1;
    }

    public String getToday_is_shared() {
        return this.today_is_shared;
    }

    public void setCoupon_number(String coupon_number) {
        this.coupon_number = coupon_number;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setCoupon_total_price(double coupon_total_price) {
        this.coupon_total_price = coupon_total_price;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setIs_set_cashpass(String is_set_cashpass) {
        this.is_set_cashpass = is_set_cashpass;
    }

    public void setNote_1(String note_1) {
        this.note_1 = note_1;
    }

    public void setToday_is_shared(String today_is_shared) {
        this.today_is_shared = today_is_shared;
    }
}
