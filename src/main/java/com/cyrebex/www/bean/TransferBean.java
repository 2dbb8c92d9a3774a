/*
 * Carries transfer values in two groups: string fields that default to empty strings, and int and
 * double fields that read as zero until a setter runs. Every method is a direct getter or setter
 * with no conversion or validation. Callers get back exactly what they stored, and any relation
 * between values must be kept by the code that fills this bean.
 */
package com.cyrebex.www.bean;

public class TransferBean extends BaseBean {

	/**
	 * Each string field starts as "", so a getter called before its setter returns an empty
	 * string, never null.
	 */
	private String center_type = "";
	private String subject = "";
	private String roll_rst = "";
	private String is_use_roll = "";
	private String profit = "";
	private String is_fp = "";
	private String unit = "";
	
	private String order_id="";
	private String fee="";
	private String enable_transfer_num="";
	private String transfer_notice="";
	private String roll_notice="";
	
	/**
	 * The numeric fields have no initializers, so they read 0 or 0.0 until set. No check here
	 * keeps min_date at or below max_date, or min_price at or below max_price; callers must keep
	 * that order themselves.
	 */
	private int max_date ;
	private double min_price ; //最小价格
	private int min_date ; //最小期限
	private double max_price ; //最大价格
	private int quantity ;
	private double price ;
	/**
	 * more_than_bank_profit and predict_profit are stored as given. Nothing in this class derives
	 * them from price, quantity or each other.
	 */
	private double more_than_bank_profit ;//额外收益
	private double predict_profit;
	
	/**
	 * These accessors sit apart from the rest but work the same way: a plain read or write of the
	 * double.
	 */
	public double getPredict_profit() {
		return predict_profit;
	}
	public void setPredict_profit(double predict_profit) {
		this.predict_profit = predict_profit;
	}
	public String getCenter_type() {
		return center_type;
	}
	public String getEnable_transfer_num() {
		return enable_transfer_num;
	}
	public String getFee() {
		return fee;
	}
	public String getIs_fp() {
		return is_fp;
	}
	public String getIs_use_roll() {
		return is_use_roll;
	}
	public int getMax_date() {
		return max_date;
	}
	public double getMax_price() {
		return max_price;
	}
	public int getMin_date() {
		return min_date;
	}
	public double getMin_price() {
		return min_price;
	}
	public double getMore_than_bank_profit() {
		return more_than_bank_profit;
	}
	public String getOrder_id() {
		return order_id;
	}
	public double getPrice() {
		return price;
	}
	public String getProfit() {
		return profit;
	}
	public int getQuantity() {
		return quantity;
	}
	public String getRoll_notice() {
		return roll_notice;
	}
	public String getRoll_rst() {
		return roll_rst;
	}
	public String getSubject() {
		return subject;
	}
	public String getTransfer_notice() {
		return transfer_notice;
	}
	public String getUnit() {
		return unit;
	}
	public void setCenter_type(String center_type) {
		this.center_type = center_type;
	}
	public void setEnable_transfer_num(String enable_transfer_num) {
		this.enable_transfer_num = enable_transfer_num;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setIs_fp(String is_fp) {
		this.is_fp = is_fp;
	}
	public void setIs_use_roll(String is_use_roll) {
		this.is_use_roll = is_use_roll;
	}
	public void setMax_date(int max_date) {
		this.max_date = max_date;
	}
	public void setMax_price(double max_price) {
		this.max_price = max_price;
	}
	public void setMin_date(int min_date) {
		this.min_date = min_date;
	}
	public void setMin_price(double min_price) {
		this.min_price = min_price;
	}
	public void setMore_than_bank_profit(double more_than_bank_profit) {
		this.more_than_bank_profit = more_than_bank_profit;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setProfit(String profit) {
		this.profit = profit;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public void setRoll_notice(String roll_notice) {
		this.roll_notice = roll_notice;
	}
	public void setRoll_rst(String roll_rst) {
		this.roll_rst = roll_rst;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setTransfer_notice(String transfer_notice) {
		this.transfer_notice = transfer_notice;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	
	
}
