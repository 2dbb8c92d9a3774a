/*
 * Holds unread counts for system and activity messages as strings that start empty, so adding them
 * needs parsing that handles "" and non-numeric text.
 */
package com.cyrebex.www.bean;

public class NewsCountBean extends BaseBean {

	private String system_unread_count = "";
	private String activity_unread_count = "";

	public String getActivity_unread_count() {
		return activity_unread_count;
	}

	public String getSystem_unread_count() {
		return system_unread_count;
	}

	public void setActivity_unread_count(String activity_unread_count) {
		this.activity_unread_count = activity_unread_count;
	}

	public void setSystem_unread_count(String system_unread_count) {
		this.system_unread_count = system_unread_count;
	}

}
