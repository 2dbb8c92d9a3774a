package com.cyrebex.www.bean;

/**
 * 通用的网络接口返回JSON对象：{status, msg, data}
 */
public class ResultBean<T> extends BaseResultBean {

	// 返回的信息主体
	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

}
