/*
 * Gson TypeToken capturing ResultCodeBean<PayBalanceBean>. PayBalanceTokenA wraps the same payload
 * in ResultBean instead. It stores the constructing dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.PayBalanceBean;
import com.cyrebex.www.bean.ResultCodeBean;

class PayBalanceCodeToken extends TypeToken<ResultCodeBean<PayBalanceBean>> {
    final TaskDispatcher dispatcher;

    PayBalanceCodeToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
