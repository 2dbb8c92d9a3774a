package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.TraProCenterBean;

/**
 * Subclassing keeps ResultBean<TraProCenterBean> visible to Gson at runtime despite type erasure.
 */
class ResponseTypeHolder extends TypeToken<ResultBean<TraProCenterBean>> {
    final TraProCenterFragment fragment;

    ResponseTypeHolder(TraProCenterFragment fragment) {
        this.fragment = fragment;
    }
}
