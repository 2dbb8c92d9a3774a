/*
 * Holds three display strings, an image, a name and an h5_url, each defaulting to empty and
 * replaced only through its setter.
 */
package com.cyrebex.www.bean;

public class HomeAboutBean extends BaseBean {

	private String img = "", name = "", h5_url = "";

	public String getH5_url() {
		return h5_url;
	}

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public void setH5_url(String h5_url) {
		this.h5_url = h5_url;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setName(String name) {
		this.name = name;
	}

}
