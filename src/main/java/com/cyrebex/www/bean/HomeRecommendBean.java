/*
 * Holds one recommended product as ten string fields with plain getters and setters, and no
 * parsing or validation.
 */
package com.cyrebex.www.bean;

public class HomeRecommendBean extends BaseBean {

	/**
	 * Every field starts as an empty string, so an unset field reads back as "" rather than null,
	 * while a setter given null does store null.
	 */
	private String pro_id = "";
	private String subject = "";
	private String build_type = "";
	/**
	 * Profit, price, day, count and percent values are all kept as text, so anything that does
	 * arithmetic or comparison on them has to convert first and cope with the empty default or
	 * with text that is not a number.
	 */
	private String is_float_profit = "";
	private String min_profit = "";
	private String max_profit = "";
	private String price = "";
	private String lock_day = "";
	private String shopper_num = "";
	private String sell_percent = "";

	public String getBuild_type() {
		return build_type;
	}

	public String getIs_float_profit() {
		return is_float_profit;
	}

	public String getLock_day() {
		return lock_day;
	}

	public String getMax_profit() {
		return max_profit;
	}

	public String getMin_profit() {
		return min_profit;
	}

	public String getPrice() {
		return price;
	}

	public String getPro_id() {
		return pro_id;
	}

	public String getSell_percent() {
		return sell_percent;
	}

	public String getShopper_num() {
		return shopper_num;
	}

	public String getSubject() {
		return subject;
	}

	public void setBuild_type(String build_type) {
		this.build_type = build_type;
	}

	public void setIs_float_profit(String is_float_profit) {
		this.is_float_profit = is_float_profit;
	}

	public void setLock_day(String lock_day) {
		this.lock_day = lock_day;
	}

	public void setMax_profit(String max_profit) {
		this.max_profit = max_profit;
	}

	public void setMin_profit(String min_profit) {
		this.min_profit = min_profit;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}

	public void setSell_percent(String sell_percent) {
		this.sell_percent = sell_percent;
	}

	public void setShopper_num(String shopper_num) {
		this.shopper_num = shopper_num;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

}
