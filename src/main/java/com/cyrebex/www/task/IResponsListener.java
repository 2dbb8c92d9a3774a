/*
 * Callback that receives a result object, its Task and a tag.
 */
package com.cyrebex.www.task;

public interface IResponsListener {
	public  void onData(Object data ,Task task,Object tag);
}
