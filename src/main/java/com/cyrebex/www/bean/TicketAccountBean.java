/*
 * Holds a money amount as a double, starting at 0.0, and a count as a string, starting as "".
 */
package com.cyrebex.www.bean;

public class TicketAccountBean extends BaseBean
{
	private double undraw_money;
	private String used_count = "";

	public double getUndraw_money()
	{
		return undraw_money;
	}

	public String getUsed_count()
	{
		return used_count;
	}

	public void setUndraw_money(double undraw_money)
	{
		this.undraw_money = undraw_money;
	}

	public void setUsed_count(String used_count)
	{
		this.used_count = used_count;
	}
	
}
