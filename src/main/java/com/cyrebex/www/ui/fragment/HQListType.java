package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.HQCenterBean;
import com.cyrebex.www.bean.ResultBean;

/**
 * Subclassing keeps ResultBean<HQCenterBean> visible to Gson at runtime despite type erasure.
 */
class HQListType extends TypeToken<ResultBean<HQCenterBean>> {
    final HQCenterFragment fragment;

    HQListType(HQCenterFragment fragment) {
        this.fragment = fragment;
    }
}
