/*
 * Holds one product entry, or a page of them, for a product listing. Its scalar values (price,
 * profit, hold days, counts and so on) are all strings that default to empty, so numeric work
 * needs parsing and must handle "". Two list fields have no default and stay null until set: list
 * holds nested ProductsCenterBean entries of the same type, and transfer_last_order holds
 * MarqueeNoticeBean items. Every setter assigns the given value or reference directly.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class ProductsCenterBean extends BaseBean {

	/**
	 * Numeric-looking fields such as allow_buy_num, price and profit are kept as text, so an unset
	 * one reads as "" rather than 0.
	 */
	private String allow_buy_num = "", cat_img = "";
	private String current_id = "", hold_day = "";
	private String hold_year = "", is_fp = "";
	private String lock_day = "", price = "";
	private String pro_id = "", profit = "", subject = "";
	private String transfer_num = "", unit = "";
	private String notice = "";

	private List<MarqueeNoticeBean> transfer_last_order;// 转让公告

	public String getAllow_buy_num() {
		return allow_buy_num;
	}

	public String getCat_img() {
		return cat_img;
	}

	public String getCurrent_id() {
		return current_id;
	}

	public String getHold_day() {
		return hold_day;
	}

	public String getHold_year() {
		return hold_year;
	}

	public String getIs_fp() {
		return is_fp;
	}

	/**
	 * Declared in the middle of the class and typed as the class itself, so one bean can hold a
	 * list of child entries with the same fields; it is null until setList is called.
	 */
	private List<ProductsCenterBean> list;

	public List<ProductsCenterBean> getList() {
		return list;
	}

	public String getLock_day() {
		return lock_day;
	}

	public String getNotice() {
		return notice;
	}

	public String getPrice() {
		return price;
	}

	public String getPro_id() {
		return pro_id;
	}

	public String getProfit() {
		return profit;
	}

	public String getSubject() {
		return subject;
	}

	public List<MarqueeNoticeBean> getTransfer_last_order() {
		return transfer_last_order;
	}

	public String getTransfer_num() {
		return transfer_num;
	}

	public String getUnit() {
		return unit;
	}

	public void setAllow_buy_num(String allow_buy_num) {
		this.allow_buy_num = allow_buy_num;
	}

	public void setCat_img(String cat_img) {
		this.cat_img = cat_img;
	}

	public void setCurrent_id(String current_id) {
		this.current_id = current_id;
	}

	public void setHold_day(String hold_day) {
		this.hold_day = hold_day;
	}

	public void setHold_year(String hold_year) {
		this.hold_year = hold_year;
	}

	public void setIs_fp(String is_fp) {
		this.is_fp = is_fp;
	}

	public void setList(List<ProductsCenterBean> list) {
		this.list = list;
	}

	public void setLock_day(String lock_day) {
		this.lock_day = lock_day;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show
	 * through getTransfer_last_order.
	 */
	public void setTransfer_last_order(
			List<MarqueeNoticeBean> transfer_last_order) {
		this.transfer_last_order = transfer_last_order;
	}

	public void setTransfer_num(String transfer_num) {
		this.transfer_num = transfer_num;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
