/*
 * Captures the generic type ResultBean<UserStatusBean> so Gson can build it. UserStatusRequest
 * creates one for each response and passes its getType result to GsonHelper.fromJson.
 */
package com.cyrebex.www.request;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.UserStatusBean;

class UserStatusType extends TypeToken<ResultBean<UserStatusBean>> {
	final UserStatusRequest owner;

	UserStatusType(UserStatusRequest owner) {
		this.owner = owner;
	}
	
}
