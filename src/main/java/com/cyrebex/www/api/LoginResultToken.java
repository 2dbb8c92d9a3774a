/*
 * Gson TypeToken capturing ResultBean<LoginBean> so its generic argument survives.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.LoginBean;
import com.cyrebex.www.bean.ResultBean;

class LoginResultToken extends TypeToken<ResultBean<LoginBean>> {}
