/*
 * Serializable record of one reward entry with five string fields, exposed through getters and
 * setters.
 */
package com.cyrebex.www.bean;

public class AgentRewardBean extends BaseBean {
    /**
     * catid is the one field the constructor leaves unset, so getCatid returns null until setCatid
     * or a deserializer assigns it.
     */
    private String catid;
    /**
     * money is stored as text, so a value like "12.50" keeps its exact digits, and callers must
     * parse it before arithmetic.
     */
    private String money;
    private String createtime;
    private String friend_name;
    private String cat_name;

    public AgentRewardBean() {
        this.money = "";
        this.createtime = "";
        this.friend_name = "";
        this.cat_name = "";
    }

    public String getCat_name() {
        return this.cat_name;
    }

    public String getCatid() {
        return this.catid;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public String getFriend_name() {
        return this.friend_name;
    }

    public String getMoney() {
        return this.money;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
