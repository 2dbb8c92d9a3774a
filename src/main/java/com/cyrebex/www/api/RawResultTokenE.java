/*
 * Gson TypeToken for the raw ResultBean type, capturing no payload type, and holds the dispatcher
 * given at construction.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class RawResultTokenE extends TypeToken<ResultBean> {
    final TaskDispatcher dispatcher;

    RawResultTokenE(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
