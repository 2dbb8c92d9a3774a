/*
 * Holds one product entry of a product list, each value kept as a string, plus a list of tag
 * strings. Every String field starts as "", so its getter returns "" rather than null unless a
 * setter was given null. marketing_tag_icon has no starting value and stays null until
 * setMarketing_tag_icon runs. Setters store their argument as given, with no checks.
 * ProductListBean and RecommendProductBean both hold lists of these entries.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class ProListDetailBean extends BaseBean
{
	private String pro_id = "";//产品ID
	private String subject = "";//产品名称
	/**
	 * Like the other is_ fields, this flag is a string, so a test against it must compare text,
	 * not a boolean.
	 */
	private String is_fp = "";
	private String lock_day = "";//产品锁定期
	/**
	 * Prices and rates are kept as text, so a caller must parse them before any arithmetic.
	 * Double.parseDouble on the default "" throws NumberFormatException.
	 */
	private String price = "";//原价
	private String max_profit_rate = "";//最高收益率
	private String marketing_profit_rate = "";//使用金融券后收益率
	private String sale_rate = "";//销量
	private String pay_type = "";//支付方式
	private String center_type = "";//区域
	private String product_tag_text = "";//产品标签说明
	private String is_marketing_profit_rate = "";//是否使用金融券后收益率
	private String is_current = "";//是否活期
	private String isNew = "";//是否新手标
	private String isBuy = "";//是否已买过
	private String snapup = "";//倒计时
	private String allow_buy_num = "";  //可购买份数
	private String base_profit_rate = "";  //基础利率
	/**
	 * Unlike the string fields this starts null, so a caller must check for null before iterating
	 * it.
	 */
	private List<String> marketing_tag_icon;//金融标签

	public String getAllow_buy_num()
	{
		return allow_buy_num;
	}
	public String getBase_profit_rate()
	{
		return base_profit_rate;
	}
	public String getCenter_type()
	{
		return center_type;
	}
	public String getIsBuy()
	{
		return isBuy;
	}
	public String getIsNew()
	{
		return isNew;
	}
	public String getIs_current()
	{
		return is_current;
	}
	public String getIs_fp()
	{
		return is_fp;
	}
	public String getIs_marketing_profit_rate()
	{
		return is_marketing_profit_rate;
	}
	public String getLock_day()
	{
		return lock_day;
	}
	public String getMarketing_profit_rate()
	{
		return marketing_profit_rate;
	}
	/**
	 * Returns the stored list itself, so changes made through the returned list show up in this
	 * bean.
	 */
	public List<String> getMarketing_tag_icon()
	{
		return marketing_tag_icon;
	}
	public String getMax_profit_rate()
	{
		return max_profit_rate;
	}
	public String getPay_type()
	{
		return pay_type;
	}
	public String getPrice()
	{
		return price;
	}
	public String getPro_id()
	{
		return pro_id;
	}
	public String getProduct_tag_text()
	{
		return product_tag_text;
	}
	public String getSale_rate()
	{
		return sale_rate;
	}
	public String getSnapup()
	{
		return snapup;
	}
	public String getSubject()
	{
		return subject;
	}
	public void setAllow_buy_num(String allow_buy_num)
	{
		this.allow_buy_num = allow_buy_num;
	}
	public void setBase_profit_rate(String base_profit_rate)
	{
		this.base_profit_rate = base_profit_rate;
	}
	public void setCenter_type(String center_type)
	{
		this.center_type = center_type;
	}
	public void setIsBuy(String isBuy)
	{
		this.isBuy = isBuy;
	}
	public void setIsNew(String isNew)
	{
		this.isNew = isNew;
	}
	public void setIs_current(String is_current)
	{
		this.is_current = is_current;
	}
	public void setIs_fp(String is_fp)
	{
		this.is_fp = is_fp;
	}
	public void setIs_marketing_profit_rate(String is_marketing_profit_rate)
	{
		this.is_marketing_profit_rate = is_marketing_profit_rate;
	}
	public void setLock_day(String lock_day)
	{
		this.lock_day = lock_day;
	}
	public void setMarketing_profit_rate(String marketing_profit_rate)
	{
		this.marketing_profit_rate = marketing_profit_rate;
	}
	/**
	 * Keeps the caller's list reference, not a copy. A null argument returns the field to its
	 * unset state.
	 */
	public void setMarketing_tag_icon(List<String> marketing_tag_icon)
	{
		this.marketing_tag_icon = marketing_tag_icon;
	}
	public void setMax_profit_rate(String max_profit_rate)
	{
		this.max_profit_rate = max_profit_rate;
	}
	public void setPay_type(String pay_type)
	{
		this.pay_type = pay_type;
	}
	public void setPrice(String price)
	{
		this.price = price;
	}
	public void setPro_id(String pro_id)
	{
		this.pro_id = pro_id;
	}
	public void setProduct_tag_text(String product_tag_text)
	{
		this.product_tag_text = product_tag_text;
	}
	public void setSale_rate(String sale_rate)
	{
		this.sale_rate = sale_rate;
	}
	public void setSnapup(String snapup)
	{
		this.snapup = snapup;
	}
	public void setSubject(String subject)
	{
		this.subject = subject;
	}
}
