package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ProductDetailBean;
import com.cyrebex.www.bean.ResultBean;

/**
 * Keeps the generic ResultBean<ProductDetailBean> type for Gson at runtime.
 */
class ProductDetailResultToken extends TypeToken<ResultBean<ProductDetailBean>> {}
