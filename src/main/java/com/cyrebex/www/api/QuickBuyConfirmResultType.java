/*
 * Captures ResultBean<QuickBuyConfirmBean> as a runtime Type so Gson can deserialize quick-buy
 * confirmation replies.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.QuickBuyConfirmBean;
import com.cyrebex.www.bean.ResultBean;

class QuickBuyConfirmResultType extends TypeToken<ResultBean<QuickBuyConfirmBean>>{}
