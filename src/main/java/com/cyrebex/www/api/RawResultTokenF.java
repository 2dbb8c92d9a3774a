/*
 * Raw ResultBean TypeToken with no captured type argument for Gson parsing, and keeps the
 * dispatcher passed in.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class RawResultTokenF extends TypeToken<ResultBean> {
    final TaskDispatcher dispatcher;

    RawResultTokenF(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
