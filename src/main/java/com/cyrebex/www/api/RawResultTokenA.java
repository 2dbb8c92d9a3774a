/*
 * Gson TypeToken for the raw ResultBean type, capturing no payload type argument, and stores the
 * dispatcher given.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class RawResultTokenA extends TypeToken<ResultBean> {
    final TaskDispatcher dispatcher;

    RawResultTokenA(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
