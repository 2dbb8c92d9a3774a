/*
 * Holds account security and binding status as twelve strings, each starting as "" and returned or
 * stored unchanged. Status flags such as is_set_paypwd, is_bind_phone, isBindCard and
 * is_auth_realname are text, so checks must compare strings. An unset "" matches no specific flag
 * value.
 */
package com.cyrebex.www.bean;

public class SafeInfoBean extends BaseBean
{
	private String bankCardImg = "";
	private String card_bank_name = "";
	/**
	 * bind_phone holds the number and is_bind_phone holds whether one is bound. The two are set
	 * separately, and this class does nothing to keep them in step.
	 */
	private String bind_phone = "";
	private String is_set_paypwd = "";
	private String id_card_no = "";
	private String is_bind_phone = "";
	private String real_name = "";
	/**
	 * has_enable_bind_card and isBindCard are separate flags, and this class does not derive one
	 * from the other.
	 */
	private String has_enable_bind_card = "";
	/**
	 * bank_card_no and id_card_no are stored exactly as given; this class does no masking or
	 * formatting.
	 */
	private String bank_card_no = "";
	private String isBindCard = "";
	private String is_auth_realname = "";
	private String username = "";

	public String getBankCardImg()
	{
		return bankCardImg;
	}

	public String getBank_card_no()
	{
		return bank_card_no;
	}

	public String getBind_phone()
	{
		return bind_phone;
	}

	public String getCard_bank_name()
	{
		return card_bank_name;
	}

	public String getHas_enable_bind_card()
	{
		return has_enable_bind_card;
	}

	public String getId_card_no()
	{
		return id_card_no;
	}

	public String getIsBindCard()
	{
		return isBindCard;
	}

	public String getIs_auth_realname()
	{
		return is_auth_realname;
	}

	public String getIs_bind_phone()
	{
		return is_bind_phone;
	}

	public String getIs_set_paypwd()
	{
		return is_set_paypwd;
	}

	public String getReal_name()
	{
		return real_name;
	}

	public String getUsername()
	{
		return username;
	}

	public void setBankCardImg(String bankCardImg)
	{
		this.bankCardImg = bankCardImg;
	}

	public void setBank_card_no(String bank_card_no)
	{
		this.bank_card_no = bank_card_no;
	}

	public void setBind_phone(String bind_phone)
	{
		this.bind_phone = bind_phone;
	}

	public void setCard_bank_name(String card_bank_name)
	{
		this.card_bank_name = card_bank_name;
	}

	public void setHas_enable_bind_card(String has_enable_bind_card)
	{
		this.has_enable_bind_card = has_enable_bind_card;
	}

	public void setId_card_no(String id_card_no)
	{
		this.id_card_no = id_card_no;
	}

	public void setIsBindCard(String isBindCard)
	{
		this.isBindCard = isBindCard;
	}

	public void setIs_auth_realname(String is_auth_realname)
	{
		this.is_auth_realname = is_auth_realname;
	}

	public void setIs_bind_phone(String is_bind_phone)
	{
		this.is_bind_phone = is_bind_phone;
	}

	public void setIs_set_paypwd(String is_set_paypwd)
	{
		this.is_set_paypwd = is_set_paypwd;
	}

	public void setReal_name(String real_name)
	{
		this.real_name = real_name;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

}
