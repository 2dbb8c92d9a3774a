/*
 * Pairs an image string with an integer catid, which is 0 until setCatid is called.
 */
package com.cyrebex.www.bean;

public class HomeFunctionBean extends BaseBean {

	private String img = "";
	private int catid;

	public int getCatid() {
		return catid;
	}

	public String getImg() {
		return img;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}

	public void setImg(String img) {
		this.img = img;
	}

}
