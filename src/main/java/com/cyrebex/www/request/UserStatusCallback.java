/*
 * Receives UserStatusRequest's status result, tagged with the caller's request code.
 */
package com.cyrebex.www.request;

import com.cyrebex.www.bean.UserStatusBean;

public  interface UserStatusCallback {
	
	public void onUserStatus(int requestCode, UserStatusBean userStatus);
}
