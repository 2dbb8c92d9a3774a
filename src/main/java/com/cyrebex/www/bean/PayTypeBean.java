/*
 * Pairs a payment name with an amount string, both set through the only constructor, so with no
 * no-argument constructor every instance needs both values up front.
 */
package com.cyrebex.www.bean;

public class PayTypeBean extends BaseBean {

	private String pay_name = "";
	private String pay_amount = "";

	/**
	 * The empty-string field defaults are overwritten here, so passing null leaves the fields
	 * null.
	 */
	public PayTypeBean(String pay_name, String pay_amount) {
		super();
		this.pay_name = pay_name;
		this.pay_amount = pay_amount;
	}

	public String getPay_amount() {
		return pay_amount;
	}

	public String getPay_name() {
		return pay_name;
	}

	public void setPay_amount(String pay_amount) {
		this.pay_amount = pay_amount;
	}

	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}

}
