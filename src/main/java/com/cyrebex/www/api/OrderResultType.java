/*
 * Captures the generic type ResultBean<OrderBean> so Gson can deserialize order replies.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.OrderBean;
import com.cyrebex.www.bean.ResultBean;

class OrderResultType extends TypeToken<ResultBean<OrderBean>>{}
