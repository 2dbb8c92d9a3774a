package com.cyrebex.www.bean;

import java.util.List;

/**
 * 列表接口返回JSON对象：{status, msg, data:[...]}
 */
public class ResultListBean<T> extends BaseResultBean {

	// 返回的列表
	private List<T> data;

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

}
