/*
 * Captures the same ResultBean<DrawInfoBean> type as DrawInfoTokenA for Gson parsing, and stores
 * its own dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.DrawInfoBean;
import com.cyrebex.www.bean.ResultBean;

class DrawInfoTokenB extends TypeToken<ResultBean<DrawInfoBean>> {
    final TaskDispatcher dispatcher;

    DrawInfoTokenB(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
