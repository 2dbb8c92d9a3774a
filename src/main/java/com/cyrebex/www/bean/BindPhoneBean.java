/*
 * Serializable holder for one phone_no string, which starts as "" rather than null.
 */
package com.cyrebex.www.bean;

public class BindPhoneBean extends BaseBean {
    private String phone_no;

    public BindPhoneBean() {
        this.phone_no = "";
    }

    public String getPhone_no() {
        return this.phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }
}
