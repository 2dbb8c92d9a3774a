/*
 * Gson TypeToken capturing ResultBean<AgentRewardsBean>, keeping its generic argument at runtime.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.AgentRewardsBean;
import com.cyrebex.www.bean.ResultBean;

class AgentRewardsResultToken extends TypeToken<ResultBean<AgentRewardsBean>> {}
