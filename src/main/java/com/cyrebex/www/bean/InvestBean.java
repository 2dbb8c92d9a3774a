/*
 * Groups an invest screen's notice, recommended product and tag menu list behind plain getters and
 * setters.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class InvestBean extends BaseBean {

	private InvestNoticeBean notice;

	private RecommendProductBean recommendProduct;

	/**
	 * No default is set here, so the tag menu list and both nested beans stay null until their
	 * setters are called.
	 */
	private List<ProductCatMenuBean> tagMenu;

	public InvestNoticeBean getNotice() {
		return notice;
	}

	public RecommendProductBean getRecommendProduct() {
		return recommendProduct;
	}

	public List<ProductCatMenuBean> getTagMenu() {
		return tagMenu;
	}

	public void setNotice(InvestNoticeBean notice) {
		this.notice = notice;
	}

	public void setRecommendProduct(RecommendProductBean recommendProduct) {
		this.recommendProduct = recommendProduct;
	}

	public void setTagMenu(List<ProductCatMenuBean> tagMenu) {
		this.tagMenu = tagMenu;
	}
}
