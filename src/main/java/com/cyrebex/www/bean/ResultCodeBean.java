/*
 * Wraps a response as a code string, a details body of type T and a sign string. code and sign
 * start as "", and details starts null.
 */
package com.cyrebex.www.bean;

/**
 * @类功能说明：通用的网络接口返回JSON对象
 * 
 */

public class ResultCodeBean<T> extends BaseResultBean
{
	private String code = "";
	// 返回的信息主体
	private T details;
	// 签名
	private String sign = "";

	public String getCode()
	{
		return code;
	}

	public T getDetails()
	{
		return details;
	}

	public String getSign()
	{
		return sign;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public void setDetails(T details)
	{
		this.details = details;
	}

	public void setSign(String sign)
	{
		this.sign = sign;
	}

}
