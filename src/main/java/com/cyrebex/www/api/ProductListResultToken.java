package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ProductListBean;
import com.cyrebex.www.bean.ResultBean;

/**
 * Keeps the generic ResultBean<ProductListBean> type for Gson at runtime.
 */
class ProductListResultToken extends TypeToken<ResultBean<ProductListBean>> {}
