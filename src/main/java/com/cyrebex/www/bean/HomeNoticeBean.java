/*
 * Carries a notice's text and link as two strings, each starting empty so the getters return ""
 * until a setter stores another value, null included.
 */
package com.cyrebex.www.bean;

//首页 - 公告
public class HomeNoticeBean extends BaseBean {

	private String notice_content = "";
	private String notice_url = "";

	public String getNotice_content() {
		return notice_content;
	}

	public String getNotice_url() {
		return notice_url;
	}

	public void setNotice_content(String notice_content) {
		this.notice_content = notice_content;
	}

	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}

}
