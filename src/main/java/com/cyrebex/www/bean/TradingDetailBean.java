package com.cyrebex.www.bean;

public class TradingDetailBean extends BaseBean {
    String proid = "";
    String subject = "";
    /**
     * max_transfer is kept as text and nothing here compares it with transfer_num or
     * transfer_amount.
     */
    String max_transfer = "";
    String yhsy = "";
    /**
     * profit_lower and profit_high are set separately, with no check that they are numeric or in
     * order.
     */
    String profit_lower = "";
    String profit_high = "";
    String pro_address = "";
    String carbon_bean = "";
    /**
     * pro_expire_year and pro_expire_day are independent; setting one does not update the other.
     */
    String pro_expire_year = "";
    String catid = "";
    String zr_xmjs = "";
    String zr_xgzz = "";
    String zr_aqbz = "";
    String cost_price = "";
    String transfer_price = "";
    /**
     * transfer_amount is not derived: after setTransfer_price("2") and setTransfer_num("3") it
     * still returns "" until setTransfer_amount is called.
     */
    String transfer_amount = "";
    String transfer_num = "";
    /**
     * contract_url is stored as given, with no check of its form.
     */
    String contract_url = "";
    /**
     * enable_show_output and output_status are plain strings with no fixed set of allowed values
     * here, so callers compare them as text.
     */
    String enable_show_output = "";
    String output_status = "";
    /**
     * The month_ and day_ figures are six independent strings; none is summed or scaled from
     * another, so setting day_output to "10" leaves month_output unchanged.
     */
    String month_output = "";
    String month_co2_dec = "";
    String month_tree_dec = "";
    String day_output = "";
    String day_co2_dec = "";
    String day_tree_dec = "";
    /**
     * trans_order_id is separate from proid; either can hold any string, empty included.
     */
    String trans_order_id = "";
    String pro_expire_day = "";
    /**
     * transfer_lockupperioddays is text, so a caller needing a day count must parse it and handle
     * the "" default.
     */
    String transfer_lockupperioddays = "";

    /**
     * Getters hand back the stored String; since String is immutable, the bean cannot be changed
     * through a returned value.
     */
    public String getCarbon_bean() {
        return carbon_bean;
    }

    public String getCatid() {
        return catid;
    }

    public String getContract_url() {
        return contract_url;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getDay_co2_dec() {
        return day_co2_dec;
    }

    public String getDay_output() {
        return day_output;
    }

    public String getDay_tree_dec() {
        return day_tree_dec;
    }

    public String getEnable_show_output() {
        return enable_show_output;
    }

    public String getMax_transfer() {
        return max_transfer;
    }

    public String getMonth_co2_dec() {
        return month_co2_dec;
    }

    public String getMonth_output() {
        return month_output;
    }

    public String getMonth_tree_dec() {
        return month_tree_dec;
    }

    public String getOutput_status() {
        return output_status;
    }

    public String getPro_address() {
        return pro_address;
    }

    public String getPro_expire_day() {
        return pro_expire_day;
    }

    public String getPro_expire_year() {
        return pro_expire_year;
    }

    public String getProfit_high() {
        return profit_high;
    }

    public String getProfit_lower() {
        return profit_lower;
    }

    public String getProid() {
        return proid;
    }

    public String getSubject() {
        return subject;
    }

    public String getTrans_order_id() {
        return trans_order_id;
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

    public String getYhsy() {
        return yhsy;
    }

    public String getZr_aqbz() {
        return zr_aqbz;
    }

    public String getZr_xgzz() {
        return zr_xgzz;
    }

    public String getZr_xmjs() {
        return zr_xmjs;
    }

    /**
     * Setters overwrite without checks, so an empty, null or malformed value is stored and
     * returned unchanged by the matching getter.
     */
    public void setCarbon_bean(String carbon_bean) {
        this.carbon_bean = carbon_bean;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public void setDay_co2_dec(String day_co2_dec) {
        this.day_co2_dec = day_co2_dec;
    }

    public void setDay_output(String day_output) {
        this.day_output = day_output;
    }

    public void setDay_tree_dec(String day_tree_dec) {
        this.day_tree_dec = day_tree_dec;
    }

    public void setEnable_show_output(String enable_show_output) {
        this.enable_show_output = enable_show_output;
    }

    public void setMax_transfer(String max_transfer) {
        this.max_transfer = max_transfer;
    }

    public void setMonth_co2_dec(String month_co2_dec) {
        this.month_co2_dec = month_co2_dec;
    }

    public void setMonth_output(String month_output) {
        this.month_output = month_output;
    }

    public void setMonth_tree_dec(String month_tree_dec) {
        this.month_tree_dec = month_tree_dec;
    }

    public void setOutput_status(String output_status) {
        this.output_status = output_status;
    }

    public void setPro_address(String pro_address) {
        this.pro_address = pro_address;
    }

    public void setPro_expire_day(String pro_expire_day) {
        this.pro_expire_day = pro_expire_day;
    }

    public void setPro_expire_year(String pro_expire_year) {
        this.pro_expire_year = pro_expire_year;
    }

    public void setProfit_high(String profit_high) {
        this.profit_high = profit_high;
    }

    public void setProfit_lower(String profit_lower) {
        this.profit_lower = profit_lower;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTrans_order_id(String trans_order_id) {
        this.trans_order_id = trans_order_id;
    }

    public void setTransfer_amount(String transfer_amount) {
        this.transfer_amount = transfer_amount;
    }

    public void setTransfer_lockupperioddays(String transfer_lockupperioddays) {
        this.transfer_lockupperioddays = transfer_lockupperioddays;
    }

    public void setTransfer_num(String transfer_num) {
        this.transfer_num = transfer_num;
    }

    public void setTransfer_price(String transfer_price) {
        this.transfer_price = transfer_price;
    }

    public void setYhsy(String yhsy) {
        this.yhsy = yhsy;
    }

    public void setZr_aqbz(String zr_aqbz) {
        this.zr_aqbz = zr_aqbz;
    }

    public void setZr_xgzz(String zr_xgzz) {
        this.zr_xgzz = zr_xgzz;
    }

    public void setZr_xmjs(String zr_xmjs) {
        this.zr_xmjs = zr_xmjs;
    }
}
