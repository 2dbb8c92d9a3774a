/*
 * Carries fifteen text values, each exposed through a plain getter and setter that stores or
 * returns the value with no checks or conversion.
 */
package com.cyrebex.www.bean;

public class HomeChildrenBean extends BaseBean {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until a
     * setter stores something. The setters accept null and store it unchanged, after which the
     * getter returns null.
     */
    private String subject = "";
    private String main_photo = "";
    /**
     * price is text, and so are quantity, buynum, sells and totalpage. Callers that need numbers
     * must parse them and handle empty or non-numeric values themselves, since nothing here
     * converts them.
     */
    private String price = "";
    private String yhsy = "";
    private String pro_id = "";
    private String quantity = "";
    private String buynum = "";
    private String sells = "";
    private String sdq = "";
    private String note2 = "";
    private String cpny = "";
    private String cyts = "";
    private String note1 = "";
    private String pro_type = "";
    private String totalpage = "";

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMain_photo() {
        return main_photo;
    }

    public void setMain_photo(String main_photo) {
        this.main_photo = main_photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getYhsy() {
        return yhsy;
    }

    public void setYhsy(String yhsy) {
        this.yhsy = yhsy;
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

    public String getBuynum() {
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }

    public String getSells() {
        return sells;
    }

    public void setSells(String sells) {
        this.sells = sells;
    }

    public String getSdq() {
        return sdq;
    }

    public void setSdq(String sdq) {
        this.sdq = sdq;
    }

    public String getNote2() {
        return note2;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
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

    public String getNote1() {
        return note1;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    public String getPro_type() {
        return pro_type;
    }

    public void setPro_type(String pro_type) {
        this.pro_type = pro_type;
    }
}
