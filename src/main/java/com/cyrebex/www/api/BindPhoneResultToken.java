/*
 * Gson TypeToken capturing ResultBean<BindPhoneBean> so its generic argument survives.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.BindPhoneBean;
import com.cyrebex.www.bean.ResultBean;

class BindPhoneResultToken extends TypeToken<ResultBean<BindPhoneBean>> {}
