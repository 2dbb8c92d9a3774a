/*
 * Gson TypeToken capturing ResultBean<AgentFriendsBean>, keeping its generic argument at runtime.
 */
package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.AgentFriendsBean;
import com.cyrebex.www.bean.ResultBean;

class AgentFriendsResultToken extends TypeToken<ResultBean<AgentFriendsBean>> {}
