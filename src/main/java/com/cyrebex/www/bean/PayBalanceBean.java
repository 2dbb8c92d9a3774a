/*
 * Holds an order id, income, packet, type and success URL as five strings that start empty, so an
 * unset field reads back as "". No field depends on another, and each setter changes only its own
 * value.
 */
package com.cyrebex.www.bean;

public class PayBalanceBean extends BaseBean {

	private String orderid = "";
	private String income = "";
	private String packet = "";
	private String type = "";
	private String success_url = "";

	public String getIncome() {
		return income;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getPacket() {
		return packet;
	}

	public String getSuccess_url() {
		return success_url;
	}

	public String getType() {
		return type;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setPacket(String packet) {
		this.packet = packet;
	}

	public void setSuccess_url(String success_url) {
		this.success_url = success_url;
	}

	public void setType(String type) {
		this.type = type;
	}

}
