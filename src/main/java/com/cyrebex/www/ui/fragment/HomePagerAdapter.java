/*
 * Supplies the tabs of a FragmentPagerAdapter from its HomeFragment1: the count and titles come
 * from the fragment's tabTitles array and each page comes from getChildFragment, so the two must
 * stay the same length.
 */
package com.cyrebex.www.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomePagerAdapter extends FragmentPagerAdapter
{
  final HomeFragment1 fragment;
  FragmentManager fragmentManager;

  public HomePagerAdapter(HomeFragment1 fragment, FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.fragment = fragment;
    this.fragmentManager = fragmentManager;
  }

  /**
   * Builds a tag in the "android:switcher:<viewId>:<id>" form; e.g. view id 7 and item id 2 give
   * "android:switcher:7:2".
   */
  public String makeFragmentName(int viewId, long id)
  {
    return "android:switcher:" + viewId + ":" + id;
  }

  @Override
  public int getCount()
  {
    return this.fragment.tabTitles.length;
  }

  @Override
  public Fragment getItem(int position)
  {
    return this.fragment.getChildFragment(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Ids equal positions, so a page's identity depends only on its index.
    return position;
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    // The modulo keeps the index inside tabTitles; with 3 titles, position 4 shows tabTitles[1].
    return this.fragment.tabTitles[(position % this.fragment.tabTitles.length)];
  }
}
