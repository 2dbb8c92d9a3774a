/*
 * Holds one investment sub-item. Its descriptive fields (icon, name, note, center_type,
 * pro_cat_id, max_profit, product_quantity) are strings that default to empty. Three camelCase
 * members sit beside them: the boolean shoudlShowBottomLine, the boolean shouldShowTitle and the
 * string titleContent. Both booleans start false, so neither flag is on until its setter is
 * called.
 */
package com.cyrebex.www.bean;

public class WealthInvestmentSubBean extends BaseBean {

	private String item_icon = "";
	private String item_name = "";
	private String note = "";
	private String center_type = "";
	private String pro_cat_id = "";
	private String max_profit = "";
	private String product_quantity = "";
	/**
	 * Primitive boolean that defaults to false; it is read through isShoudlShowBottomLine and
	 * written through setShoudlShowBottomLine, which use the field name as it is spelled.
	 */
	private boolean shoudlShowBottomLine;
	/**
	 * Empty until setTitleContent is called; it is kept separately from the shouldShowTitle flag,
	 * so setting one does not change the other.
	 */
	private String titleContent = "";
	
	private boolean shouldShowTitle;
	
	public boolean isShouldShowTitle() {
		return shouldShowTitle;
	}

	public void setShouldShowTitle(boolean shouldShowTitle) {
		this.shouldShowTitle = shouldShowTitle;
	}

	public String getTitleContent() {
		return titleContent;
	}

	public void setTitleContent(String titleContent) {
		this.titleContent = titleContent;
	}

	public String getCenter_type() {
		return center_type;
	}

	public String getItem_icon() {
		return item_icon;
	}

	public String getItem_name() {
		return item_name;
	}

	public String getMax_profit() {
		return max_profit;
	}

	public String getNote() {
		return note;
	}

	public String getPro_cat_id() {
		return pro_cat_id;
	}

	public String getProduct_quantity() {
		return product_quantity;
	}

	public boolean isShoudlShowBottomLine() {
		return shoudlShowBottomLine;
	}

	public void setCenter_type(String center_type) {
		this.center_type = center_type;
	}

	public void setItem_icon(String item_icon) {
		this.item_icon = item_icon;
	}

	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}

	public void setMax_profit(String max_profit) {
		this.max_profit = max_profit;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPro_cat_id(String pro_cat_id) {
		this.pro_cat_id = pro_cat_id;
	}

	public void setProduct_quantity(String product_quantity) {
		this.product_quantity = product_quantity;
	}

	public void setShoudlShowBottomLine(boolean shoudlShowBottomLine) {
		this.shoudlShowBottomLine = shoudlShowBottomLine;
	}

}
