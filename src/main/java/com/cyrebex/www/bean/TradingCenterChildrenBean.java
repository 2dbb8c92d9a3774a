/*
 * Holds six string values behind getters and setters with no conversion; the fields have package
 * access and start as "", so each getter returns "" until its setter runs.
 */
package com.cyrebex.www.bean;

public class TradingCenterChildrenBean extends BaseBean {
    String zr_id = "";
    String quantity = "";
    String zr_num = "";
    /**
     * fee and fee_bz are stored independently; nothing here computes or checks either one against
     * the other or against quantity and zr_num.
     */
    String fee = "";
    String fee_bz = "";
    String ygmsl = "";

    public String getFee() {
        return fee;
    }

    public String getFee_bz() {
        return fee_bz;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getYgmsl() {
        return ygmsl;
    }

    public String getZr_id() {
        return zr_id;
    }

    public String getZr_num() {
        return zr_num;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFee_bz(String fee_bz) {
        this.fee_bz = fee_bz;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setYgmsl(String ygmsl) {
        this.ygmsl = ygmsl;
    }

    public void setZr_id(String zr_id) {
        this.zr_id = zr_id;
    }

    public void setZr_num(String zr_num) {
        this.zr_num = zr_num;
    }
}
