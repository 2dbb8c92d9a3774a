package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TraTransferBean;

/**
 * Keeps the list element type TraTransferBean for Gson at runtime.
 */
class TraTransferListResultToken extends TypeToken<ResultListBean<TraTransferBean>> {}
