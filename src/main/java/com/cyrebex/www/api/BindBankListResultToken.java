/*
 * Gson TypeToken capturing ResultListBean<BindBankBean>, keeping its generic argument at runtime.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.BindBankBean;
import com.cyrebex.www.bean.ResultListBean;

class BindBankListResultToken extends TypeToken<ResultListBean<BindBankBean>> {}
