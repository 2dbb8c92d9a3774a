/*
 * Ends the pull-to-refresh animation of HomeFragment1's scroll view when a message with what == 1
 * arrives; other message codes are ignored.
 */
package com.cyrebex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HomeFragment1Handler extends Handler {
     final HomeFragment1 fragment;
     
     HomeFragment1Handler(HomeFragment1 homefragment1) {
          fragment = homefragment1;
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
