/*
 * Gson TypeToken capturing ResultBean<MyNewsBean> so its generic argument survives.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.MyNewsBean;
import com.cyrebex.www.bean.ResultBean;

class MyNewsResultToken extends TypeToken<ResultBean<MyNewsBean>> {}
