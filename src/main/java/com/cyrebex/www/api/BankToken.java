/*
 * Gson TypeToken for ResultBean<BankBean>, letting a parser build the bank payload with its real
 * type, and stores a dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.BankBean;
import com.cyrebex.www.bean.ResultBean;

class BankToken extends TypeToken<ResultBean<BankBean>> {
    final TaskDispatcher dispatcher;

    BankToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
