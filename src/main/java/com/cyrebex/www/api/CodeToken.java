/*
 * Gson TypeToken capturing ResultBean<CodeBean> for typed parsing of that response, and holds the
 * dispatcher passed in.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.CodeBean;
import com.cyrebex.www.bean.ResultBean;

class CodeToken extends TypeToken<ResultBean<CodeBean>> {
    final TaskDispatcher dispatcher;

    CodeToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
