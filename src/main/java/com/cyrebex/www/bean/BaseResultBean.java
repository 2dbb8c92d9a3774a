package com.cyrebex.www.bean;

/**
 * 接口返回的公共部分：状态码和提示信息
 */
public class BaseResultBean extends BaseBean {

	// 状态码，"200"（payapi 为 code "0000"）表示成功
	private String status;
	// 提示信息
	private String msg;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
