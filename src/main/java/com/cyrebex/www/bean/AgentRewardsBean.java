/*
 * Groups two reward totals, held as doubles, with the AgentRewardBean entries behind them; the
 * list is a plain reference.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class AgentRewardsBean extends BaseBean {
    private double total_reward;
    private double current_reward;
    private List<AgentRewardBean> list;

    /**
     * Nothing is initialised here: both totals start at 0.0, and getList returns null until
     * setList runs.
     */
    public AgentRewardsBean() {
    }

    public double getCurrent_reward() {
        return this.current_reward;
    }

    public List<AgentRewardBean> getList() {
        return this.list;
    }

    public double getTotal_reward() {
        return this.total_reward;
    }

    public void setCurrent_reward(double current_reward) {
        this.current_reward = current_reward;
    }

    public void setList(List<AgentRewardBean> list) {
        this.list = list;
    }

    public void setTotal_reward(double total_reward) {
        this.total_reward = total_reward;
    }
}
