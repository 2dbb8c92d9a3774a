/*
 * Holds a count string and a list of AgentFriendBean entries. count starts as "", while list stays
 * null until setList assigns it.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class AgentFriendsBean extends BaseBean {
    private String count;
    private List<AgentFriendBean> list;

    public AgentFriendsBean() {
        this.count = "";
    }

    public String getCount() {
        return this.count;
    }

    public List<AgentFriendBean> getList() {
        return this.list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<AgentFriendBean> list) {
        this.list = list;
    }
}
