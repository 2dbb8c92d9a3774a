/*
 * Gson TypeToken capturing ResultCodeBean<BindBankCardChildrenBean>, so deserialization keeps the
 * nested payload type rather than an erased one, and stores a dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.BindBankCardChildrenBean;
import com.cyrebex.www.bean.ResultCodeBean;

class BindBankCardCodeToken extends TypeToken<ResultCodeBean<BindBankCardChildrenBean>> {
    final TaskDispatcher dispatcher;

    BindBankCardCodeToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
