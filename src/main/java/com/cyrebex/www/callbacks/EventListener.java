package com.cyrebex.www.callbacks;

/**
 * 事件监听器接口
 */
public interface EventListener {
	
	/**
	 * 事件回调
	 * @param eventCode 事件代码
	 * @param params 参数数组
	 */
	void onEvent(int eventCode, Object... params);
	
	/**
	 * 关闭回调
	 */
	void onClose();
}
