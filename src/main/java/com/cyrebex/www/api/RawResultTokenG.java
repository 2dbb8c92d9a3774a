/*
 * Gson TypeToken for the raw ResultBean type without a type argument, and stores the dispatcher
 * given to it.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class RawResultTokenG extends TypeToken<ResultBean> {
    final TaskDispatcher dispatcher;

    RawResultTokenG(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
