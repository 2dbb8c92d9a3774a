/*
 * Serializable record of one banner entry holding nine string fields. Its no-arg constructor sets
 * each field to "", and its accessors copy values in and out unchanged. It shares h5_url and img
 * with Bannerld, which leaves them null instead.
 */
package com.cyrebex.www.bean;

public class HomeBannerBean extends BaseBean {
    private String title;
    private String notice_title;
    private String img;
    /**
     * type and pro_type are separate strings; the bean neither ties one to the other nor checks
     * their values.
     */
    private String type;
    private String pro_type;
    private String pro_id;
    /**
     * click_enable and need_login are flags kept as strings, so callers decide their meaning by
     * comparing text, not by a boolean test.
     */
    private String click_enable;
    private String h5_url;
    private String need_login;

    /**
     * Setting every field to "" means a banner built here reads "" for an absent value, whereas a
     * setter passed null stores null.
     */
    public HomeBannerBean() {
        this.title = "";
        this.notice_title = "";
        this.img = "";
        this.type = "";
        this.pro_type = "";
        this.pro_id = "";
        this.click_enable = "";
        this.h5_url = "";
        this.need_login = "";
    }

    public String getClick_enable() {
        return this.click_enable;
    }

    public String getH5_url() {
        return this.h5_url;
    }

    public String getImg() {
        return this.img;
    }

    public String getNeed_login() {
        return this.need_login;
    }

    public String getNotice_title() {
        return this.notice_title;
    }

    public String getPro_id() {
        return this.pro_id;
    }

    public String getPro_type() {
        return this.pro_type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setClick_enable(String click_enable) {
        this.click_enable = click_enable;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNeed_login(String need_login) {
        this.need_login = need_login;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setPro_type(String pro_type) {
        this.pro_type = pro_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
