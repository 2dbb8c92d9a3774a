package com.cyrebex.www.task;

/**
 * Activity接口定义
 */
public interface ISPIActivity {
	/** 初始化设置当前的UI界面 */
	public void init();

	/** 更新UI显示 */
	public void refresh(int taskID, Object ... objects);
}
