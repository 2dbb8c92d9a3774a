/*
 * Raw ResultBean TypeToken, capturing no payload type argument for Gson, and holds the
 * constructing dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class RawResultTokenH extends TypeToken<ResultBean> {
    final TaskDispatcher dispatcher;

    RawResultTokenH(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
