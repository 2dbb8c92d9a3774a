package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.TransferBean;

/**
 * Keeps the generic ResultBean<TransferBean> type for Gson at runtime.
 */
class TransferResultToken extends TypeToken<ResultBean<TransferBean>> {}
