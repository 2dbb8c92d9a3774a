/*
 * Holds a title split into leading text, a people count and trailing text, all strings that start
 * empty, so an unset part reads back as "" rather than null.
 */
package com.cyrebex.www.bean;

public class JoinPeopleTitleBean extends BaseBean {

	private String pre_text = "";
	private String people_count = "";
	private String ext_text = "";

	public String getExt_text() {
		return ext_text;
	}

	public String getPeople_count() {
		return people_count;
	}

	public String getPre_text() {
		return pre_text;
	}

	public void setExt_text(String ext_text) {
		this.ext_text = ext_text;
	}

	public void setPeople_count(String people_count) {
		this.people_count = people_count;
	}

	public void setPre_text(String pre_text) {
		this.pre_text = pre_text;
	}

}
