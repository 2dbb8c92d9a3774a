/*
 * Carries payment information for an order: a count, a coupon list and three string fields. The
 * int count starts at 0 and the coupon list starts null, while the strings start as "".
 */
package com.cyrebex.www.bean;

import java.util.List;

/**
 * 获取订单支付信息
 * 
 */
public class ProductPayInfoBean extends BaseBean
{
	
	/**
	 * A primitive int, so an absent value reads as 0 and cannot be told apart from a real zero.
	 */
	private int enable_roll_count;
	private List<OrderPacketsBean> coupons; //抵用券列表
	private String zhye = "";    //余额
	private String show_contract = "";   //是否展示合同信息
	private String contract_url = "";   //合同查看Url
	
	public String getContract_url()
	{
		return contract_url;
	}

	public List<OrderPacketsBean> getCoupons()
	{
		return coupons;
	}

	public int getEnable_roll_count()
	{
		return enable_roll_count;
	}

	public String getShow_contract()
	{
		return show_contract;
	}

	public String getZhye()
	{
		return zhye;
	}

	public void setContract_url(String contract_url)
	{
		this.contract_url = contract_url;
	}

	public void setCoupons(List<OrderPacketsBean> coupons)
	{
		this.coupons = coupons;
	}

	public void setEnable_roll_count(int enable_roll_count)
	{
		this.enable_roll_count = enable_roll_count;
	}

	public void setShow_contract(String show_contract)
	{
		this.show_contract = show_contract;
	}

	public void setZhye(String zhye)
	{
		this.zhye = zhye;
	}
	
	
}
