/*
 * Turns two app-wide broadcast actions into reloads of its HomeFragment1's home data, either at
 * once or deferred through the fragment's needsRefresh flag.
 */
package com.cyrebex.www.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeFragmentReceiver extends BroadcastReceiver
{
  final HomeFragment1 fragment;

  HomeFragmentReceiver(HomeFragment1 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    // The constant is compared on the left, so a null action matches neither branch; the refresh
    // action only sets the flag, even while the fragment is visible.
    if ("com.cyrebex.www.app.cancel".equals(action))
    {
      // Reload right away when visible, otherwise on the next resume
      if (this.fragment.isResumed())
        this.fragment.loadHomeData(true);
      else
        this.fragment.needsRefresh = true;
    }
    else if ("com.cyrebex.www.home.refresh".equals(action))
      this.fragment.needsRefresh = true;
  }
}
