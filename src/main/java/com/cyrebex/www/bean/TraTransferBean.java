/*
 * Holds one transfer record as string fields plus a selection flag, all read and written through
 * plain getters and setters with no checks. Each string field starts as an empty string, so
 * reading one before its setter runs gives "" rather than null.
 */
package com.cyrebex.www.bean;

public class TraTransferBean extends BaseBean {

	private String id ="";
	private String old_order_id ="";
	private String user_id ="";
	private String transfer_price ="";
	private String transfer_num="";
	private String transfer_amount="";
	private String transfer_time="";
	
	
	/**
	 * Has no initializer, so it reads false until setSelect is called. It is the only non-string
	 * field and is stored apart from the record values.
	 */
	private boolean isSelect;
	
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public String getId() {
		return id;
	}
	public String getOld_order_id() {
		return old_order_id;
	}
	public String getTransfer_amount() {
		return transfer_amount;
	}
	public String getTransfer_num() {
		return transfer_num;
	}
	public String getTransfer_price() {
		return transfer_price;
	}
	public String getTransfer_time() {
		return transfer_time;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOld_order_id(String old_order_id) {
		this.old_order_id = old_order_id;
	}
	public void setTransfer_amount(String transfer_amount) {
		this.transfer_amount = transfer_amount;
	}
	public void setTransfer_num(String transfer_num) {
		this.transfer_num = transfer_num;
	}
	public void setTransfer_price(String transfer_price) {
		this.transfer_price = transfer_price;
	}
	public void setTransfer_time(String transfer_time) {
		this.transfer_time = transfer_time;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	
	
}
