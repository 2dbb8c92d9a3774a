/*
 * Gson TypeToken capturing ResultListBean<AssetsShowBean>, so a parser keeps the element type that
 * erasure drops, and holds a dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.AssetsShowBean;
import com.cyrebex.www.bean.ResultListBean;

class AssetsShowListTokenA extends TypeToken<ResultListBean<AssetsShowBean>> {
    final TaskDispatcher dispatcher;

    AssetsShowListTokenA(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
