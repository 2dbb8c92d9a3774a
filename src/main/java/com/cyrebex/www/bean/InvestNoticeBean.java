/*
 * Pairs an icon string, empty by default, with a list of banner beans that stays null until set.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class InvestNoticeBean extends BaseBean {

	private String icon = "";

	private List<HomeBannerBean> list;

	public String getIcon() {
		return icon;
	}

	public List<HomeBannerBean> getList() {
		return list;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setList(List<HomeBannerBean> list) {
		this.list = list;
	}


}
