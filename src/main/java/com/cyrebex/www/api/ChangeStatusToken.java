/*
 * Gson TypeToken capturing ResultBean<ChangeStatusBean>, so parsing yields a typed
 * ChangeStatusBean payload, and keeps the dispatcher passed to its constructor.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ChangeStatusBean;
import com.cyrebex.www.bean.ResultBean;

class ChangeStatusToken extends TypeToken<ResultBean<ChangeStatusBean>> {
    final TaskDispatcher dispatcher;

    ChangeStatusToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
