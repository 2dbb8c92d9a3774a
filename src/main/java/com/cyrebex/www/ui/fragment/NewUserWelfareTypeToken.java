/*
 * Gson type token for ResultBean<NewUserWelfareBean>, so a parser built from getType() keeps the
 * welfare payload type for the home fragment.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.NewUserWelfareBean;
import com.cyrebex.www.bean.ResultBean;

class NewUserWelfareTypeToken extends TypeToken<ResultBean<NewUserWelfareBean>> {
	final HomeFragment fragment;

	NewUserWelfareTypeToken(HomeFragment homefragment) {
		fragment = homefragment;
	}
}
