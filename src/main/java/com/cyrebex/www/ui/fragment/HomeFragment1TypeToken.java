/*
 * Gson type token for ResultBean<HomeBean>, so a parser built from getType() knows the home
 * payload type of HomeFragment1's response.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.HomeBean;
import com.cyrebex.www.bean.ResultBean;

class HomeFragment1TypeToken extends TypeToken<ResultBean<HomeBean>> {
	final HomeFragment1 fragment;

	HomeFragment1TypeToken(HomeFragment1 homefragment1) {
		fragment = homefragment1;
	}
}
