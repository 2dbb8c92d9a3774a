/*
 * Groups a catid and name with a list of TraTypeChildBean entries; the fields have package access,
 * so classes in this package can bypass the accessors.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class TraTypeBean extends BaseBean {

    String catid = "";
    String name = "";
    /**
     * No initialiser, so getPro_meuns returns null until set; the setter keeps the caller's list
     * reference, so later changes to that list show through the getter.
     */
    List<TraTypeChildBean> pro_meuns;

    public String getCatid() {
        return catid;
    }

    public String getName() {
        return name;
    }

    public List<TraTypeChildBean> getPro_meuns() {
        return pro_meuns;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPro_meuns(List<TraTypeChildBean> pro_meuns) {
        this.pro_meuns = pro_meuns;
    }
}
