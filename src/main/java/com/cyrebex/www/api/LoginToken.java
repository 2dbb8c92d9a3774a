/*
 * Gson TypeToken capturing ResultBean<LoginBean>, giving a parser the payload type, and stores the
 * constructing dispatcher.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.ResultBean;

class LoginToken extends TypeToken<ResultBean<LoginBean>> {
    final TaskDispatcher dispatcher;

    LoginToken(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
