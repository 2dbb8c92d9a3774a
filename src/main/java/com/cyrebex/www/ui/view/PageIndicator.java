/*
 * Defines a page indicator bound to a ViewPager. It receives the pager's page-change callbacks
 * itself, can forward them to another listener, and redraws on notifyDataSetChanged.
 */
package com.cyrebex.www.ui.view;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

public interface PageIndicator extends OnPageChangeListener {
  public void setViewPager(ViewPager view);

  public void setViewPager(ViewPager view, int initialPosition);

  public void setCurrentItem(int item);

  public void setOnPageChangeListener(OnPageChangeListener listener);

  public void notifyDataSetChanged();
}
