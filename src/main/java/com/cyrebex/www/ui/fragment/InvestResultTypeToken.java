/*
 * Captures the full generic type ResultBean<InvestBean> so Gson can parse JSON into it despite
 * type erasure.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.InvestBean;
import com.cyrebex.www.bean.ResultBean;

class InvestResultTypeToken extends TypeToken<ResultBean<InvestBean>>
{
  final InvestFragment fragment;

  InvestResultTypeToken(InvestFragment fragment)
  {
    this.fragment = fragment;
  }
}
