/*
 * Gson TypeToken for the raw ResultCodeBean type with no type argument captured, and stores the
 * constructing dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultCodeBean;

class RawCodeToken extends TypeToken<ResultCodeBean> {
    final TaskDispatcher dispatcher;

    RawCodeToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
