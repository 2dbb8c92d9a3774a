/*
 * Carries the details of a wallet top-up request as eight strings. Each starts as "" and is stored
 * unchecked by its setter.
 */
package com.cyrebex.www.bean;

/**
 * 钱包充值申请信息
 * 
 */

public class RechargeApplyBean extends BaseBean
{
	/**
	 * amount is text, so callers must parse it. The empty default is not a zero amount.
	 */
	private String amount = "";
	private String storable_pan = "";
	private String bank_id = "";
	private String bank_name = "";
	/**
	 * entry_time is plain text, and this class does no date parsing on it.
	 */
	private String entry_time = "";
	/**
	 * external_ref_number, token and storable_pan are opaque strings here; nothing in this class
	 * parses or formats them.
	 */
	private String external_ref_number = "";
	private String card_no = "";
	private String token = "";

	public String getAmount()
	{
		return amount;
	}

	public String getBank_id()
	{
		return bank_id;
	}

	public String getBank_name()
	{
		return bank_name;
	}

	public String getCard_no()
	{
		return card_no;
	}

	public String getEntry_time()
	{
		return entry_time;
	}

	public String getExternal_ref_number()
	{
		return external_ref_number;
	}

	public String getStorable_pan()
	{
		return storable_pan;
	}

	public String getToken()
	{
		return token;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setBank_id(String bank_id)
	{
		this.bank_id = bank_id;
	}

	public void setBank_name(String bank_name)
	{
		this.bank_name = bank_name;
	}

	public void setCard_no(String card_no)
	{
		this.card_no = card_no;
	}

	public void setEntry_time(String entry_time)
	{
		this.entry_time = entry_time;
	}

	public void setExternal_ref_number(String external_ref_number)
	{
		this.external_ref_number = external_ref_number;
	}

	public void setStorable_pan(String storable_pan)
	{
		this.storable_pan = storable_pan;
	}

	public void setToken(String token)
	{
		this.token = token;
	}
}
