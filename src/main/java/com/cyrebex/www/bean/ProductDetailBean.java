/*
 * Holds the full detail of one product: names, rates, share counts, timing, flags, a list of
 * ProInfo entries and a MonitorBean. String fields start as "", while proInfo and monitor start
 * null. Setters store values unchecked. project_address and monitor have getters but no setters in
 * this class, so they keep their starting values unless the fields are written some other way.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class ProductDetailBean extends BaseBean
{
	private String proName = "";//产品名称
	private String proId = "";//产品ID
	private String proType = "";//产品类型
	/**
	 * Flags such as is_fp, isRaise, isNew and isBuy are strings, so a check must compare against
	 * exact text values.
	 */
	private String is_fp = ""; //是否分配额度产品
	private String minEarn = "";//最小收益率
	private String maxEarn = "";//最大收益率
	/**
	 * truth_buy_num, allow_buy_num, min_buy_num and unit are counts and amounts kept as text. They
	 * must be parsed before arithmetic, and Integer.parseInt on the default "" throws
	 * NumberFormatException.
	 */
	private String truth_buy_num = "";//真实购买份数
	private String allow_buy_num = "";//可购买份数
	private String unit = "";//单份金额
	private String price = "";//购买金额
	private String current_id = "";//当前序号
	private String lockStr = "";//锁定期
	/**
	 * endtime is plain text, and no format or time zone is parsed here.
	 */
	private String endtime = "";//剩余时间
	private String interestType = "";//利息计算方式
	private String earnings = "";//累计收益
	private String isRaise = "";//是否可加息
	private String raisePer = "";//加息百分比
	private String min_buy_num = "";//最小购买份数
	private String pay_type = "";//支付类型
	private String isNew = "";//是否新手标
	private String isBuy = "";//是否已买过
	/**
	 * Because this starts as "", an unset value is neither "0" nor any other flag value.
	 */
	private String isshowearnings = "";//0不显示收益列表
	private String holding = "";//在持债权数
	/**
	 * Starts null. setProInfo keeps the caller's list reference rather than a copy.
	 */
	private List<ProInfo> proInfo;
	private String project_address = "";//电站项目地址
	/**
	 * Starts null, so getMonitor returns null until the field is filled. Callers must null-check
	 * it before reading its data.
	 */
	private MonitorBean monitor;//电站监控数据
	
	public String getAllow_buy_num()
	{
		return allow_buy_num;
	}
	public String getCurrent_id()
	{
		return current_id;
	}
	public String getEarnings()
	{
		return earnings;
	}
	public String getEndtime()
	{
		return endtime;
	}
	public String getHolding()
	{
		return holding;
	}
	public String getInterestType()
	{
		return interestType;
	}
	public String getIsBuy()
	{
		return isBuy;
	}
	public String getIsNew()
	{
		return isNew;
	}
	public String getIsRaise()
	{
		return isRaise;
	}
	public String getIs_fp()
	{
		return is_fp;
	}
	public String getIsshowearnings()
	{
		return isshowearnings;
	}
	public String getLockStr()
	{
		return lockStr;
	}
	public String getMaxEarn()
	{
		return maxEarn;
	}
	public String getMinEarn()
	{
		return minEarn;
	}
	public String getMin_buy_num()
	{
		return min_buy_num;
	}
	public String getPay_type()
	{
		return pay_type;
	}
	public String getPrice()
	{
		return price;
	}
	public String getProId()
	{
		return proId;
	}
	/**
	 * Returns the stored list itself, or null when none was set.
	 */
	public List<ProInfo> getProInfo()
	{
		return proInfo;
	}
	public String getProject_address()
	{
		return project_address;
	}
	public MonitorBean getMonitor()
	{
		return monitor;
	}
	public String getProName()
	{
		return proName;
	}
	public String getProType()
	{
		return proType;
	}
	public String getRaisePer()
	{
		return raisePer;
	}
	public String getTruth_buy_num()
	{
		return truth_buy_num;
	}
	public String getUnit()
	{
		return unit;
	}
	public void setAllow_buy_num(String allow_buy_num)
	{
		this.allow_buy_num = allow_buy_num;
	}
	public void setCurrent_id(String current_id)
	{
		this.current_id = current_id;
	}
	public void setEarnings(String earnings)
	{
		this.earnings = earnings;
	}
	public void setEndtime(String endtime)
	{
		this.endtime = endtime;
	}
	public void setHolding(String holding)
	{
		this.holding = holding;
	}
	public void setInterestType(String interestType)
	{
		this.interestType = interestType;
	}
	public void setIsBuy(String isBuy)
	{
		this.isBuy = isBuy;
	}
	public void setIsNew(String isNew)
	{
		this.isNew = isNew;
	}
	public void setIsRaise(String isRaise)
	{
		this.isRaise = isRaise;
	}
	public void setIs_fp(String is_fp)
	{
		this.is_fp = is_fp;
	}
	public void setIsshowearnings(String isshowearnings)
	{
		this.isshowearnings = isshowearnings;
	}
	public void setLockStr(String lockStr)
	{
		this.lockStr = lockStr;
	}
	public void setMaxEarn(String maxEarn)
	{
		this.maxEarn = maxEarn;
	}
	public void setMinEarn(String minEarn)
	{
		this.minEarn = minEarn;
	}
	public void setMin_buy_num(String min_buy_num)
	{
		this.min_buy_num = min_buy_num;
	}
	public void setPay_type(String pay_type)
	{
		this.pay_type = pay_type;
	}
	public void setPrice(String price)
	{
		this.price = price;
	}
	public void setProId(String proId)
	{
		this.proId = proId;
	}
	public void setProInfo(List<ProInfo> proInfo)
	{
		this.proInfo = proInfo;
	}
	public void setProName(String proName)
	{
		this.proName = proName;
	}
	public void setProType(String proType)
	{
		this.proType = proType;
	}
	public void setRaisePer(String raisePer)
	{
		this.raisePer = raisePer;
	}
	public void setTruth_buy_num(String truth_buy_num)
	{
		this.truth_buy_num = truth_buy_num;
	}
	public void setUnit(String unit)
	{
		this.unit = unit;
	}
}
