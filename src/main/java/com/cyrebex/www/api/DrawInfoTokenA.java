/*
 * Gson TypeToken capturing ResultBean<DrawInfoBean> for typed parsing, and stores the dispatcher
 * passed to its constructor.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.DrawInfoBean;
import com.cyrebex.www.bean.ResultBean;

class DrawInfoTokenA extends TypeToken<ResultBean<DrawInfoBean>> {
    final TaskDispatcher dispatcher;

    DrawInfoTokenA(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
