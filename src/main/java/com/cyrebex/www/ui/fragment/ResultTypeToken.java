/*
 * Gson type token for the raw ResultBean, whose data payload stays untyped; TicketListFragment
 * uses it for the withdraw request.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;

class ResultTypeToken extends TypeToken<ResultBean> {
     final TicketListFragment fragment;
     
     ResultTypeToken(TicketListFragment ticketlistfragment) {
          fragment = ticketlistfragment;
     }
}
