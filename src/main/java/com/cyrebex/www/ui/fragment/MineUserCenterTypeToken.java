/*
 * Captures the full generic type ResultBean<UserCenterBean> so Gson can parse a response into it
 * despite type erasure.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.UserCenterBean;

class MineUserCenterTypeToken extends TypeToken<ResultBean<UserCenterBean>>
{
  final MineFragment fragment;

  MineUserCenterTypeToken(MineFragment fragment)
  {
    this.fragment = fragment;
  }
}
