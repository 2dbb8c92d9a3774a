/*
 * Gson TypeToken capturing ResultBean<ShareCouponBean> for typed parsing, and stores the
 * dispatcher given to its constructor.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.ShareCouponBean;

class ShareCouponToken extends TypeToken<ResultBean<ShareCouponBean>> {
    final TaskDispatcher dispatcher;

    ShareCouponToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
