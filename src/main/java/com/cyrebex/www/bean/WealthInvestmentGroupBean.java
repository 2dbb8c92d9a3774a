/*
 * Groups a list of WealthInvestmentSubBean items under an item_name. Both fields are null until
 * their setters are called.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class WealthInvestmentGroupBean extends BaseBean {

	/**
	 * Has no initializer, so unlike most fields in these beans it starts as null rather than "".
	 */
	private String item_name;
	private List<WealthInvestmentSubBean> sub_item;

	public String getItem_name() {
		return item_name;
	}

	public List<WealthInvestmentSubBean> getSub_item() {
		return sub_item;
	}

	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}

	public void setSub_item(List<WealthInvestmentSubBean> sub_item) {
		this.sub_item = sub_item;
	}

}
