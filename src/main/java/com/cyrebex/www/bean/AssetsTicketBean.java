/*
 * Holds expire_time and year_rate as strings, each defaulting to "". A rate such as "4.5" stays
 * text and must be parsed before use.
 */
package com.cyrebex.www.bean;

public class AssetsTicketBean extends BaseBean {
    private String expire_time;
    private String year_rate;

    public AssetsTicketBean() {
        this.year_rate = "";
        this.expire_time = "";
    }

    public String getExpire_time() {
        return this.expire_time;
    }

    public String getYear_rate() {
        return this.year_rate;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }
}
