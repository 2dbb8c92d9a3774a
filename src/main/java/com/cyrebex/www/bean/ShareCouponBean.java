package com.cyrebex.www.bean;

/**
 * 创建分享红包/礼包返回的分享信息
 */
public class ShareCouponBean extends BaseBean {

    // 活动说明
    private String act_desc = "";
    private String share_title = "";
    private String share_content = "";
    private String share_url = "";
    private String share_img = "";

    public String getAct_desc() {
        return act_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }
}
