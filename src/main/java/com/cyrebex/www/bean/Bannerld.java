/*
 * Two-string holder with no constructor, so h5_url and img start as null. The fields are
 * package-private and also exposed by accessors.
 */
package com.cyrebex.www.bean;

public class Bannerld extends BaseBean {
    String h5_url;
    String img;

    public String getH5_url() {
        return h5_url;
    }

    public String getImg() {
        return img;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
