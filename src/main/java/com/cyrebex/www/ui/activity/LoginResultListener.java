/*
 * Callback reporting a login outcome as a status and a code.
 */
package com.cyrebex.www.ui.activity;

/**登陆回调*/
public interface LoginResultListener {
	void loginResult(int status,int code);
}
