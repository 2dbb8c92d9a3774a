/*
 * Holds the data for confirming a quick purchase, all as strings starting as "". Getters and
 * setters pass them through with no checks. Amounts, share counts and flags are text, so callers
 * parse or compare them themselves.
 */
package com.cyrebex.www.bean;

public class QuickBuyConfirmBean extends BaseBean
{
	private String pro_id = "";//产品ID
	private String subject = "";//产品名称
	private String current_id = "";//产品序号
	private String max_profit = "";//最高收益率
	/**
	 * available_balance is text. Double.parseDouble on the default "" throws
	 * NumberFormatException, so an unset balance must be checked before parsing.
	 */
	private String available_balance = "";//可用余额
	/**
	 * Parse enable_buy_num and min_buy_num before comparing them. As strings, "10" sorts before
	 * "5", so a text comparison gives the wrong order.
	 */
	private String enable_buy_num = "";//可购份数
	private String min_buy_num = "";//最小购买份数
	private String center_type = "";//产品中心类型
	private String unit = "";//单位
	/**
	 * price is the per-share amount as text. For example, "100" with 3 shares gives 300 once
	 * parsed.
	 */
	private String price = "";//单份金额，单位：元
	private String contract_url = "";  //合同地址
	private String lock_day = "";
	private String show_contract = "";
	
	private String is_novice = "";    //是否是新手产品
	/**
	 * Compared as text, the default "" is neither "0" nor "1", so an unset value matches neither
	 * documented state.
	 */
	private String enable_buy_novice = "";    //是否有新手购买份额  0：不可用  1：可用
	public String getAvailable_balance()
	{
		return available_balance;
	}
	public String getCenter_type()
	{
		return center_type;
	}
	public String getContract_url()
	{
		return contract_url;
	}
	public String getCurrent_id()
	{
		return current_id;
	}
	public String getEnable_buy_novice()
	{
		return enable_buy_novice;
	}
	public String getEnable_buy_num()
	{
		return enable_buy_num;
	}
	public String getIs_novice()
	{
		return is_novice;
	}
	public String getLock_day()
	{
		return lock_day;
	}
	public String getMax_profit()
	{
		return max_profit;
	}
	public String getMin_buy_num()
	{
		return min_buy_num;
	}
	public String getPrice()
	{
		return price;
	}
	public String getPro_id()
	{
		return pro_id;
	}
	public String getShow_contract()
	{
		return show_contract;
	}
	public String getSubject()
	{
		return subject;
	}
	public String getUnit()
	{
		return unit;
	}
	public void setAvailable_balance(String available_balance)
	{
		this.available_balance = available_balance;
	}
	public void setCenter_type(String center_type)
	{
		this.center_type = center_type;
	}
	public void setContract_url(String contract_url)
	{
		this.contract_url = contract_url;
	}
	public void setCurrent_id(String current_id)
	{
		this.current_id = current_id;
	}
	public void setEnable_buy_novice(String enable_buy_novice)
	{
		this.enable_buy_novice = enable_buy_novice;
	}
	public void setEnable_buy_num(String enable_buy_num)
	{
		this.enable_buy_num = enable_buy_num;
	}
	public void setIs_novice(String is_novice)
	{
		this.is_novice = is_novice;
	}
	public void setLock_day(String lock_day)
	{
		this.lock_day = lock_day;
	}
	public void setMax_profit(String max_profit)
	{
		this.max_profit = max_profit;
	}
	public void setMin_buy_num(String min_buy_num)
	{
		this.min_buy_num = min_buy_num;
	}
	public void setPrice(String price)
	{
		this.price = price;
	}
	public void setPro_id(String pro_id)
	{
		this.pro_id = pro_id;
	}
	public void setShow_contract(String show_contract)
	{
		this.show_contract = show_contract;
	}
	public void setSubject(String subject)
	{
		this.subject = subject;
	}
	public void setUnit(String unit)
	{
		this.unit = unit;
	}
}
