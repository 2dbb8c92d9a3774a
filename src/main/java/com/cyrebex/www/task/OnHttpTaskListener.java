/*
 * Receives NetEngine's request progress, start, result and failure; NetEngine delivers success
 * through onResult, never onSuccess.
 */
package com.cyrebex.www.task;

/**Http网络连接返回数据处理接口*/
public interface OnHttpTaskListener {
	public void onLoading(long count, long current);
	public void onSuccess(Object json,Object tag);
	public void onFailure(Throwable e,String err, Object tag);
	public void onstart();
	public void onResult(Object json,Object tag);
	
}
