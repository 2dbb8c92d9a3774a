/*
 * Raw ResultBean TypeToken that captures no type argument for Gson, and stores the dispatcher
 * handed to its constructor.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class RawResultTokenD extends TypeToken<ResultBean> {
    final TaskDispatcher dispatcher;

    RawResultTokenD(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
