package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

/**
 * Raw ResultBean type, with no type argument for Gson to use.
 */
class UntypedResultToken extends TypeToken<ResultBean> {}
