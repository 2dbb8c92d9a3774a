/*
 * Serializable response payload, parsed via ChangeStatusToken as ResultBean<ChangeStatusBean>. It
 * combines five text fields with numeric limits and a zhye amount, and all accessors are plain
 * reads and writes.
 */
package com.cyrebex.www.bean;

public class ChangeStatusBean extends BaseBean {
    private String default_msg;
    private String note_1;
    private String note_2;
    private String is_set_cashpass;
    private String is_bind_card;
    /**
     * The setters store the limits as given, so an ordering such as min_num <= max_num or
     * min_price <= max_price is not enforced in this bean.
     */
    private int min_num;
    private int max_num;
    private double min_price;
    private double max_price;
    /**
     * zhye is a double, so an amount like 0.1 + 0.2 reads back as 0.30000000000000004; round or
     * format it before display.
     */
    private double zhye;

    /**
     * Only the five strings get "" defaults. The ints start at 0 and the doubles at 0.0, so an
     * absent limit reads as 0 rather than unset.
     */
    public ChangeStatusBean() {
        this.default_msg = "";
        this.note_1 = "";
        this.note_2 = "";
        this.is_set_cashpass = "";
        this.is_bind_card = "";
    }

    public String getDefault_msg() {
        return this.default_msg;
    }

    public String getIs_bind_card() {
        return this.is_bind_card;
    }

    public String getIs_set_cashpass() {
        return this.is_set_cashpass;
    }

    public int getMax_num() {
        return this.max_num;
    }

    public double getMax_price() {
        return this.max_price;
    }

    public int getMin_num() {
        return this.min_num;
    }

    public double getMin_price() {
        return this.min_price;
    }

    public String getNote_1() {
        return this.note_1;
    }

    public String getNote_2() {
        return this.note_2;
    }

    public double getZhye() {
        return this.zhye;
    }

    public void setDefault_msg(String default_msg) {
        this.default_msg = default_msg;
    }

    public void setIs_bind_card(String is_bind_card) {
        this.is_bind_card = is_bind_card;
    }

    public void setIs_set_cashpass(String is_set_cashpass) {
        this.is_set_cashpass = is_set_cashpass;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public void setMax_price(double max_price) {
        this.max_price = max_price;
    }

    public void setMin_num(int min_num) {
        this.min_num = min_num;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public void setNote_1(String note_1) {
        this.note_1 = note_1;
    }

    public void setNote_2(String note_2) {
        this.note_2 = note_2;
    }

    public void setZhye(double zhye) {
        this.zhye = zhye;
    }
}
