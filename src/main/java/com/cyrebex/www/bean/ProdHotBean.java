/*
 * Carries one product summary as twelve string fields. Each starts as "", so a getter never
 * returns null unless its setter was given null. Getters and setters pass values straight through
 * with no parsing or checks.
 */
package com.cyrebex.www.bean;

public class ProdHotBean extends BaseBean
{
	private String title = "";//名称
	private String yhsy = "";//预期利率
	private String sdq  = ""; //锁定期
	private String minAmount = "";//起购金额
	private String buyerNum = "";//累计购买人次
	/**
	 * quantity and truth_buy_num are separate strings. Comparing them, such as 100 available
	 * against 40 bought, needs both parsed as numbers first.
	 */
	private String quantity = "";//可购份数
	private String truth_buy_num = "";  //真实购买份数
	private String earnings = "";//累计赚取利息
	private String pid = "";//产品ID
	private String pro_type = "";//产品类型
	/**
	 * type holds tag text and pro_type holds the product type. Both are free strings, and no set
	 * of allowed values is checked.
	 */
	private String type = "";//产品标签
	/**
	 * The countdown is stored as text, with no unit or format enforced here.
	 */
	private String snapup = "";  //倒计时

	public String getBuyerNum()
	{
		return buyerNum;
	}
	public String getEarnings()
	{
		return earnings;
	}
	public String getMinAmount()
	{
		return minAmount;
	}
	public String getPid()
	{
		return pid;
	}
	public String getPro_type()
	{
		return pro_type;
	}
	public String getQuantity()
	{
		return quantity;
	}
	public String getSdq()
	{
		return sdq;
	}
	public String getSnapup()
	{
		return snapup;
	}
	public String getTitle()
	{
		return title;
	}
	public String getTruth_buy_num()
	{
		return truth_buy_num;
	}
	public String getType()
	{
		return type;
	}
	public String getYhsy()
	{
		return yhsy;
	}
	public void setBuyerNum(String buyerNum)
	{
		this.buyerNum = buyerNum;
	}
	public void setEarnings(String earnings)
	{
		this.earnings = earnings;
	}
	public void setMinAmount(String minAmount)
	{
		this.minAmount = minAmount;
	}
	public void setPid(String pid)
	{
		this.pid = pid;
	}
	public void setPro_type(String pro_type)
	{
		this.pro_type = pro_type;
	}
	public void setQuantity(String quantity)
	{
		this.quantity = quantity;
	}
	public void setSdq(String sdq)
	{
		this.sdq = sdq;
	}
	public void setSnapup(String snapup)
	{
		this.snapup = snapup;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public void setTruth_buy_num(String truth_buy_num)
	{
		this.truth_buy_num = truth_buy_num;
	}
	public void setType(String type)
	{
		this.type = type;
	}
	public void setYhsy(String yhsy)
	{
		this.yhsy = yhsy;
	}
}
