/*
 * Confirm-button callback for the transfer dialog in TicketListFragment; running it sends the
 * withdraw request that moves the ticket account's undrawn amount.
 */
package com.cyrebex.www.ui.fragment;

import com.cyrebex.www.ui.dialog.ActionCallback;

class WithdrawConfirmListener implements ActionCallback {
     final TicketListFragment fragment;
     
     WithdrawConfirmListener(TicketListFragment ticketlistfragment) {
          fragment = ticketlistfragment;
     }
     
     @Override
     public void onAction()
     {
          fragment.withdraw();
     }
     
}
