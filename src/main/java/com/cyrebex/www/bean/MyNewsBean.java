/*
 * Holds one page of messages: the page number, page size and page count as strings, plus the list
 * of message entries.
 */
package com.cyrebex.www.bean;

import java.util.List;

//消息中心
public class MyNewsBean extends BaseBean {

	/**
	 * Paging values are text that starts empty, so computing a next page needs parsing that
	 * handles "", and the message list stays null until set.
	 */
	private String page_no = "";
	private String page_size = "";
	private String page_count = "";
	private List<MyNewsListBean> msg_list;

	public List<MyNewsListBean> getMsg_list() {
		return msg_list;
	}

	public String getPage_count() {
		return page_count;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	public void setMsg_list(List<MyNewsListBean> msg_list) {
		this.msg_list = msg_list;
	}

	public void setPage_count(String page_count) {
		this.page_count = page_count;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

}
