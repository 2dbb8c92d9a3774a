/*
 * Gson TypeToken capturing ResultBean<PayBalanceBean>, the ResultBean form of the payload that
 * PayBalanceCodeToken reads, and stores a dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.PayBalanceBean;
import com.cyrebex.www.bean.ResultBean;

class PayBalanceTokenA extends TypeToken<ResultBean<PayBalanceBean>> {
    final TaskDispatcher dispatcher;

    PayBalanceTokenA(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
