/*
 * Captures the same ResultListBean<AssetsShowBean> type as AssetsShowListTokenA for Gson parsing,
 * holding the dispatcher passed at construction.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.AssetsShowBean;
import com.cyrebex.www.bean.ResultListBean;

class AssetsShowListTokenB extends TypeToken<ResultListBean<AssetsShowBean>> {
    final TaskDispatcher dispatcher;

    AssetsShowListTokenB(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
