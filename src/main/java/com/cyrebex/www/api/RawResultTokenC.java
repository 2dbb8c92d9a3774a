/*
 * Gson TypeToken for the raw ResultBean type with no payload type argument, and keeps the
 * constructing dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class RawResultTokenC extends TypeToken<ResultBean> {
    final TaskDispatcher dispatcher;

    RawResultTokenC(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
