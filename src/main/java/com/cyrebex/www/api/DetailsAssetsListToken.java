/*
 * Gson TypeToken capturing ResultListBean<DetailsAssetsBean>, so a list response parses into typed
 * DetailsAssetsBean elements, and keeps the constructing dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.DetailsAssetsBean;
import com.cyrebex.www.bean.ResultListBean;

class DetailsAssetsListToken extends TypeToken<ResultListBean<DetailsAssetsBean>> {
    final TaskDispatcher dispatcher;

    DetailsAssetsListToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
