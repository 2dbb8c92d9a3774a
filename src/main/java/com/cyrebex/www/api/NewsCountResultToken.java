/*
 * Gson TypeToken capturing ResultBean<NewsCountBean> so its generic argument survives.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.NewsCountBean;
import com.cyrebex.www.bean.ResultBean;

class NewsCountResultToken extends TypeToken<ResultBean<NewsCountBean>> {}
