/*
 * Serializable record of one friend entry: two string fields and a double reward, read and written
 * through plain accessors.
 */
package com.cyrebex.www.bean;

public class AgentFriendBean extends BaseBean {
    private String userid;
    private String username;
    private double reward_money;

    /**
     * The strings start as "" so their getters give "" rather than null until set, while
     * reward_money keeps the double default of 0.0.
     */
    public AgentFriendBean() {
        this.userid = "";
        this.username = "";
    }

    public double getReward_money() {
        return this.reward_money;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setReward_money(double reward_money) {
        this.reward_money = reward_money;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
