/*
 * Gson TypeToken capturing ResultBean<ProductPayInfoBean>, so parsing yields a typed
 * ProductPayInfoBean payload, and keeps the dispatcher passed in.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ProductPayInfoBean;
import com.cyrebex.www.bean.ResultBean;

class ProductPayInfoToken extends TypeToken<ResultBean<ProductPayInfoBean>> {
    final TaskDispatcher dispatcher;

    ProductPayInfoToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
