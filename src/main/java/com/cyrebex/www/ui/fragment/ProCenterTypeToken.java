package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.NewProCenterBean;
import com.cyrebex.www.bean.ResultBean;

/**
 * Subclassing keeps ResultBean<NewProCenterBean> visible to Gson at runtime despite type erasure.
 */
class ProCenterTypeToken extends TypeToken<ResultBean<NewProCenterBean>> {
    final NewProCenterFragment fragment;

    ProCenterTypeToken(NewProCenterFragment fragment) {
        this.fragment = fragment;
    }
}
