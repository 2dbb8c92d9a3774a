/*
 * Gson TypeToken capturing ResultBean<OrderBean> for typed parsing, and keeps the dispatcher given
 * to its constructor.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.OrderBean;
import com.cyrebex.www.bean.ResultBean;

class OrderToken extends TypeToken<ResultBean<OrderBean>> {
    final TaskDispatcher dispatcher;

    OrderToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
