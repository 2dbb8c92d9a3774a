package com.cyrebex.www.callbacks;

/**
 * 可取消操作接口
 */
public interface Cancellable {
	
	/**
	 * 取消操作
	 */
	public void cancel();

}
