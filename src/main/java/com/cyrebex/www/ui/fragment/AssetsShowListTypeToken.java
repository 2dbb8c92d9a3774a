/*
 * Gson type token that captures the full generic type ResultListBean<AssetsShowBean>, so a parser
 * built from getType() keeps the element type.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.AssetsShowBean;
import com.cyrebex.www.bean.ResultListBean;

class AssetsShowListTypeToken extends TypeToken<ResultListBean<AssetsShowBean>> {
	final FundsFragment fragment;

	AssetsShowListTypeToken(FundsFragment fundsfragment) {
		fragment = fundsfragment;
	}
}
