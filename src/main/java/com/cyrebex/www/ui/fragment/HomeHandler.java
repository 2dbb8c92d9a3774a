/*
 * Ends the pull-to-refresh animation of the home fragment's scroll view on a message whose what is
 * 1; every other message code is ignored.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
     final HomeFragment fragment;
     
     HomeHandler(HomeFragment homefragment) {
          fragment = homefragment;
     }
     
     @Override
     public void handleMessage(Message message)
     {
          switch (message.what) {
          case 1:
               fragment.scrollView.onRefreshComplete();
               break;
          }    
     }
}
