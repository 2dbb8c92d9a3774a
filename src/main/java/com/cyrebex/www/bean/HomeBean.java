/*
 * Holds the data for a home screen: three strings, a list of banner beans, a list of order
 * strings, and nested beans for the about section, the new-user block, a notice and hot products.
 * Every member is a plain getter or setter with no checks, so callers read back exactly what was
 * stored.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class HomeBean extends BaseBean {

	/**
	 * The three string fields start as empty strings, so their getters return "" rather than null
	 * until a setter stores null.
	 */
	private String msg_state_count = "";
	private String act_center_url = "";
	private String topsUrl = "";
	private HotAboutBean about;

	/**
	 * The two lists and the nested beans have no default and stay null until set, so callers must
	 * check them before iterating or dereferencing.
	 */
	private List<HomeBannerBean> banner_list;

	private NewUserBean newUser;

	private HomeNoticeBean notice;
	private List<String> orderInfo;

	private ProdHotBean prodHot;

	public HotAboutBean getAbout() {
		return about;
	}

	public String getAct_center_url() {
		return act_center_url;
	}

	public List<HomeBannerBean> getBanner_list() {
		return banner_list;
	}

	public String getMsg_state_count() {
		return msg_state_count;
	}

	public NewUserBean getNewUser() {
		return newUser;
	}

	public HomeNoticeBean getNotice() {
		return notice;
	}

	public List<String> getOrderInfo() {
		return orderInfo;
	}

	public ProdHotBean getProdHot() {
		return prodHot;
	}

	public String getTopsUrl() {
		return topsUrl;
	}

	public void setAbout(HotAboutBean about) {
		this.about = about;
	}

	public void setAct_center_url(String act_center_url) {
		this.act_center_url = act_center_url;
	}

	public void setBanner_list(List<HomeBannerBean> banner_list) {
		this.banner_list = banner_list;
	}

	public void setMsg_state_count(String msg_state_count) {
		this.msg_state_count = msg_state_count;
	}

	public void setNewUser(NewUserBean newUser) {
		this.newUser = newUser;
	}

	public void setNotice(HomeNoticeBean notice) {
		this.notice = notice;
	}

	public void setOrderInfo(List<String> orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setProdHot(ProdHotBean prodHot) {
		this.prodHot = prodHot;
	}

	public void setTopsUrl(String topsUrl) {
		this.topsUrl = topsUrl;
	}

}
