package com.cyrebex.www.callbacks;

/**
 * 数据请求回调接口
 */
public interface DataCallback {

	/**
	 * 数据请求回调
	 * 
	 * @param data 请求结果数据
	 * @param requestOptions 请求参数
	 * @param extraData 额外数据
	 */
	void onData(Object data, RequestOptions requestOptions, Object extraData);
}
