/*
 * Gson TypeToken capturing ResultBean<MyNewsDetailBean>, keeping its generic argument at runtime.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.MyNewsDetailBean;
import com.cyrebex.www.bean.ResultBean;

class MyNewsDetailResultToken extends TypeToken<ResultBean<MyNewsDetailBean>> {}
