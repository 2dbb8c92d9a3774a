/*
 * Pairs a mobile string, empty by default, with an int state that reads 0 until set, so a zero
 * state also means unset.
 */
package com.cyrebex.www.bean;

public class MobileStateBean extends BaseBean {

	private int mobile_state;
	private String mobile = "";

	public String getMobile() {
		return mobile;
	}

	public int getMobile_state() {
		return mobile_state;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMobile_state(int mobile_state) {
		this.mobile_state = mobile_state;
	}

}
