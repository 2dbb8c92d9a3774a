/*
 * Holds one message's detail as fifteen string fields with plain getters and setters: ids, content
 * and titles, a link and its text, times, a display value, activity fields and an image URL. Every
 * field starts as an empty string, so an unset one reads back as "" rather than null.
 */
package com.cyrebex.www.bean;

public class MyNewsDetailBean extends BaseBean {

	/**
	 * The state and display values are free text, and nothing here restricts which values they
	 * take.
	 */
	private String state = "";
	private String l_id = "";
	private String content = "";
	private String name = "";
	private String title = "";
	/**
	 * The url and url_text fields are independent, so setting one never changes the other.
	 */
	private String url = "";
	private String url_text = "";
	/**
	 * Times are plain strings with no parsing here, so ordering or comparing them depends on the
	 * text format the setter was given.
	 */
	private String starttime = "";
	private String c_id = "";
	private String addtime = "";
	private String display = "";
	private String activity_name = "";
	private String activity_code = "";
	private String activity_endtime = "";
	private String imageUrl = "";

	public String getActivity_code() {
		return activity_code;
	}

	public String getActivity_endtime() {
		return activity_endtime;
	}

	public String getActivity_name() {
		return activity_name;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getC_id() {
		return c_id;
	}

	public String getContent() {
		return content;
	}

	public String getDisplay() {
		return display;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getL_id() {
		return l_id;
	}

	public String getName() {
		return name;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getUrl_text() {
		return url_text;
	}

	public void setActivity_code(String activity_code) {
		this.activity_code = activity_code;
	}

	public void setActivity_endtime(String activity_endtime) {
		this.activity_endtime = activity_endtime;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setC_id(String c_id) {
		this.c_id = c_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setL_id(String l_id) {
		this.l_id = l_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrl_text(String url_text) {
		this.url_text = url_text;
	}

}
