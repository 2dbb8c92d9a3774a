/*
 * Carries three groups of string fields, each initialised to an empty string rather than null,
 * through plain getters and setters. The setters store whatever value they are given, null
 * included, so the empty default holds only until a setter is called.
 */
package com.cyrebex.www.bean;

public class EnvironmentalBean extends BaseBean {
	/**
	 * Fields pair up by prefix: er_name with er_value, ec_name with ec, and pt_name with pt.
	 */
	private String er_name = "";
	private String er_value = "";
	private String ec_name = "";
	private String ec = "";
	private String pt_name = "";
	private String pt = "";

	public String getEc() {
		return ec;
	}

	public String getEc_name() {
		return ec_name;
	}

	public String getEr_name() {
		return er_name;
	}

	public String getEr_value() {
		return er_value;
	}

	public String getPt() {
		return pt;
	}

	public String getPt_name() {
		return pt_name;
	}

	public void setEc(String ec) {
		this.ec = ec;
	}

	public void setEc_name(String ec_name) {
		this.ec_name = ec_name;
	}

	public void setEr_name(String er_name) {
		this.er_name = er_name;
	}

	public void setEr_value(String er_value) {
		this.er_value = er_value;
	}

	public void setPt(String pt) {
		this.pt = pt;
	}

	public void setPt_name(String pt_name) {
		this.pt_name = pt_name;
	}

}
