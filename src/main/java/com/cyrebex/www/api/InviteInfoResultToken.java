/*
 * Gson TypeToken capturing ResultBean<InviteInfoBean>, keeping its generic argument at runtime.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.InviteInfoBean;
import com.cyrebex.www.bean.ResultBean;

class InviteInfoResultToken extends TypeToken<ResultBean<InviteInfoBean>> {}
