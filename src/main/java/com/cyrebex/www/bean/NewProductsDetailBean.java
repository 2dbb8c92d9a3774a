/*
 * Holds the fields of one new-project detail page as sixteen package-private strings that start
 * empty, read and written through plain accessors or same-package access. Unlike the other beans
 * in these files it does not extend BaseBean, so anything BaseBean adds is absent here.
 */
package com.cyrebex.www.bean;

/**
 * 最新项目详情 页面实体
 */
public class NewProductsDetailBean {
    String yhsy = "";
    String price = "";
    /**
     * maxsl, ktsl and kgmsl are separate text values; nothing here checks that one lies within
     * another, and each must be parsed before any comparison.
     */
    String maxsl = ""; // "最大购买份数"
    String sdq = "";
    String cpny = "";
    String cyts = "";
    /**
     * buynum and quantity are also stored as text, so the empty default must be handled before
     * parsing them to numbers.
     */
    String buynum = "";
    String note1 = "";
    String note2 = "";
    String quantity = "";
    String subject = "";
    /**
     * xgzz, xmjs and aqbz are free text with no length or format limits applied here.
     */
    String xgzz = "";
    String xmjs = "";
    String aqbz = "";
    String ktsl = ""; // 可投数量1
    String kgmsl = ""; // "可购买数量2"

    public String getAqbz() {
        return aqbz;
    }

    public void setAqbz(String aqbz) {
        this.aqbz = aqbz;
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

    public String getKgmsl() {
        return kgmsl;
    }

    public void setKgmsl(String kgmsl) {
        this.kgmsl = kgmsl;
    }

    public String getKtsl() {
        return ktsl;
    }

    public void setKtsl(String ktsl) {
        this.ktsl = ktsl;
    }

    public String getMaxsl() {
        return maxsl;
    }

    public void setMaxsl(String maxsl) {
        this.maxsl = maxsl;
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

    public String getSdq() {
        return sdq;
    }

    public void setSdq(String sdq) {
        this.sdq = sdq;
    }

    public String getXgzz() {
        return xgzz;
    }

    public void setXgzz(String xgzz) {
        this.xgzz = xgzz;
    }

    public String getXmjs() {
        return xmjs;
    }

    public void setXmjs(String xmjs) {
        this.xmjs = xmjs;
    }

    public String getYhsy() {
        return yhsy;
    }

    /**
     * Setters accept null and store it, replacing the empty-string default.
     */
    public void setYhsy(String yhsy) {
        this.yhsy = yhsy;
    }
}
