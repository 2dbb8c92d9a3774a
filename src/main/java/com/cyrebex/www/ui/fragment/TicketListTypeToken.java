/*
 * Captures the generic type ResultListBean<TicketBean> in a Gson TypeToken subclass, so Gson can
 * deserialize ticket lists despite type erasure.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultListBean;
import com.cyrebex.www.bean.TicketBean;

class TicketListTypeToken extends TypeToken<ResultListBean<TicketBean>> {
     /**
      * Set once, by the constructor, to the fragment it is given.
      */
     final TicketListFragment fragment;
     
     TicketListTypeToken(TicketListFragment ticketlistfragment) {
          fragment = ticketlistfragment;
     }
}
