/*
 * Holds the fields of one listed product, all kept as strings that default to empty and are
 * overwritten unchanged by their setters.
 */
package com.cyrebex.www.bean;

public class HomeHotBean extends BaseBean {

	/**
	 * catid is a String here, while HomeFunctionBean keeps its catid as an int, so code that moves
	 * values between the two must convert.
	 */
	private String pro_id = "", pro_note = "", sdq = "", income_note = "",
			yhsy = "", catid = "";

	public String getCatid() {
		return catid;
	}

	public String getIncome_note() {
		return income_note;
	}

	public String getPro_id() {
		return pro_id;
	}

	public String getPro_note() {
		return pro_note;
	}

	public String getSdq() {
		return sdq;
	}

	public String getYhsy() {
		return yhsy;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public void setIncome_note(String income_note) {
		this.income_note = income_note;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}

	public void setPro_note(String pro_note) {
		this.pro_note = pro_note;
	}

	public void setSdq(String sdq) {
		this.sdq = sdq;
	}

	public void setYhsy(String yhsy) {
		this.yhsy = yhsy;
	}

}
