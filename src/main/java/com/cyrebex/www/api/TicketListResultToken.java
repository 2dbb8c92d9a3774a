package com.cyrebex.www.api;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TicketBean;

/**
 * Keeps the list element type TicketBean for Gson at runtime.
 */
class TicketListResultToken extends TypeToken<ResultListBean<TicketBean>> {}
