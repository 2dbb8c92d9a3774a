/*
 * Captures the raw ResultBean type, with no type argument, like RawResultTokenA, and holds the
 * dispatcher passed to it.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class RawResultTokenB extends TypeToken<ResultBean> {
    final TaskDispatcher dispatcher;

    RawResultTokenB(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
