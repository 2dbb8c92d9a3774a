package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.SafeInfoBean;

/**
 * Keeps the generic ResultBean<SafeInfoBean> type for Gson at runtime.
 */
class SafeInfoResultToken extends TypeToken<ResultBean<SafeInfoBean>> {}
