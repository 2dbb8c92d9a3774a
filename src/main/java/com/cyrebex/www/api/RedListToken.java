/*
 * Gson TypeToken capturing ResultListBean<RedListBean>, so list elements parse as RedListBean, and
 * keeps the dispatcher passed in.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.RedListBean;
import com.cyrebex.www.bean.ResultListBean;

class RedListToken extends TypeToken<ResultListBean<RedListBean>> {
    final TaskDispatcher dispatcher;

    RedListToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
