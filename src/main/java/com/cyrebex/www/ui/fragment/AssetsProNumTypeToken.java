/*
 * Gson type token that captures the full generic type ResultListBean<AssetsProNumBean>, so
 * getType() can keep the element type despite erasure.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.AssetsProNumBean;
import com.cyrebex.www.bean.ResultListBean;

class AssetsProNumTypeToken extends TypeToken<ResultListBean<AssetsProNumBean>> {
	final AssetsFragment fragment;
	AssetsProNumTypeToken(AssetsFragment assetsfragment) {
		fragment = assetsfragment;
	}
}
