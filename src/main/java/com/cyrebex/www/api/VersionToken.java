/*
 * Gson TypeToken capturing ResultBean<VersionBean> for typed parsing of that response, and keeps
 * the dispatcher passed in.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.VersionBean;

class VersionToken extends TypeToken<ResultBean<VersionBean>> {
    final TaskDispatcher dispatcher;

    VersionToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
