/*
 * Gson type token for ResultBean<TicketAccountBean>, so the account request in TicketListFragment
 * parses its data into a typed account summary.
 */
package com.cyrebex.www.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.cyrebex.www.bean.ResultBean;
import com.cyrebex.www.bean.TicketAccountBean;

class TicketAccountTypeToken extends TypeToken<ResultBean<TicketAccountBean>> {
     final TicketListFragment fragment;
     
     TicketAccountTypeToken(TicketListFragment ticketlistfragment) {
          fragment = ticketlistfragment;
     }
}
