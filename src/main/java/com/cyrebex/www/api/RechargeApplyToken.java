/*
 * Gson TypeToken capturing ResultBean<RechargeApplyBean>, so a parser keeps the payload type lost
 * to erasure, and stores a dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.RechargeApplyBean;
import com.cyrebex.www.bean.ResultBean;

class RechargeApplyToken extends TypeToken<ResultBean<RechargeApplyBean>> {
    final TaskDispatcher dispatcher;

    RechargeApplyToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
