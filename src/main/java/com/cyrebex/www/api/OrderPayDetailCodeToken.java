/*
 * Gson TypeToken capturing ResultCodeBean<OrderPayDetailBean>, so parsing keeps the
 * OrderPayDetailBean payload type despite erasure, and stores the dispatcher passed in.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.OrderPayDetailBean;
import com.cyrebex.www.bean.ResultCodeBean;

class OrderPayDetailCodeToken extends TypeToken<ResultCodeBean<OrderPayDetailBean>> {
    final TaskDispatcher dispatcher;

    OrderPayDetailCodeToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
