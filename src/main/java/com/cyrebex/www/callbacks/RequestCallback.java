package com.cyrebex.www.callbacks;

/**
 * 网络请求回调接口
 */
public interface RequestCallback {
	
	/**
	 * 请求开始
	 */
	void onStart();
	
	/**
	 * 请求成功
	 */
	void onSuccess(Object data, Object extra);
	
	/**
	 * 请求失败
	 */
	void onFailure(Throwable error, String message, Object extra);
	
	/**
	 * 下载进度回调
	 * @param currentBytes 当前已下载字节数
	 * @param totalBytes 总字节数
	 */
	void onProgress(long currentBytes, long totalBytes);
	
	/**
	 * 请求结束
	 */
	void onResult(Object result, Object extra);
}
