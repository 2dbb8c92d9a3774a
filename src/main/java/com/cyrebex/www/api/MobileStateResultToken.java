/*
 * Gson TypeToken capturing ResultBean<MobileStateBean>, keeping its generic argument at runtime.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.MobileStateBean;
import com.cyrebex.www.bean.ResultBean;

class MobileStateResultToken extends TypeToken<ResultBean<MobileStateBean>> {}
