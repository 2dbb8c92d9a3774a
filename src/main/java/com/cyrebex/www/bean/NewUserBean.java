/*
 * Holds a new-user block's title, a title number and a bind-card value, all strings starting
 * empty. The bind-card value is text rather than a boolean, so any check on it depends on what was
 * set.
 */
package com.cyrebex.www.bean;

public class NewUserBean extends BaseBean {

	private String isBindCard = "";
	private String title = "";
	private String titleNum = "";

	public String getIsBindCard() {
		return isBindCard;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleNum() {
		return titleNum;
	}

	public void setIsBindCard(String isBindCard) {
		this.isBindCard = isBindCard;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleNum(String titleNum) {
		this.titleNum = titleNum;
	}

}
