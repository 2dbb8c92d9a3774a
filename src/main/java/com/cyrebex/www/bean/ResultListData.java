package com.cyrebex.www.bean;

import java.util.List;

/**
 * 旧版列表接口返回JSON对象：{status:200, data:[...]}，status 为数字
 */
public class ResultListData<T> extends BaseBean {

	private int status;
	private List<T> data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

}
