/*
 * Gson TypeToken capturing ResultListBean<TransactionManagementBean>, so each list element parses
 * as TransactionManagementBean, and stores the constructing dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TransactionManagementBean;

class TransactionListToken extends TypeToken<ResultListBean<TransactionManagementBean>> {
    final TaskDispatcher dispatcher;

    TransactionListToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
