/*
 * Holds one entry of the message list: the same fifteen string fields as the detail bean, plus a
 * category name, a category type and a second URL field, all with plain getters and setters. Each
 * field starts empty, so unset values read back as "". Nothing here converts an entry into the
 * detail bean, so copying between the two moves each field by hand.
 */
package com.cyrebex.www.bean;

public class MyNewsListBean extends BaseBean {

	private String state = "";
	private String l_id = "";
	private String content = "";
	private String name = "";
	private String title = "";
	private String url = "";
	private String url_text = "";
	private String starttime = "";
	private String c_id = "";
	private String addtime = "";
	private String display = "";
	private String activity_name = "";
	private String activity_code = "";
	private String activity_endtime = "";
	private String imageUrl = "";
	private String c_name = "";
	/**
	 * The _url field is separate from url above, so the two can hold different values and neither
	 * setter touches the other.
	 */
	private String _url = "";
	private String c_type = "";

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

	public String getC_name() {
		return c_name;
	}

	public String getC_type() {
		return c_type;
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

	/**
	 * The accessor pair for _url is named get_url and set_url, so any code that matches accessors
	 * to fields by name has to map this pair to _url rather than to url.
	 */
	public String get_url() {
		return _url;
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

	public void setC_name(String c_name) {
		this.c_name = c_name;
	}

	public void setC_type(String c_type) {
		this.c_type = c_type;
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

	/**
	 * The parameter is called url, but this setter writes _url and leaves the url field unchanged.
	 */
	public void set_url(String url) {
		_url = url;
	}

}
