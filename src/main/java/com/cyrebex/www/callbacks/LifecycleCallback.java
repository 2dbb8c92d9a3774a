package com.cyrebex.www.callbacks;

/**
 * 生命周期回调接口
 */
public interface LifecycleCallback {
	
	/**
	 * 暂停回调
	 */
	void onPause2();
	
	/**
	 * 恢复回调
	 */
	void onResume2();
	
	/**
	 * 销毁回调
	 */
	void onDestroy2();
}
