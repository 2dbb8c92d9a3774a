package com.cyrebex.www.bean;

/**
 * 旧版接口返回JSON对象：{status:200, msg, data}，status 为数字
 */
public class ResultData<T> extends BaseBean {

	private int status;
	private String msg;
	private T data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

}
