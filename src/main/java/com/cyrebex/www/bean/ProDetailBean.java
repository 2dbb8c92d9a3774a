/*
 * Holds the full detail of one project: descriptive text, price and quantity limits, an end time
 * and a day count, a link, output figures with display flags, and a profit range. All thirty-two
 * fields are package-private strings that start empty, and the accessors only read and write them.
 * Its enable_show_output, output_status and six month_ and day_ figures carry the same names as
 * fields on HQDetailBean.
 */
package com.cyrebex.www.bean;

/**
 * 项目详情
 */
public class ProDetailBean extends BaseBean {

    String pro_id = "";
    String subject = "";
    String yhsy = "";
    String price = "";
    String sdq = "";
    String quantity = "";
    String cpny = "";
    String cyts = "";
    /**
     * minsl and maxsl are separate strings; nothing here checks that minsl does not exceed maxsl,
     * and both must be parsed before comparing.
     */
    String maxsl = "";
    String minsl = "";
    String buynum = "";
    String note1 = "";
    String note2 = "";
    String xmjs = "";
    String aqbz = "";
    String xgzz = "";
    String kgmsl = "";
    String url = "";
    String allow_buy_num = "";
    /**
     * last_quantity, allow_buy_num and kgmsl are kept independently; no field here is computed
     * from another.
     */
    String last_quantity = "";
    /**
     * endtime is raw text with no date parsing; its format is whatever the setter receives.
     */
    String endtime = "";
    /*
     * 当前日期减去起息日的天数（取整数）
     * */
    String begin_rent_day = "";
    /**
     太阳宝详情 图表绘制
     */
    String enable_show_output    = "";
    /*
    *  太阳宝计算器标志
            2    //表示显示第一种计算器 根据周期和规模
            1	 //表示显示第二种计算器 根据规模和电站
            3		//这种情况并不走客户端的逻辑，而是直接跳转h5页面
            0		//以下是兼容客户端 请忽略
    */
    String output_status= "";
    /**
     月发电量
             */
    String month_output  = "";
    /**
     月co2减排
             */
    String month_co2_dec = "";
    /**
     月树木相当于固碳
             */
    String month_tree_dec    = "";
    /**
     日发电量
             */
    String day_output    = "";
    /**
     日co2减排
             */
    String day_co2_dec	= "";
    /**
     日树木相当于固碳
             */
    String day_tree_dec	= "";
    /**
     项目利润低值 单位%
             */
    String profit_lower	= "";
    /**
     项目利润高值 单位%
             */
    String profit_high	= "";

    public String getAllow_buy_num() {
        return allow_buy_num;
    }

    public void setAllow_buy_num(String allow_buy_num) {
        this.allow_buy_num = allow_buy_num;
    }

    public String getAqbz() {
        return aqbz;
    }

    public void setAqbz(String aqbz) {
        this.aqbz = aqbz;
    }

    /**
     * Returns the day count as a string; for example, Integer.parseInt on "12" gives 12, while the
     * empty default throws NumberFormatException.
     */
    public String getBegin_rent_day() {
        return begin_rent_day;
    }

    public void setBegin_rent_day(String begin_rent_day) {
        this.begin_rent_day = begin_rent_day;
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

    /**
     * enable_show_output is a string flag, so checks use equals; no code here ties it to
     * output_status.
     */
    public String getEnable_show_output() {
        return enable_show_output;
    }

    public void setEnable_show_output(String enable_show_output) {
        this.enable_show_output = enable_show_output;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getKgmsl() {
        return kgmsl;
    }

    public void setKgmsl(String kgmsl) {
        this.kgmsl = kgmsl;
    }

    public String getLast_quantity() {
        return last_quantity;
    }

    public void setLast_quantity(String last_quantity) {
        this.last_quantity = last_quantity;
    }

    public String getMaxsl() {
        return maxsl;
    }

    public void setMaxsl(String maxsl) {
        this.maxsl = maxsl;
    }

    public String getMinsl() {
        return minsl;
    }

    public void setMinsl(String minsl) {
        this.minsl = minsl;
    }

    public String getMonth_co2_dec() {
        return month_co2_dec;
    }

    public void setMonth_co2_dec(String month_co2_dec) {
        this.month_co2_dec = month_co2_dec;
    }

    /**
     * The month and day output figures are separate text values, none computed from another here,
     * so they can disagree if they are set inconsistently.
     */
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

    /**
     * Returns the calculator code as a string, so a branch compares it with "2", "1", "3" or "0"
     * using equals; the empty default matches none of them and falls through any such branch.
     */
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

    public String getProfit_high() {
        return profit_high;
    }

    public void setProfit_high(String profit_high) {
        this.profit_high = profit_high;
    }

    /**
     * profit_lower and profit_high are independent and nothing orders them, so a range display
     * must handle a missing or reversed pair.
     */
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * url is stored as given, with no format check.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
     * Setters store null as readily as text, after which the matching getter returns null rather
     * than an empty string.
     */
    public void setYhsy(String yhsy) {
        this.yhsy = yhsy;
    }
}
