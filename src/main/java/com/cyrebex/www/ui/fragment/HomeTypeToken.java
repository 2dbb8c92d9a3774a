/*
 * Gson type token for ResultBean<HomeBean>, so a parser built from getType() keeps the home
 * payload type.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.HomeBean;
import com.cyrebex.www.bean.ResultBean;

class HomeTypeToken extends TypeToken<ResultBean<HomeBean>> {
	final HomeFragment fragment;

	HomeTypeToken(HomeFragment homefragment) {
		fragment = homefragment;
	}
}
