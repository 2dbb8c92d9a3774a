/*
 * Gson TypeToken capturing ResultBean<GiftStatusBean>, keeping its generic argument at runtime.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.GiftStatusBean;
import com.cyrebex.www.bean.ResultBean;

class GiftStatusResultToken extends TypeToken<ResultBean<GiftStatusBean>> {}
