package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.MemberBean;
import com.cyrebex.www.bean.ResultBean;

/**
 * Subclassing keeps ResultBean<MemberBean> visible to Gson at runtime despite type erasure.
 */
class MemberBeanType extends TypeToken<ResultBean<MemberBean>> {
    final MemberFragment fragment;

    MemberBeanType(MemberFragment fragment) {
        this.fragment = fragment;
    }
}
