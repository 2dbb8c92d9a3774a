/*
 * Holds one ticket order: three strings starting as "", a double amount starting at 0.0, a boolean
 * flag starting false and an int position starting at 0.
 */
package com.cyrebex.www.bean;

public class TicketOrderBean extends BaseBean
{
	private String order_id = "";
	private String trade_type = "";
	private String pro_id = "";
	private double order_money;

	/**
	 * isOrder is read by isOrder() and written by setOrder(), so bean naming sees the property as
	 * order.
	 */
	private boolean isOrder;
	private int position;

	public String getOrder_id()
	{
		return order_id;
	}

	public double getOrder_money()
	{
		return order_money;
	}

	public int getPosition()
	{
		return position;
	}

	public String getPro_id()
	{
		return pro_id;
	}

	public String getTrade_type()
	{
		return trade_type;
	}

	public boolean isOrder()
	{
		return isOrder;
	}

	public void setOrder(boolean isOrder)
	{
		this.isOrder = isOrder;
	}

	public void setOrder_id(String order_id)
	{
		this.order_id = order_id;
	}

	public void setOrder_money(double order_money)
	{
		this.order_money = order_money;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public void setPro_id(String pro_id)
	{
		this.pro_id = pro_id;
	}

	public void setTrade_type(String trade_type)
	{
		this.trade_type = trade_type;
	}
	
}
