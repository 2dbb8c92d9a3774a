/*
 * Describes one ticket as fifteen string fields plus a boolean selection flag. The strings start
 * as "" and pass through unchecked. isSelect starts false and is read with isSelect() and written
 * with setSelect(), so under JavaBean naming the property is select rather than isSelect.
 */
package com.cyrebex.www.bean;

public class TicketBean extends BaseBean
{
	private String detail_id = "";
	private String roll_id = "";
	private String order_id = "";
	private String come_e_time = "";
	private String status = "";
	/**
	 * year_rate is text, so a caller using it in arithmetic must parse it first. Parsing "" throws
	 * NumberFormatException.
	 */
	private String year_rate = "";
	private String source = "";
	private String tain_day = "";
	private String purpose = "";
	private String out_type = "";
	/**
	 * come_e_time, end_time and use_end_time are separate strings. No date parsing or ordering
	 * between them happens here.
	 */
	private String end_time = "";
	private String number = "";
	private String order_quantity = "";
	private String subject = "";
	private String use_end_time = "";
	
	/**
	 * Defaults to false, so every new instance starts unselected until setSelect(true) is called.
	 */
	private boolean isSelect;
	
	public String getCome_e_time()
	{
		return come_e_time;
	}
	public String getDetail_id()
	{
		return detail_id;
	}
	public String getEnd_time()
	{
		return end_time;
	}
	public String getNumber()
	{
		return number;
	}
	public String getOrder_id()
	{
		return order_id;
	}
	public String getOrder_quantity()
	{
		return order_quantity;
	}
	public String getOut_type()
	{
		return out_type;
	}
	public String getPurpose()
	{
		return purpose;
	}
	public String getRoll_id()
	{
		return roll_id;
	}
	public String getSource()
	{
		return source;
	}
	public String getStatus()
	{
		return status;
	}
	public String getSubject()
	{
		return subject;
	}
	public String getTain_day()
	{
		return tain_day;
	}
	public String getUse_end_time()
	{
		return use_end_time;
	}
	public String getYear_rate()
	{
		return year_rate;
	}
	public boolean isSelect()
	{
		return isSelect;
	}
	public void setCome_e_time(String come_e_time)
	{
		this.come_e_time = come_e_time;
	}
	public void setDetail_id(String detail_id)
	{
		this.detail_id = detail_id;
	}
	public void setEnd_time(String end_time)
	{
		this.end_time = end_time;
	}
	public void setNumber(String number)
	{
		this.number = number;
	}
	public void setOrder_id(String order_id)
	{
		this.order_id = order_id;
	}
	public void setOrder_quantity(String order_quantity)
	{
		this.order_quantity = order_quantity;
	}
	public void setOut_type(String out_type)
	{
		this.out_type = out_type;
	}
	public void setPurpose(String purpose)
	{
		this.purpose = purpose;
	}
	public void setRoll_id(String roll_id)
	{
		this.roll_id = roll_id;
	}
	/**
	 * The parameter name matches the field, so this.isSelect is required; without it the
	 * assignment would only change the parameter.
	 */
	public void setSelect(boolean isSelect)
	{
		this.isSelect = isSelect;
	}
	public void setSource(String source)
	{
		this.source = source;
	}
	public void setStatus(String status)
	{
		this.status = status;
	}
	public void setSubject(String subject)
	{
		this.subject = subject;
	}
	public void setTain_day(String tain_day)
	{
		this.tain_day = tain_day;
	}
	public void setUse_end_time(String use_end_time)
	{
		this.use_end_time = use_end_time;
	}
	public void setYear_rate(String year_rate)
	{
		this.year_rate = year_rate;
	}
}
